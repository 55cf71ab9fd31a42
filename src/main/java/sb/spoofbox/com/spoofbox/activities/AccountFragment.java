/*
 * Shows the account page in a web view: the view is inflated, set up by the shared web view
 * helper, and then loaded with the address the main view model builds for the account.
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

public class AccountFragment extends Fragment {

    ViewGroup root;
    MainViewModel mainViewModel;
    WebView webViewAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {
        root = (ViewGroup)inflater.inflate(R.layout.fragment_account, null);

        webViewAccount = root.findViewById(R.id.webViewAccount);
        // The reference is taken from the helper's return value, so the load below goes to the
        // view the helper set up.
        webViewAccount = WebViewHelper.initializeWebview(webViewAccount,root);



        mainViewModel =  new MainViewModel(getActivity());

        String url = mainViewModel.GetAccount(getActivity());
        webViewAccount.loadUrl(url);

        return root;
    }
}
