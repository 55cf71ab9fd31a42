/*
 * Stand-in for Google Play billing (com.android.billingclient.api, the 3.x API that
 * helpers/MyBillingClient and activities/BuyFragment use), which is not rebuilt here: see BillingClient.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** One product of the catalog, read from its JSON (productId, title, price). */
public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
