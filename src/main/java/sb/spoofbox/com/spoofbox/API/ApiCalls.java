/*
 * Builds query-string URLs for a remote account, content and billing service and hands each one to
 * ApiHelper, which fetches it and passes the reply body, or null, to an ApiDelegate. Each public
 * method follows the same path. It assembles a URL from a base address, its own parameters and a
 * shared device-info suffix, then wraps the caller's TaskDelegate in an anonymous ApiDelegate. It
 * starts the request and returns at once. The callbacks either read the service's two-element JSON
 * array (a status object, then an object holding "messages") or pass the raw body through, and
 * report a network-error text when the body is missing or cannot be parsed. Stored user
 * credentials, read on each call, decide whether member fields are added to the suffix.
 */
package sb.spoofbox.com.spoofbox.API;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sb.spoofbox.com.spoofbox.BuildConfig;
import sb.spoofbox.com.spoofbox.API.payloads.VerifyTransactionPayload;
import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.helpers.DeviceInfo;
import sb.spoofbox.com.spoofbox.helpers.StorageHelper;
import sb.spoofbox.com.spoofbox.helpers.StorageNamesHelper;
import sb.spoofbox.com.spoofbox.helpers.TaskDelegate;
import sb.spoofbox.com.spoofbox.models.UserCredentials;

/**
 * One instance is tied to the Context it is given, which supplies resources, stored credentials
 * and the app version on every call.
 */
public class ApiCalls {
    protected Context context;

    private final String MAIN_PURCHASE_URL = "https://api.vendor.example/index.php?task=billing-verifygoogle";
    private final String MAIN_URL = "https://vendor.example/index.php";
    private final String API_MAIN_URL = "https://api.vendor.example/index.php";
    /**
     * Field initializers run once per instance, so a language change after construction does not
     * show up in later URLs from the same object.
     */
    private final String PHONE_LANGUAGE = DeviceInfo.getPhoneLanguage();
    private final String OS_VERSION = Build.VERSION.RELEASE;
    /**
     * Starts with '&' so it can be appended to a query string, and so getURLForAppOnOff can remove
     * it again with a plain text replace.
     */
    private final String appParameter = "&app=spoofbox";

    String UID;
    private String OS_NAME;

    public String getUID() {
        return UID;
    }

    /**
     * UID and OS_NAME are set here and then reused unchanged by every URL builder below.
     */
    public ApiCalls(Context context) {
        UID = DeviceInfo.getUniqueID(context);
        this.context = context;
        OS_NAME = this.context.getResources().getString(R.string.os_name);
    }

    /**
     * Device-only suffix with no member fields. It is the fallback for getURLInfoPartForWebViews
     * and is also used to build the logged URLs, which keeps stored member identifiers out of the
     * log. Values are joined without encoding, and the phone language is sent twice, as rone and
     * lang.
     */
    private String getURLInfoPart() {
        return "&osname=" + OS_NAME + "&osversion=" + OS_VERSION
                + "&rone=" + PHONE_LANGUAGE + "&lang=" + PHONE_LANGUAGE
                + "&uid=" + UID + appParameter + "&appversion=" + DeviceInfo.getVersionName(context)
                + "&appident=" + BuildConfig.APPLICATION_ID + "&isapp=1";
    }

    /**
     * For example, a suffix containing '...&uid=U&app=spoofbox&appversion=V...' becomes
     * '...&uid=U&appversion=V...'. String.replace removes every occurrence, so any other copy of
     * that exact text in the suffix would be removed as well.
     */
    private String getURLForAppOnOff() {
        // This is to remove the app=spoofbox since getURLInfoPartForWebViews method adds it!
        return getURLInfoPartForWebViews().replace(appParameter, "");
    }

