/*
 * Stand-in for Google Play billing (com.android.billingclient.api, the 3.x API that
 * helpers/MyBillingClient and activities/BuyFragment use), which is not rebuilt here: see BillingClient.
 */
package com.android.billingclient.api;

public class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
