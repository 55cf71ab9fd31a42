/*
 * Tests the Buy tab against the running server and the BillingClient. Static calls on
 * BillingClient set what the next purchase flow reports and which purchases are owned. Some tests
 * tap a product to run the full flow. Others call BuyFragment.onPurchaseCompleted directly, which
 * skips the flow and goes straight to the app's handling of a billing result. The tests check the
 * order of the product list, the progress bar, toasts, and whether purchases stay owned.
 */
package sb.spoofbox.com.spoofbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import sb.spoofbox.com.spoofbox.AppTest;
import sb.spoofbox.com.spoofbox.Await;
import sb.spoofbox.com.spoofbox.R;

public class BuyTest extends AppTest {
    /**
     * Numbers each purchase so every one gets its own token. The order id also carries nanoTime,
     * so the server sees each purchase as a new order.
     */
    private static int orders;

    /** A purchase of 10 credits, signed with a key that is not the app's. */
    private static Purchase purchase() throws Exception {
        orders++;
        return new Purchase("{\"orderId\":\"GPA." + System.nanoTime() + "\",\"packageName\":\"sb.spoofbox.com.spoofbox\","
                + "\"productId\":\"credits_10\",\"purchaseTime\":1700000000000,\"purchaseState\":1,"
                + "\"developerPayload\":\"dev\",\"purchaseToken\":\"token-" + orders + "\"}", "c2lnbmF0dXJl");
    }

    private static List<Purchase> ownedPurchases() {
        // A fresh client's INAPP query lists the purchases still owned. A purchase that stays in
        // this list was not consumed.
        return BillingClient.newBuilder(app()).build().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
    }

    /** Opens the Buy tab and waits for its product buttons. */
    private static Activity buyTab() throws Exception {
        Activity activity = launch();
        click(activity, R.id.buyButton);
        // The tab is ready only once all three product buttons have been added.
        Await.until(() -> products(activity).getChildCount() == 3);
        return activity;
    }

    private static ViewGroup products(Activity activity) {
        return activity.findViewById(R.id.buyItemsLinearLayout);
    }

    private static BuyFragment buyFragment(Activity activity) {
        // BuyFragment is found by the tag the activity gave it.
        return (BuyFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("tagCredits");
    }

    private static int progress(Activity activity) {
        return activity.findViewById(R.id.buyFragmentProgressBar).getVisibility();
    }

    @Test
    public void productsAreListedInResourceOrderAndATapRunsTheFlowToItsCancel() throws Exception {
        logIn();
        Activity activity = buyTab();

        String[] labels = new String[3];
        for (int i = 0; i < 3; i++) {
            labels[i] = ((TextView) ((ViewGroup) products(activity).getChildAt(i)).getChildAt(0)).getText().toString();
        }
        // Labels follow the product order in the resources, with the price appended to the credit
        // amount.
        assertEquals("10 credits, €1.99|50 credits, €7.99|100 credits, €13.99", String.join("|", labels));
        assertEquals(View.INVISIBLE, progress(activity));

        products(activity).getChildAt(1).performClick();
        // The progress bar shows as soon as the tap happens, before the flow has run.
        assertEquals(View.VISIBLE, progress(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper runs the flow, which ends in a cancel here, the bar is hidden again.
        assertEquals(View.INVISIBLE, progress(activity));
    }

    @Test
    public void aGuestIsAskedToLogInWhenTheServerSaysBuyingNeedsAnAccount() throws Exception {
        // No logIn here, so the app runs as a guest.
        Activity activity = buyTab();
        String askToLogIn = activity.getString(R.string.please_login_for_credits);

        // taps until the server's answer has arrived; until then a tap runs the flow to its cancel
        Await.until(() -> {
            products(activity).getChildAt(0).performClick();
            return askToLogIn.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void purchasesThatFailTheSignatureCheckAreNeitherConsumedNorReported() throws Exception {
        logIn();
        Activity activity = buyTab();
        Purchase owned = purchase();
        Purchase bought = purchase();

        BillingClient.addOwnedPurchase(owned);
        // The first flow reports ITEM_ALREADY_OWNED and must end with the progress hidden.
        BillingClient.setNextFlowResult(BillingResponseCode.ITEM_ALREADY_OWNED, null);
        products(activity).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, progress(activity));

        // The second flow reports a completed purchase whose signature does not verify.
        BillingClient.setNextFlowResult(BillingResponseCode.OK, Collections.singletonList(bought));
        products(activity).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both purchases are still owned, and no toast appeared, so neither purchase was consumed
        // or sent to the server.
        assertTrue(ownedPurchases().contains(owned));
        assertTrue(ownedPurchases().contains(bought));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aVerifiedPurchaseShowsBuyOk() throws Exception {
        logIn();
        Activity activity = buyTab();

        // Passing OK directly sends the purchase to the server for verification, with the stored
        // user.
        buyFragment(activity).onPurchaseCompleted(purchase(), new BillingResult(BillingResponseCode.OK, ""));

        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.buy_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, progress(activity));
    }

    @Test
    public void billingAndVerificationErrorsAreToasted() throws Exception {
        Activity activity = buyTab();
        Purchase purchase = purchase();

        // A non-OK result shows the billing debug message as it is.
        buyFragment(activity).onPurchaseCompleted(purchase, new BillingResult(BillingResponseCode.ERROR, "Item unavailable"));
        assertEquals("Item unavailable", ShadowToast.getTextOfLatestToast());

        // No user is stored yet, so the server rejects the verification.
        buyFragment(activity).onPurchaseCompleted(purchase, new BillingResult(BillingResponseCode.OK, ""));
        Await.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("error: no such user", ShadowToast.getTextOfLatestToast());

        logIn();
        // After logging in, the first verification succeeds with the third toast. Sending the same
        // purchase again repeats its order id, and the server refuses it.
        buyFragment(activity).onPurchaseCompleted(purchase, new BillingResult(BillingResponseCode.OK, ""));
        Await.until(() -> ShadowToast.shownToastCount() == 3);
        buyFragment(activity).onPurchaseCompleted(purchase, new BillingResult(BillingResponseCode.OK, ""));
        Await.until(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("error: this order was already verified", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseResultsGoToTheBuyTab() throws Exception {
        MainActivity activity = (MainActivity) buyTab();
        assertSame(activity.getSupportFragmentManager().findFragmentById(R.id.main), buyFragment(activity));
        // The same result is delivered once with the Buy tab shown and once with FAQ shown. The
        // test passes as long as neither call throws.
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent());

        click(activity, R.id.faqButton);
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void socialImagesOpenTheirPagesInTheBrowser() throws Exception {
        Activity activity = buyTab();

        // Each click starts a browser intent. getNextStartedActivity takes them in the order they
        // were started.
        click(activity, R.id.facebook);
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        click(activity, R.id.twitter);
        Intent twitter = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(Uri.parse("https://www.facebook.com/examplepage/"), facebook.getData());
        assertEquals(Uri.parse("https://twitter.com/examplepage"), twitter.getData());
    }
}
