/*
 * Base class for the Robolectric tests. It starts one VendorServer per test class before any test
 * runs and stops it after the last one. Subclasses share the static server field, and a test may
 * swap in a new instance, as long as the field ends up holding a running server. The helpers
 * launch the app's launcher activity, click and wait on the main looper, and create users through
 * the app's own ApiCalls and StorageHelper. Because launch waits for the first answers, the server
 * must be up before any test calls it.
 */
package sb.spoofbox.com.spoofbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import example.vendor.VendorServer;
import sb.spoofbox.com.spoofbox.API.ApiCalls;
import sb.spoofbox.com.spoofbox.helpers.FontCache;
import sb.spoofbox.com.spoofbox.helpers.StorageHelper;
import sb.spoofbox.com.spoofbox.helpers.StorageNamesHelper;
import sb.spoofbox.com.spoofbox.models.UserCredentials;
import sb.spoofbox.com.spoofbox.widgets.LatoTextView;

/** Runs the vendor's server replacement and opens the app as its launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The field is protected and not final, so a test that stops the server can put a restarted
     * one here, and stopServer then stops that one.
     */
    protected static VendorServer server;
    private static int newUsers;

    @BeforeClass
    public static void startServer() throws Exception {
        server = VendorServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's MAIN/LAUNCHER activity and waits for its first answers. */
    protected static Activity launch() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // Takes the first activity that resolves to MAIN/LAUNCHER in this package, and throws if
        // the manifest declares none.
        ActivityInfo launcher = app().getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name);
        // setup() runs the activity through create, start and resume. Loading the class by name
        // keeps this base class independent of which activity the manifest names.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class), intent).setup().get();
        awaitProgressHidden(activity, R.id.pbProgessMain);
        return activity;
    }

    protected static void awaitProgressHidden(Activity activity, int progressId) {
        // Both INVISIBLE and GONE end the wait.
        Await.until(() -> activity.findViewById(progressId).getVisibility() != View.VISIBLE);
    }

    protected static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        // Runs the tasks the click posted to the main looper, such as fragment transactions, so
        // the caller's assertions see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A started HTTPS server on 127.0.0.1:port with the key in a PKCS12 resource. */
    protected static HttpsServer httpsServer(String keyStoreResource, int port, HttpHandler handler) throws Exception {
        HttpsServer httpsServer = VendorServer.httpsServer(keyStoreResource, port);
        // The root context routes every request path to handler.
        httpsServer.createContext("/", handler);
        httpsServer.start();
        return httpsServer;
    }

    protected static boolean isBold(LatoTextView label) {
        // Compares by reference, so the label counts as bold only if it uses the exact Typeface
        // instance that FontCache hands out for Lato-Black.
        return label.getTypeface() == FontCache.get("Lato-Black.ttf", label.getContext());
    }

    /** A new user, registered with the server through the app's ApiCalls. */
    protected static UserCredentials register(String password) {
        String email = "user" + (++newUsers) + "." + System.nanoTime() + "@example.com";
        // The callback may arrive on another thread, so the answer goes through an
        // AtomicReference. A null result leaves it null, which makes Await fail once its time runs
        // out.
        AtomicReference<Object> answer = new AtomicReference<>();
        new ApiCalls(app()).register((result, status) -> answer.set(result), email, password, password, true);
        Await.until(() -> answer.get() != null);
        return (UserCredentials) answer.get();
    }

    /** A new user, stored as logged in the way MainViewModel stores one. */
    protected static UserCredentials logIn() throws IOException {
        UserCredentials user = register("secret");
        // Storing the user under USER_CREDENTIALS makes the next launch treat the app as logged
        // in.
        StorageHelper.writeObject(app(), StorageNamesHelper.USER_CREDENTIALS, user);
        return user;
    }

    protected static UserCredentials storedUser() throws IOException, ClassNotFoundException {
        return (UserCredentials) StorageHelper.readObject(app(), StorageNamesHelper.USER_CREDENTIALS);
    }
}