    /**
     * Returns the device suffix with the member id, secure id and URI-encoded email added when
     * credentials are stored, and otherwise the plain getURLInfoPart suffix. Both branches start
     * with '&osname=', so the result is never empty.
     */
    private String getURLInfoPartForWebViews() {
        String s;
        UserCredentials userCredentials = null;

        try {
            // Any failure to read or cast the stored object is only printed, which leaves
            // userCredentials null so the device-only suffix is used.
            userCredentials = (UserCredentials) StorageHelper.readObject(context, StorageNamesHelper.USER_CREDENTIALS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userCredentials != null) {
            // Unlike getURLInfoPart, this branch sends a fixed appident literal rather than
            // BuildConfig.APPLICATION_ID.
            s = "&osname=" + OS_NAME + "&osversion=" + OS_VERSION
                    + "&rone=" + PHONE_LANGUAGE + "&lang=" + PHONE_LANGUAGE
                    + "&uid=" + UID
                    + "&mid=" + userCredentials.getId() + "&secureid=" + userCredentials.getSecureid() + "&email=" + Uri.encode(userCredentials.getEmail())
                    + appParameter + "&appversion=" + DeviceInfo.getVersionName(context) + "&appident=com.spoofbox.sb&isapp=1";
        } else {
            s = getURLInfoPart();
        }
        return s;
    }

    /**
     * Suffix for login and registration: like getURLInfoPart, but without lang and with the fixed
     * appident literal.
     */
    private String getURLInfoPartLogin() {
        return "&osname=" + OS_NAME + "&osversion=" + OS_VERSION
                + "&rone=" + PHONE_LANGUAGE
                + "&uid=" + UID + appParameter + "&appversion=" + DeviceInfo.getVersionName(context)
                + "&appident=com.spoofbox.sb&isapp=1";
    }

    /**
     * Sends the email and password as query parameters. Through the delegate it reports either a
     * UserCredentials object with the server status, or a list of message strings with a status,
     * where 'error' marks a local failure.
     */
    public void login(final TaskDelegate delegate, final String email, final String pass) {
        String l_url = "";
        try {
            l_url = API_MAIN_URL + "?task=login&email=" + URLEncoder.encode(email, "utf-8") + "&pass=" + URLEncoder.encode(pass, "utf-8") + getURLInfoPartLogin();
        } catch (UnsupportedEncodingException e) {
            // If the encoding name is rejected, the raw values are joined into the URL as they
            // are.
            l_url = API_MAIN_URL + "?task=login&email=" + email + "&pass=" + pass + getURLInfoPartLogin();
            e.printStackTrace();
        }

        // Credentials are left out of the logged url
        Log.d("login", API_MAIN_URL + "?task=login" + getURLInfoPartLogin());

        // Created on each call, so every callback fills and hands over its own list.
        final ArrayList<CharSequence> resultArray = new ArrayList<>();
        final Gson gson = new Gson();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    String response = (String) result;
                    try {
                        // Expected reply shape is [{"status": ...}, {"messages": ...}]. A reply
                        // with fewer than two elements, or with a missing key, throws
                        // JSONException and is reported as a network error.
                        JSONArray arr = new JSONArray(response);
                        String status = arr.getJSONObject(0).getString("status");
                        JSONObject data = arr.getJSONObject(1);
                        // Any status containing 'error' counts as a failure. Then 'messages' holds
                        // a JSON array encoded as a string, which is parsed a second time; for
                        // example '["a","b"]' yields a two-item list.
                        if (status.contains("error")) {
                            JSONArray messages = new JSONArray(data.getString("messages"));
                            for (int i = 0; i < messages.length(); i++) {
                                resultArray.add(messages.getString(i));
                            }
                            delegate.taskCompletionResult(resultArray, status);
                        } else {
                            // On success 'messages' is a JSON object string that Gson maps onto
                            // UserCredentials. Gson's own parse exceptions are not JSONException,
                            // so the catch below does not handle them.
                            UserCredentials userCredentials = gson.fromJson(data.getString("messages"), UserCredentials.class);
                            Log.d("login", String.valueOf(userCredentials.getId()));
                            delegate.taskCompletionResult(userCredentials, status);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is reported the same way as a failed request: a
                        // one-item list holding the network_error text, with status 'error'.
                        e.printStackTrace();
                        resultArray.add(context.getResources().getString(R.string.network_error));
                        delegate.taskCompletionResult(resultArray, "error");
                    }

                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };

        // Returns at once; ApiHelper's listener calls the delegate later.
        new ApiHelper(apiDelegate).execute(l_url);


        Log.d("url", "The url in Apicalls is" + API_MAIN_URL + "?task=login" + getURLInfoPartLogin());


    }

    /**
     * Same flow and reply handling as login. The repeated password is sent as passw, and the terms
     * flag as the text 'true' or 'false'.
     */
    public void register(final TaskDelegate delegate, final String email, final String pass, final String repeatPass, final Boolean terms) {
        String l_url = "";
        try {
            l_url = API_MAIN_URL + "?task=register&email="
                    + URLEncoder.encode(email, "utf-8") + "&pass=" + URLEncoder.encode(pass, "utf-8") + "&passw="
                    + URLEncoder.encode(repeatPass, "utf-8") + "&terms=" + URLEncoder.encode(terms.toString(), "utf-8") + getURLInfoPartLogin();
        } catch (UnsupportedEncodingException e) {
            l_url = API_MAIN_URL + "?task=register&email=" + email + "&pass=" + pass + "&passw=" + repeatPass + "&terms=" + terms + getURLInfoPartLogin();
            e.printStackTrace();
        }

        // Credentials are left out of the logged url
        Log.d("register", "The url is " + API_MAIN_URL + "?task=register" + getURLInfoPartLogin());

        final ArrayList<CharSequence> resultArray = new ArrayList<>();
        final Gson gson = new Gson();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                Log.d("register", String.valueOf(result));
                if (result != null) {
                    String response = (String) result;
                    try {
                        JSONArray arr = new JSONArray(response);
                        String status = arr.getJSONObject(0).getString("status");
                        JSONObject data = arr.getJSONObject(1);
                        if (status.contains("error")) {
                            JSONArray messages = new JSONArray(data.getString("messages"));
                            for (int i = 0; i < messages.length(); i++) {
                                resultArray.add(messages.getString(i));
                            }
                            delegate.taskCompletionResult(resultArray, status);
                        } else {
                            UserCredentials userCredentials = gson.fromJson(data.getString("messages"), UserCredentials.class);
                            delegate.taskCompletionResult(userCredentials, status);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultArray.add(context.getResources().getString(R.string.network_error));
                        delegate.taskCompletionResult(resultArray, "error");
                    }

                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };

        new ApiHelper(apiDelegate).execute(l_url);

        Log.d("url", "The url in Apicalls is " + API_MAIN_URL + "?task=register" + getURLInfoPartLogin());

    }

    /**
     * Reports a Boolean plus the server status. The Boolean is true only when the second element's
     * 'messages' is the integer 0.
     */
    public void getUserNeedAnAccountStatus(final TaskDelegate delegate) {
        String l_url = API_MAIN_URL + "?task=app-paymentasguest" + getURLInfoPartForWebViews();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    String response = (String) result;
                    Boolean hasViewed = false;
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        JSONObject statusObj = jsonArray.getJSONObject(0);
                        String status = statusObj.getString("status");
                        // A one-element reply is accepted and leaves hasViewed false. For example,
                        // messages 0 gives true and messages 3 gives false.
                        if (jsonArray.length() >= 2) {
                            JSONObject messObj = jsonArray.getJSONObject(1);
                            int viewed = messObj.getInt("messages");
                            hasViewed = viewed == 0 ? true : false;
                        }

                        delegate.taskCompletionResult(hasViewed, status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        String network = context.getResources().getString(R.string.network_error);
                        // On a parse error, and on a missing body below, the second argument is
                        // the localized network_error text rather than a status, and the Boolean
                        // is false.
                        delegate.taskCompletionResult(hasViewed, network);
                    }

                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    Boolean hasViewed = false;
                    delegate.taskCompletionResult(hasViewed, network);
                }
            }
        };

