/*
 * Tests the Login tab's login and register forms, run against the running server, a stopped
 * server, and a server that answers with only a status. Successful attempts must store the user
 * and start a new MainActivity while finishing the current one. Failed attempts must show a toast
 * and start nothing. The register tests also fix the order of the client-side checks.
 */
package sb.spoofbox.com.spoofbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import example.vendor.VendorServer;
import sb.spoofbox.com.spoofbox.AppTest;
import sb.spoofbox.com.spoofbox.Await;
import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.models.MainViewModel;
import sb.spoofbox.com.spoofbox.models.UserCredentials;

public class LoginTest extends AppTest {

    private static Activity loginTab() throws Exception {
        Activity activity = launch();
        click(activity, R.id.loginButton);
        return activity;
    }

    /**
     * setText replaces whatever the field held before, so one activity can be reused across
     * attempts.
     */
    private static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    /**
     * Does not idle the looper. Callers wait through answer or assertStartsNewMainScreen.
     */
    private static void logInWith(Activity activity, String email, String password) {
        type(activity, R.id.emailLogin, email);
        type(activity, R.id.passwordLogin, password);
        // the Login tab's own button, not the tab bar's
        activity.findViewById(R.id.main).findViewById(R.id.loginButton).performClick();
    }

    private static void registerWith(Activity activity, String email, String password, String repeated, boolean terms) {
        type(activity, R.id.emailRegister, email);
        type(activity, R.id.passwordRegister, password);
        type(activity, R.id.repeatPasswordRegister, repeated);
        ((ToggleButton) activity.findViewById(R.id.checkBox)).setChecked(terms);
        click(activity, R.id.registerButton);
    }

    /** The toast that answers, once the request (if any) has come back. */
    private static String answer(Activity activity) {
        // Waiting for the main progress bar to hide means any request has come back before the
        // latest toast is read.
        awaitProgressHidden(activity, R.id.pbProgessMain);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertStartsNewMainScreen(Activity activity) {
        // Waits for the started activity, then requires it to be MainActivity and the current
        // activity to be finishing.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logInStoresTheUserAndStartsANewMainScreen() throws Exception {
        // A password with an inner space must log in, so the app passes it on without dropping the
        // space.
        UserCredentials user = register("pass word");
        Activity activity = loginTab();

        logInWith(activity, user.getEmail(), "pass word");

        assertStartsNewMainScreen(activity);
        assertEquals(user.getSecureid(), storedUser().getSecureid());
    }

    @Test
    public void logInErrorsAreToasted() throws Exception {
        UserCredentials user = register("secret");
        Activity activity = loginTab();

        // A password of only spaces counts as empty. The progress bar stays GONE, so no request
        // was sent.
        logInWith(activity, user.getEmail(), "   ");
        assertEquals(View.GONE, activity.findViewById(R.id.pbProgessMain).getVisibility());
        assertEquals(activity.getString(R.string.empty_fields), ShadowToast.getTextOfLatestToast());

        logInWith(activity, user.getEmail(), "wrong");
        assertEquals("Wrong email or password.", answer(activity));

        // With the server stopped, a correct password ends in the network error toast.
        server.stop();
        try {
            logInWith(activity, user.getEmail(), "secret");
            assertEquals(activity.getString(R.string.network_error), answer(activity));
        } finally {
            // Restarting in finally keeps later tests and stopServer working even if the assertion
            // fails.
            server = VendorServer.start();
        }
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void answersWithoutTheirDataEndTheWaitWithANetworkError() throws Exception {
        Activity activity = loginTab();
        server.stop();
        // in place of the vendor's server: every answer holds only its status
        HttpsServer statusOnly = httpsServer("/vendor-server.p12", 443, exchange -> {
            byte[] body = "[{\"status\":\"success\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        try {
            logInWith(activity, "a@example.com", "secret");
            assertEquals(activity.getString(R.string.network_error), answer(activity));
            // Clears the earlier toast so the next read cannot pass on the login's leftover
            // message.
            ShadowToast.reset();
            registerWith(activity, "b@example.com", "secret", "secret", true);
            assertEquals(activity.getString(R.string.network_error), answer(activity));
        } finally {
            // A delay of 0 frees the port at once, before the real server restarts on it.
            statusOnly.stop(0);
            server = VendorServer.start();
        }
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void registerStoresTheNewUserAndStartsANewMainScreen() throws Exception {
        Activity activity = loginTab();
        // nanoTime makes the address new on every run.
        String email = "new." + System.nanoTime() + "@example.com";

        registerWith(activity, email, "secret", "secret", true);

        assertStartsNewMainScreen(activity);
        assertEquals(email, storedUser().getEmail());
    }

    @Test
    public void registerChecksRunInOrderBeforeTheServersOwn() throws Exception {
        Activity activity = loginTab();

        // An empty field is reported first, even when the email is also invalid.
        registerWith(activity, "not-an-email", "", "other", false);
        assertEquals(activity.getString(R.string.empty_fields), ShadowToast.getTextOfLatestToast());
        // Then the email format, then whether the passwords match, then the terms. Each check
        // stops the attempt before any request is sent.
        registerWith(activity, "not-an-email", "secret", "other", false);
        assertEquals(activity.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        registerWith(activity, "a@example.com", "secret", "other", false);
        assertEquals(activity.getString(R.string.repeat_password_correctly), ShadowToast.getTextOfLatestToast());
        registerWith(activity, "a@example.com", "secret", "secret", false);
        assertEquals(activity.getString(R.string.must_accept_terms), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.pbProgessMain).getVisibility());

        // An address that is already registered gets past every local check, and the server's own
        // message is shown.
        registerWith(activity, register("secret").getEmail(), "secret", "secret", true);
        assertEquals("This email address is already registered.", answer(activity));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void everyMessageOfTheServerIsShownSeparatedByBlankLines() throws Exception {
        Activity activity = loginTab();

        // Calling MainViewModel.Register directly skips the form's checks, so the server reports
        // every problem at once.
        new MainViewModel(activity).Register("", "", "other", activity, false);

        assertEquals("Please enter a valid email address.\n\nPlease enter a password.\n\n"
                + "The passwords do not match.\n\nYou must accept the terms.", answer(activity));
    }
}
