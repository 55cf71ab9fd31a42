/*
 * Shows the terms page in a WebView: the view is set up through WebViewHelper, the URL comes from
 * MainViewModel.GetTerms, and the back button starts a new MainActivity and finishes this one.
 */
package sb.spoofbox.com.spoofbox.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import sb.spoofbox.com.spoofbox.databinding.ActivityTermsBinding;
import sb.spoofbox.com.spoofbox.models.MainViewModel;
import sb.spoofbox.com.spoofbox.util.WebViewHelper;

public class TermsActivity extends AppCompatActivity {
    WebView webviewTerms;
    MainViewModel mainViewModel;
    ActivityTermsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        webviewTerms = binding.webViewTerms;
        // The helper's return value replaces the field, so loadUrl below acts on whatever WebView
        // it returns.
        webviewTerms = WebViewHelper.initializeWebview(webviewTerms, findViewById(android.R.id.content));
        mainViewModel = new MainViewModel(this);
        String url = mainViewModel.GetTerms(this);
        webviewTerms.loadUrl(url);

        binding.back.setOnClickListener(v -> onBackClicked());
    }

    public void onBackClicked()
    {
        // MainActivity finished itself when it opened this screen, so going back has to start it
        // fresh.
        Intent intent = new Intent (this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }
}