        new ApiHelper(apiDelegate).execute(l_url);
    }

    /**
     * Starts a fetch of the FAQ page and returns the full URL, including any member parameters.
     * The delegate receives either the raw body with status 'success' or a one-item error list.
     */
    public String getFAQ(TaskDelegate delegate) {

        String l_url;
        String urlInfoParam = getURLInfoPartForWebViews();

        if (urlInfoParam.length() == 0){
            return "";
        }

        l_url = MAIN_URL + "?rtwo=faq" + urlInfoParam;

        final ArrayList<CharSequence> resultArray = new ArrayList<>();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    WebsitesResultsComplete(delegate, result);
                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };
        new ApiHelper(apiDelegate).execute(l_url);
        return l_url;
    }

    /**
     * Same as getFAQ, but for rtwo=free.
     */
    public String getFree(TaskDelegate delegate) {

        String l_url;
        String urlInfoParam = getURLInfoPartForWebViews();

        if (urlInfoParam.length() == 0){
            return "";
        }

        l_url = MAIN_URL + "?rtwo=free" + urlInfoParam;

        final ArrayList<CharSequence> resultArray = new ArrayList<>();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    WebsitesResultsComplete(delegate, result);
                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };
        new ApiHelper(apiDelegate).execute(l_url);
        return l_url;
    }

    /**
     * Same as getFAQ, but for the dashboard page (rtwo=dashboard).
     */
    public String getAccount(TaskDelegate delegate) {

        String l_url;
        String urlInfoParam = getURLInfoPartForWebViews();

        if (urlInfoParam.length() == 0){
            return "";
        }

        l_url = MAIN_URL + "?rtwo=dashboard" + urlInfoParam;

        final ArrayList<CharSequence> resultArray = new ArrayList<>();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    WebsitesResultsComplete(delegate, result);
                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };
        new ApiHelper(apiDelegate).execute(l_url);
        return l_url;
    }

    /**
     * Same as getFAQ, but for rtwo=terms. Only the device-only form of the URL is logged.
     */
    public String getTerms(TaskDelegate delegate) {

        String l_url;
        String urlInfoParam = getURLInfoPartForWebViews();

        if (urlInfoParam.length() == 0){
            return "";
        }

        l_url = MAIN_URL + "?rtwo=terms" + urlInfoParam;
        String logUrl = MAIN_URL + "?rtwo=terms" + getURLInfoPart();

        final ArrayList<CharSequence> resultArray = new ArrayList<>();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    WebsitesResultsComplete(delegate, result);
                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };
        new ApiHelper(apiDelegate).execute(l_url);

        Log.d("url", "The url in Apicalls is " + logUrl);

        return l_url;
    }

    /**
     * The app value is inserted without encoding. For example, app 'maps' gives
     * '?rtwo=app&rthree=maps' followed by the suffix.
     */
    public String getApp(TaskDelegate delegate, String app) {

        String l_url;
        String urlInfoParam = getURLInfoPartForWebViews();

        if (urlInfoParam.length() == 0){
            return "";
        }

        l_url = MAIN_URL + "?rtwo=app&rthree=" + app + urlInfoParam;
        String logUrl = MAIN_URL + "?rtwo=app&rthree=" + app + getURLInfoPart();

        final ArrayList<CharSequence> resultArray = new ArrayList<>();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    WebsitesResultsComplete(delegate, result);
                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };
        new ApiHelper(apiDelegate).execute(l_url);

        Log.d("url", "The url in Apicalls is " + logUrl);

        return l_url;
    }

    public String fetchWebViewContent(TaskDelegate delegate, String urlContent) {

        String l_url;
        String urlInfoParam = getURLInfoPartForWebViews();

        if (urlInfoParam.length() == 0){
            return "";
        }

        // urlContent is placed right after '?', so it must be a bare query fragment such as
        // 'rtwo=faq', because the suffix that follows starts with '&osname='.
        l_url = MAIN_URL + "?" + urlContent + urlInfoParam;

        final ArrayList<CharSequence> resultArray = new ArrayList<>();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    WebsitesResultsComplete(delegate, result);
                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };

        new ApiHelper(apiDelegate).execute(l_url);

        return l_url;
    }

    public String getTool(TaskDelegate delegate, String tool) {

        String l_url;
        String urlInfoParam = getURLInfoPartForWebViews();

        if (urlInfoParam.length() == 0){
            return "";
        }

        // Same pattern as getApp, with rtwo=tool and the tool value inserted without encoding.
        l_url = MAIN_URL + "?rtwo=tool&rthree=" + tool + urlInfoParam;
        String logUrl = MAIN_URL + "?rtwo=tool&rthree=" + tool + getURLInfoPart();

        final ArrayList<CharSequence> resultArray = new ArrayList<>();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    WebsitesResultsComplete(delegate, result);
                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };
        new ApiHelper(apiDelegate).execute(l_url);

        Log.d("url", "The url in Apicalls is " + logUrl);

        return l_url;
    }

    /**
     * Queries the API host for per-app switches. On success the delegate receives the 'messages'
     * JSONObject itself, together with the server status.
     */
    public String getAppsOnOff(TaskDelegate delegate) {

        String l_url = "";
        String urlInfoParam = getURLForAppOnOff();

        if (urlInfoParam.length() == 0){
            return "";
        }

        l_url = API_MAIN_URL + "?task=app-onoff" + urlInfoParam;
        // The logged form is built from the device-only suffix, with the same app parameter
        // removed.
        String logUrl = API_MAIN_URL + "?task=app-onoff" + getURLInfoPart().replace(appParameter, "");

        final ArrayList<CharSequence> resultArray = new ArrayList<>();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                if (result != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(result.toString());
                        String status = jsonArray.getJSONObject(0).getString("status");
                        JSONObject messObj = jsonArray.getJSONObject(1);
                        // If 'messages' is not a JSON object this throws, and the call is reported
                        // as a network error.
                        JSONObject appsStatus = messObj.getJSONObject("messages");
                        delegate.taskCompletionResult(appsStatus, status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultArray.add(context.getResources().getString(R.string.network_error));
                        delegate.taskCompletionResult(resultArray, "error");
                    }
                } else {
                    String network = context.getResources().getString(R.string.network_error);
                    resultArray.add(network);
                    delegate.taskCompletionResult(resultArray, "error");
                }
            }
        };
        new ApiHelper(apiDelegate).execute(l_url);

        Log.d("url", "The url in Apicalls is " + logUrl);

        return l_url;
    }

    /**
     * Shared success path for the page fetchers: it forwards the raw body unchanged with status
     * 'success'.
     */
    private void WebsitesResultsComplete(TaskDelegate delegate, Object result) {
        if (result != null) {
            delegate.taskCompletionResult(result, "success");
        }
    }

    /**
     * Sends the purchase fields plus the member or device suffix to the billing endpoint, and
     * passes the raw reply through without parsing it.
     */
    public void verifyTransaction(final TaskDelegate delegate, final VerifyTransactionPayload verifyTransactionPayload) {
        // MAIN_PURCHASE_URL already carries '?task=...', so every field here joins with '&'.
        // Payload values are joined without encoding, and devacc is a fixed literal.
        String l_url = MAIN_PURCHASE_URL + "&dev=" + verifyTransactionPayload.getDev() +
                "&devacc=" + "blacktel" + "&orderId=" + verifyTransactionPayload.getOrderId() +
                "&packageName=" + verifyTransactionPayload.getPackageName() +
                "&productId=" + verifyTransactionPayload.getProductId() +
                "&purchaseTime=" + verifyTransactionPayload.getPurchaseTime() +
                "&purchaseState=" + verifyTransactionPayload.getPurchaseState() +
                "&developerPayload=" + verifyTransactionPayload.getDeveloperPayload() +
                "&purchaseToken=" + verifyTransactionPayload.getPurchaseToken() +
                "&signature=" + verifyTransactionPayload.getSignature() +
                "&isSandbox=" + verifyTransactionPayload.getIsSandbox() + getURLInfoPartForWebViews();

        final ApiDelegate apiDelegate = new ApiDelegate() {
            @Override
            public void callCompletionResult(Object result) {
                ArrayList<CharSequence> resultArray;
                try {
                    if (result != null) {
                        resultArray = new ArrayList<>();
                        resultArray.add((String) result);
                        // The raw body serves as both the single list item and the status
                        // argument, so the caller has to interpret it.
                        delegate.taskCompletionResult(resultArray, (String) result);
                    } else {
                        resultArray = new ArrayList<>();
                        String network = context.getResources().getString(R.string.network_error);
                        resultArray.add(network);
                        delegate.taskCompletionResult(resultArray, "error");
                    }
                } catch (Exception e) {
                    // A non-String result makes the cast throw. The exception message is then used
                    // as both the list item and the status, and it may be null.
                    resultArray = new ArrayList<>();
                    resultArray.add(e.getMessage());
                    delegate.taskCompletionResult(resultArray, e.getMessage());
                }
            }
        };

        // The request starts before the log URL is built, so the logging below has no effect on
        // what is sent.
        new ApiHelper(apiDelegate).execute(l_url);

        // Tokens, signature and credentials are left out of the logged url
        String logUrl = MAIN_PURCHASE_URL + "&orderId=" + verifyTransactionPayload.getOrderId() +
                "&packageName=" + verifyTransactionPayload.getPackageName() +
                "&productId=" + verifyTransactionPayload.getProductId() +
                "&purchaseTime=" + verifyTransactionPayload.getPurchaseTime() +
                "&purchaseState=" + verifyTransactionPayload.getPurchaseState() +
                "&isSandbox=" + verifyTransactionPayload.getIsSandbox() + getURLInfoPart();
        Log.d("url", logUrl);

        Log.d("purchase", "The url in Apicalls verifyTransaction  " +  logUrl);

    }
}
