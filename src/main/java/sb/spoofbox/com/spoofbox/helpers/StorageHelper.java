/*
 * Saves and loads one Java-serialized object per key as a private file in the app's internal
 * storage. readObject throws if the file is missing or if the stored class no longer matches the
 * current one.
 */
package sb.spoofbox.com.spoofbox.helpers;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

//A class for manipulating with the internal storage of thes user's device

public class StorageHelper {

    public static void writeObject(Context context, String key, Object object) throws IOException {
        // MODE_PRIVATE truncates any existing file, so each write replaces the previous object.
        FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.reset();
        oos.writeObject(object);
        oos.close();
        fos.close();
    }


    public static Object readObject(Context context, String key) throws IOException,
            ClassNotFoundException {
        try (FileInputStream fis = context.openFileInput(key);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            return ois.readObject();
        }
    }

}
