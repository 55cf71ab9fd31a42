/*
 * Wraps the Play Billing client for one-time in-app products. The constructor builds the client
 * and connects it. A successful setup reports the purchases already owned and fetches details for
 * the product ids given at construction. Results go back through MyBillingClientListener
 * callbacks. Purchases that arrive through the update listener are signature-checked and then
 * consumed, so every product is handled as consumable and can be bought again. endConnection nulls
 * the client, so no other method may be called after it.
 */
package sb.spoofbox.com.spoofbox.helpers;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.HashMap;
import java.util.List;

import sb.spoofbox.com.spoofbox.util.Security;

public class MyBillingClient {

    /**
     * Requested again on every successful setup, including the reconnect that follows
     * SERVICE_DISCONNECTED.
     */
    private List<String> skuList;
    private BillingClient billingClient;
    private Context context;
    private MyBillingClientListener myBillingClientListener;

    public MyBillingClient(Context context, MyBillingClientListener listener, List<String> skuList) {
        this.context = context;
        this.myBillingClientListener = listener;
        this.skuList = skuList;

        // The listener attached here receives the outcome of every launchBillingFlow call.
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(getPurchaseUpdatedListener()).build();
        if(!billingClient.isReady()) {
            startConnection();
        }
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Queries run only after an OK setup. A failed setup sends nothing to the listener
                // and is not retried here.
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getPurchasedItems();
                    getSKUDetails(skuList);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void getPurchasedItems(){
        // This query is synchronous and covers only one-time (INAPP) products, not subscriptions.
        Purchase.PurchasesResult pResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

        // The callback fires only when at least one purchase is owned, so an empty history
        // produces no call.
        if(myBillingClientListener != null && pResult.getPurchasesList() != null && !pResult.getPurchasesList().isEmpty()) {
            myBillingClientListener.onPurchaseHistoryResponse(pResult.getPurchasesList());
        }
    }

    public void getSKUDetails(List<String> skuIds){
        // Keyed by product id so callers can look up a product's details; it is filled in the
        // callback and handed over whole.
        final HashMap<String, SkuDetails> skuDetailsHashMap = new HashMap<>();

        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skuIds)
                .build();

        billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A non-OK response or a null list means the listener hears nothing. Ids the store
                // does not know are simply absent from the map.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        skuDetailsHashMap.put(skuDetails.getSku(), skuDetails);
                    }

                    if(myBillingClientListener != null) {
                        myBillingClientListener.onSkuListResponse(skuDetailsHashMap);
                    }
                }
            }
        });
    }

    public void launchBillingFlow(SkuDetails skuDetails){
        // If the client is not connected, the request is dropped silently. The cast needs the
        // constructor's context to be an Activity, or a ClassCastException is thrown.
        if(billingClient.isReady()) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .build();
            billingClient.launchBillingFlow((Activity) context, flowParams);
        }
    }

    private PurchasesUpdatedListener getPurchaseUpdatedListener(){
        return (billingResult, purchases) -> {
            int responseCode = billingResult.getResponseCode();

            // With an OK code, each purchase goes to consumePurchase. Response codes not matched
            // by any branch below are ignored.
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    consumePurchase(purchase);
                }
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Unlike the other callbacks, this branch and the ITEM_ALREADY_OWNED branch call
                // the listener without a null check, so a listener must be set.
                myBillingClientListener.onPurchaseCancel();
            } else if(responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED){
                // Reconnecting re-runs setup, which on success queries owned purchases and product
                // details again.
                startConnection();
            }
            else if(responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                myBillingClientListener.onPurchaseAlreadyOwned();
            }
        };
    }


    public void consumePurchase(final Purchase purchase) {
        // Pending or unspecified purchases fall through with no consume and no callback.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Only consume purchases whose signature checks out
            if(!isSignatureValid(purchase)){
                // A failed check ends here without any listener callback.
                return;
            }

            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    if(myBillingClientListener != null) {
                        myBillingClientListener.onPurchaseCompleted(purchase, billingResult);
                    }
                }
            };

            billingClient.consumeAsync(consumeParams, listener);
        }
    }

    private boolean isSignatureValid(final Purchase purchases) {
        // Checks the purchase's original JSON and its signature against the public key held in
        // Security.
        return Security.verifyPurchase(Security.BASE_64_ENCODED_PUBLIC_KEY, purchases.getOriginalJson(), purchases.getSignature());
    }

    public void endConnection(){
        if(billingClient != null){
            // The client is ended and nulled only if it is ready; a client that is not ready keeps
            // its reference.
            if(billingClient.isReady()){
                billingClient.endConnection();
                billingClient = null;
            }
        }
    }

    /**
     * Callbacks for the setup queries (owned items, product details) and for purchase outcomes
     * (consume finished, cancelled, already owned).
     */
    public interface MyBillingClientListener {

        void onSkuListResponse(final HashMap<String, SkuDetails> skuDetailsMap);

        void onPurchaseHistoryResponse(List<Purchase> purchases);

        void onPurchaseCompleted(final Purchase item, BillingResult result);

        void onPurchaseCancel();

        void onPurchaseAlreadyOwned();
    }
}
