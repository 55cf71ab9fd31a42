/*
 * Tests MainActivity's tab bar and pages. The tests cover the page and bold label for each tab,
 * the Login/Account/Log out buttons for guests and logged-in users, the apps list filtered by the
 * server's on/off data, logout, and the round trip through TermsActivity. Logged-in cases store a
 * user with logIn and then launch again, because the tab buttons reflect the stored user as it
 * stood at launch.
 */
package sb.spoofbox.com.spoofbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sb.spoofbox.com.spoofbox.AppTest;
import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.models.MainViewModel;
import sb.spoofbox.com.spoofbox.widgets.WebAppItem;

public class MainScreenTest extends AppTest {
    /**
     * TABS and LABELS are parallel: the label at index i belongs to the tab at index i.
     */
    private static final int[] TABS = {R.id.appsButton, R.id.buyButton, R.id.faqButton, R.id.freeButton, R.id.loginButton, R.id.accountButton};
    private static final int[] LABELS = {R.id.textApps, R.id.textBuy, R.id.textFAQ, R.id.textFree, R.id.textLogin, R.id.textAccount};

    private static Fragment shown(Activity activity) {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main);
    }

    private static void assertOnlyBold(Activity activity, int label) {
        for (int id : LABELS) {
            // Each label must be bold exactly when it is the expected one, so every other label
            // must be regular.
            assertEquals(id == label, isBold(activity.findViewById(id)));
        }
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startsOnTheAppsTabWithItsList() throws Exception {
        Activity activity = launch();

        assertTrue(activity instanceof MainActivity);
        assertTrue(shown(activity) instanceof AppsFragment);
        assertOnlyBold(activity, R.id.textApps);
        // The list holds 18 items, including the hidden ones.
        assertEquals(18, ((ViewGroup) activity.findViewById(R.id.webAppItemsContainer)).getChildCount());
    }

    @Test
    public void appsListShowsOnlyTheAppsTheApiTurnsOn() throws Exception {
        Activity activity = launch();

        ViewGroup items = activity.findViewById(R.id.webAppItemsContainer);
        List<String> hidden = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            WebAppItem item = (WebAppItem) items.getChildAt(i);
            // Each item has exactly one child view, whether it is shown or hidden.
            assertEquals(1, item.getChildCount());
            if (item.getVisibility() != View.VISIBLE) {
                hidden.add(item.getId());
            }
        }
        // the apps that stubs/vendor-data.json turns off
        assertEquals(Arrays.asList("spoofchat", "spooffax", "messagefromgod", "trashmobile", "stalkscan"), hidden);

        List<Object> statuses = new ArrayList<>();
        // One GetOnOff call delivers exactly one result: a JSONObject in which an app that is
        // turned off maps to 0.
        new MainViewModel(activity).GetOnOff(activity, (result, status) -> statuses.add(result));
        awaitProgressHidden(activity, R.id.pbProgessMain);
        assertEquals(1, statuses.size());
        assertEquals(0, ((JSONObject) statuses.get(0)).getInt("spoofchat"));
    }

    @Test
    public void eachTabShowsItsPageAndBoldsOnlyItsLabel() throws Exception {
        Activity activity = launch();
        assertEquals(View.VISIBLE, visibility(activity, R.id.loginButton));
        assertEquals(View.GONE, visibility(activity, R.id.accountButton));
        assertEquals(View.GONE, visibility(activity, R.id.logOutButton));

        Class<?>[] pages = {AppsFragment.class, BuyFragment.class, FAQFragment.class, FreeFragment.class, LoginFragment.class};
        // Walks from Login back to Apps. The Apps tab is already shown at start, so every click
        // switches to a new page. Account is left out because it is hidden for a guest.
        for (int i = pages.length - 1; i >= 0; i--) {
            click(activity, TABS[i]);
            assertEquals(pages[i], shown(activity).getClass());
            assertOnlyBold(activity, LABELS[i]);
            assertEquals(View.GONE, visibility(activity, R.id.logOutButton));
        }

        // A fresh launch after logIn reads the stored user, so Account replaces Login in the tab
        // bar.
        logIn();
        activity = launch();
        assertEquals(View.GONE, visibility(activity, R.id.loginButton));
        assertEquals(View.VISIBLE, visibility(activity, R.id.accountButton));
        assertEquals(View.GONE, visibility(activity, R.id.logOutButton));
        click(activity, R.id.accountButton);
        assertTrue(shown(activity) instanceof AccountFragment);
        assertOnlyBold(activity, R.id.textAccount);
        // Log out shows only while the Account page is shown, and hides again on any other tab.
        assertEquals(View.VISIBLE, visibility(activity, R.id.logOutButton));
        click(activity, R.id.faqButton);
        assertEquals(View.GONE, visibility(activity, R.id.logOutButton));
    }

    @Test
    public void logOutForgetsTheUserAndShowsLogin() throws Exception {
        logIn();
        Activity activity = launch();
        click(activity, R.id.accountButton);

        click(activity, R.id.logOutButton);

        // Logging out deletes the stored user, so reading it back gives null.
        assertNull(storedUser());
        assertTrue(shown(activity) instanceof LoginFragment);
        assertOnlyBold(activity, R.id.textLogin);
        assertEquals(View.VISIBLE, visibility(activity, R.id.loginButton));
        assertEquals(View.GONE, visibility(activity, R.id.accountButton));
        assertEquals(View.GONE, visibility(activity, R.id.logOutButton));
        assertEquals(activity.getString(R.string.logout_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsOpenInTheirOwnScreenAndBackStartsANewMainScreen() throws Exception {
        Activity main = launch();

        click(main, R.id.termsButton);

        // Opening the terms finishes the main screen rather than keeping it on the back stack.
        assertTrue(main.isFinishing());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), opened.getComponent().getClassName());
        // Builds TermsActivity from the intent that was captured, as the system would start it.
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, opened).setup().get();
        assertTrue(shadowOf(terms.webviewTerms).getLastLoadedUrl().startsWith("https://vendor.example/index.php?rtwo=terms&"));
        awaitProgressHidden(terms, R.id.pbProgessMain);

        // Back finishes the terms screen and starts a new MainActivity, since the old one was
        // finished.
        click(terms, R.id.back);

        assertTrue(terms.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }
}
