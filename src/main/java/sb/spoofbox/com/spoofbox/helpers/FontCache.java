/*
 * Loads typefaces from the app's assets and keeps them in a static table keyed by asset path. A
 * load that throws returns null and is not cached, so later calls try again.
 */
package sb.spoofbox.com.spoofbox.helpers;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static Hashtable<String, Typeface> fontCache = new Hashtable<>();

    public static Typeface get(String name, Context context) {
        Typeface tf = fontCache.get(name);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {

                return null;
            }
            fontCache.put(name, tf);
        }

        return tf;
    }
}
