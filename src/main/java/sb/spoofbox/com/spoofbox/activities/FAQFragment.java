/*
 * Shows the FAQ page in a web view: the view is inflated, prepared by the shared web view helper,
 * and loaded with the page address the main view model returns.
 */
package sb.spoofbox.com.spoofbox.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.models.MainViewModel;
import sb.spoofbox.com.spoofbox.util.WebViewHelper;

public class FAQFragment extends Fragment {

    ViewGroup root;
    MainViewModel mainViewModel;
    WebView webViewFAQ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {
        root = (ViewGroup)inflater.inflate(R.layout.fragment_faq, null);
        webViewFAQ = root.findViewById(R.id.webViewFAQ);
        // The helper's return value becomes the reference that is loaded below.
        webViewFAQ = WebViewHelper.initializeWebview(webViewFAQ,root);

        mainViewModel =  new MainViewModel(getActivity());
        String faqPage = mainViewModel.GetFAQ(getActivity());

        webViewFAQ.loadUrl(faqPage);

        return root;
    }


}
