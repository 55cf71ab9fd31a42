/*
 * Shows the free page in a web view prepared by the shared helper, loading the address the main
 * view model returns for it.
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

public class FreeFragment extends Fragment {

    ViewGroup root;
    MainViewModel mainViewModel;
    WebView webViewFree;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {
        // Inflating against the container with attach set to false gives the root the container's
        // layout parameters, while leaving the adding to the fragment.
        root = (ViewGroup)inflater.inflate(R.layout.fragment_free, group, false);
        webViewFree = root.findViewById(R.id.webViewFree);
        webViewFree = WebViewHelper.initializeWebview(webViewFree,root);
        mainViewModel =  new MainViewModel(getActivity());

        String freeUrl = mainViewModel.GetFree(getActivity());
        webViewFree.loadUrl(freeUrl);



        return root;
    }
}
