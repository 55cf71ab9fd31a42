package sb.spoofbox.com.spoofbox.helpers;

//Names of the private files that StorageHelper writes

public class StorageNamesHelper {
    public static final String USER_CREDENTIALS = "userCredentials";
}
