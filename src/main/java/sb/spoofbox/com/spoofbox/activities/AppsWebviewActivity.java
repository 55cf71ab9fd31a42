/*
 * Hosts one web app in a full-screen web view, opened through navigate with the app's id, URL
 * parameters, toolbar color and icon packed into the intent. A static map keyed by app id keeps
 * each web view's saved state across activity instances: onPause writes the current state, and
 * onCreate restores it instead of loading the URL when the id is present. onLogout empties the
 * map, so later openings load fresh pages. A nested web view client drives the progress bar and
 * hides the page on load errors.
 */
package sb.spoofbox.com.spoofbox.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.databinding.ActivityAppsWebviewBinding;
import sb.spoofbox.com.spoofbox.models.MainViewModel;
import sb.spoofbox.com.spoofbox.models.WebAppViewModel;
import sb.spoofbox.com.spoofbox.util.WebViewHelper;

public class AppsWebviewActivity extends AppCompatActivity {

    /**
     * Clearing the shared map means the next onCreate for every app finds no state and loads its
     * URL afresh.
     */
    public static void onLogout() {
        webViewsSavedState.clear();
    }
    /**
     * Extra names shared by navigate, which writes them, and onCreate, which reads them back.
     */
    private final static class Keys {
        final static String ID = "id";
        final static String URL_PARAMS = "urlParams";
        final static String BACKGROUND_COLOR_RES_ID = "backgroundColorResId";
        final static String ICON_RES_ID = "iconResId";
    }

    /**
     * Static, so it outlives single activity instances and is shared by all of them for the life
     * of the process.
     */
    private static HashMap<String, Bundle> webViewsSavedState = new HashMap<>();
    private ActivityAppsWebviewBinding binding;
    private WebView webView;
    private String selectedAppId = "";
    MainViewModel mainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAppsWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        selectedAppId = intent.getStringExtra(Keys.ID);

        webView = binding.webViewApps;
        webView = initializeWebview(webView, findViewById(android.R.id.content));

        mainViewModel = new MainViewModel(this);

        // The URL is built from the caller's parameters even when saved state is restored instead
        // of loaded.
        String webAppUrl = mainViewModel.fetchWebViewContent(this, intent.getStringExtra(Keys.URL_PARAMS));

        // Missing extras fall back to the nothing color and drawable resources.
        binding.appToolbar.setBackgroundColor(ContextCompat.getColor(this, intent.getIntExtra(Keys.BACKGROUND_COLOR_RES_ID, R.color.nothing)));
        binding.toolbarImageView.setImageDrawable(ContextCompat.getDrawable(this, intent.getIntExtra(Keys.ICON_RES_ID, R.drawable.nothing)));

        if (webViewsSavedState.containsKey(selectedAppId)) {
            Bundle bundle = webViewsSavedState.get(selectedAppId);
            webView.restoreState(bundle);
        } else {
            webView.loadUrl(webAppUrl);
        }


        binding.back.setOnClickListener(view -> {
            this.finish();
        });

        // Tapping the icon shows the web view again after an error hid it, and reloads the page.
        binding.toolbarImageView.setOnClickListener(view-> {
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        });
    }

    //Saves the webview state of the selected app into the shared map.
    @Override
    protected void onPause() {
        super.onPause();
        Bundle bundle = new Bundle();
        webView.saveState(bundle);
        webViewsSavedState.put(selectedAppId, bundle);
    }

    private void updateProgressbarVisibility(Boolean isVisible) {
        binding.pbProgessMain.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private WebView initializeWebview(WebView webView, ViewGroup root)
    {
        WebViewHelper.initializeWebview(webView, root);
        // Replaces the helper's client, to show the progress bar while a page loads.
        webView.setWebViewClient(new MyWebViewClient());
        return webView;
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            updateProgressbarVisibility(true);
        }

        /**
         * Every link is loaded into this same web view and true is returned, so navigation stays
         * inside this view rather than going to an outside browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            updateProgressbarVisibility(false);
        }

        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            // Any load error hides the page, until the toolbar icon reloads it.
            webView.setVisibility(View.INVISIBLE);
            Log.e(AppsWebviewActivity.class.getName(), errorCode + " " + description + " " + failingUrl);
        }
    }

    /**
     * Packs the view model's id, URL parameters and resource ids into the intent under the Keys
     * names; the id becomes the key of the saved-state map.
     */
    public static void navigate(Context context, WebAppViewModel webAppViewModel) {
        Intent intent = new Intent(context, AppsWebviewActivity.class);
        intent.putExtra(Keys.ID, webAppViewModel.getId());
        intent.putExtra(Keys.URL_PARAMS, webAppViewModel.getUrlParams());
        intent.putExtra(Keys.BACKGROUND_COLOR_RES_ID, webAppViewModel.getBackgroundColorResId());
        intent.putExtra(Keys.ICON_RES_ID, webAppViewModel.getIconResId());
        context.startActivity(intent);
    }

}
