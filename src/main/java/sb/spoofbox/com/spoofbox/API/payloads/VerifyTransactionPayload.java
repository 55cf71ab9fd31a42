/*
 * Holds one purchase as the verification request needs it: the constructor sets all twelve fields
 * once, and they never change afterwards. The getters hand the values back as they were given.
 */
package sb.spoofbox.com.spoofbox.API.payloads;

/**
 * One purchase to verify with the server, as BuyFragment.onPurchaseCompleted builds it.
 */
public class VerifyTransactionPayload {
    private final String dev;
    private final String orderId;
    private final String packageName;
    private final String productId;
    private final long purchaseTime;
    private final int purchaseState;
    private final String developerPayload;
    private final String signature;
    private final String purchaseToken;
    /**
     * A String rather than a boolean, so callers pass whatever text the server expects.
     */
    private final String isSandbox;
    private final String secureId;
    private final int userId;

    /**
     * The arguments are assigned in the same order as the fields. Most of them are Strings, so two
     * swapped arguments still compile and silently trade values.
     */
    public VerifyTransactionPayload(String dev, String orderId, String packageName, String productId,
                                    long purchaseTime, int purchaseState, String developerPayload,
                                    String signature, String purchaseToken, String isSandbox,
                                    String secureId, int userId) {
        this.dev = dev;
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.isSandbox = isSandbox;
        this.secureId = secureId;
        this.userId = userId;
    }

    public String getDev() {
        return dev;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getIsSandbox() {
        return isSandbox;
    }
}
