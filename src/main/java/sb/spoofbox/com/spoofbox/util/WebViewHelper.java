package sb.spoofbox.com.spoofbox.util;

import android.graphics.Color;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up the WebViews that show the app's pages.
 */
public class WebViewHelper {

    /**
     * JavaScript and DOM storage on, a transparent background, every link kept in this WebView,
     * and each window that a page opens shown as a new WebView added to root.
     */
    public static WebView initializeWebview(WebView webView, ViewGroup root)
    {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // A page that opens a new window gets a fresh WebView added to the root. Sending
                // the transport and returning true tells WebView that the window was created.
                WebView newWebView = new WebView(root.getContext());
                root.addView(newWebView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        return webView;
    }
}
