/*
 * Robolectric tests of the screens that show vendor web pages. Each test taps a tab or an Apps
 * item, then checks the URL its WebView last loaded, along with the web app screen's toolbar, its
 * error and retry handling, how its page is kept until logout, and the URLs and bodies that
 * ApiCalls hands back. URL checks match only prefixes and pieces, so parameters after the trailing
 * '&' can change without breaking them.
 */
package sb.spoofbox.com.spoofbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import sb.spoofbox.com.spoofbox.API.ApiCalls;
import sb.spoofbox.com.spoofbox.AppTest;
import sb.spoofbox.com.spoofbox.Await;
import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.models.UserCredentials;

public class WebPagesTest extends AppTest {

    /**
     * Robolectric's WebView shadow only records loadUrl calls, so null means the view was never
     * asked to load a page.
     */
    private static String shownUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** Taps the item of the Apps list and opens the screen that the tap asks for. */
    private static ActivityController<AppsWebviewActivity> openWebApp(Activity main, int itemId) {
        click(main, itemId);
        // Robolectric does not start activities itself. The started intent is taken from the main
        // screen's shadow and used to build the screen, so the screen gets the extras that the tap
        // chose.
        Intent opened = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AppsWebviewActivity.class, opened).setup();
    }

    private static void assertTabLoadsPage(int tabId, int webViewId, String page) throws Exception {
        Activity activity = launch();
        click(activity, tabId);

        // The '&' after the page name keeps rtwo=faq from also matching a longer name such as
        // rtwo=faqs.
        assertTrue(shownUrl(activity, webViewId).startsWith("https://vendor.example/index.php?rtwo=" + page + "&"));
        awaitProgressHidden(activity, R.id.pbProgessMain);
    }

    @Test
    public void faqTabLoadsTheFaqPage() throws Exception {
        assertTabLoadsPage(R.id.faqButton, R.id.webViewFAQ, "faq");
    }

    @Test
    public void freeTabLoadsTheFreePage() throws Exception {
        assertTabLoadsPage(R.id.freeButton, R.id.webViewFree, "free");
    }

    @Test
    public void accountTabLoadsTheStoredUsersDashboard() throws Exception {
        UserCredentials user = logIn();
        Activity activity = launch();
        click(activity, R.id.accountButton);

        String url = shownUrl(activity, R.id.webViewAccount);
        assertTrue(url.startsWith("https://vendor.example/index.php?rtwo=dashboard&"));
        assertTrue(url.contains("&mid=" + user.getId() + "&secureid=" + user.getSecureid() + "&email=" + user.getEmail().replace("@", "%40") + "&"));
        awaitProgressHidden(activity, R.id.pbProgessMain);
    }

    @Test
    public void webAppOpensItsPageWithItsColourAndIcon() throws Exception {
        Activity main = launch();
        AppsWebviewActivity webApp = openWebApp(main, R.id.spoofCallLayout).get();

        assertTrue(shownUrl(webApp, R.id.webViewApps).startsWith("https://vendor.example/index.php?rtwo=app&rthree=spoofcall&"));
        assertEquals(ContextCompat.getColor(webApp, R.color.nothing),
                ((ColorDrawable) webApp.findViewById(R.id.appToolbar).getBackground()).getColor());
        assertNotNull(((ImageView) webApp.findViewById(R.id.toolbarImageView)).getDrawable());

        WebView page = webApp.findViewById(R.id.webViewApps);
        // Nothing is really fetched, so the failure is raised by calling the page's WebViewClient
        // directly; -2 is WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", page.getUrl());
        assertEquals(View.INVISIBLE, page.getVisibility());
        // The toolbar icon acts as a retry: one tap reloads the page once and shows it again.
        click(webApp, R.id.toolbarImageView);
        assertEquals(1, shadowOf(page).getReloadInvocations());
        assertEquals(View.VISIBLE, page.getVisibility());
        click(webApp, R.id.back);
        assertTrue(webApp.isFinishing());
    }

    @Test
    public void webAppPageStateIsKeptUntilLogout() throws Exception {
        logIn();
        Activity main = launch();
        openWebApp(main, R.id.spoofSMSLayout).pause();

        // While the first screen is only paused, a second screen for the same item loads no URL,
        // so the kept page is used rather than fetched again.
        AppsWebviewActivity reopened = openWebApp(main, R.id.spoofSMSLayout).get();
        assertNull(shownUrl(reopened, R.id.webViewApps));

        // After logout the kept state is gone, and a new screen loads the spoofsms page again.
        click(main, R.id.accountButton);
        click(main, R.id.logOutButton);
        AppsWebviewActivity afterLogout = openWebApp(launch(), R.id.spoofSMSLayout).get();
        assertTrue(shownUrl(afterLogout, R.id.webViewApps).contains("rtwo=app&rthree=spoofsms&"));
    }

    @Test
    public void publicCallsHandTheirPagesToTheDelegate() {
        // A fixed ANDROID_ID makes the UID known, and both the uid parameter and getUID are
        // expected to carry it.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        ApiCalls api = new ApiCalls(app());
        AtomicReference<String> appPage = new AtomicReference<>();
        AtomicReference<String> toolPage = new AtomicReference<>();

        String appUrl = api.getApp((result, status) -> appPage.set(status + " " + result), "spoofcall");
        api.getTool((result, status) -> toolPage.set(status + " " + result), "cnamlookup");
        // Both answers come back asynchronously, so the test waits until both references are set.
        Await.until(() -> appPage.get() != null && toolPage.get() != null);

        assertEquals("device-42", api.getUID());
        assertTrue(appUrl.contains("&uid=device-42&"));
        assertTrue(appPage.get().startsWith("success <!DOCTYPE html>") && appPage.get().contains("The app spoofcall."));
        assertTrue(toolPage.get().startsWith("success <!DOCTYPE html>") && toolPage.get().contains("The tool cnamlookup."));
    }
}
