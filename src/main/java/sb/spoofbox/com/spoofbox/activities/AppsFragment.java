/*
 * Turns each child of the items container in the inflated layout into a tappable web app entry,
 * where a tap opens that app in the web view activity using the item's own view model. All
 * collected items are then passed in one list to a helper, which fetches their on/off status
 * through the main view model.
 */
package sb.spoofbox.com.spoofbox.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.databinding.FragmentAppsBinding;
import sb.spoofbox.com.spoofbox.models.MainViewModel;
import sb.spoofbox.com.spoofbox.widgets.WebAppItem;

public class AppsFragment extends Fragment {

    private ArrayList<WebAppItem> webAppItems =  new ArrayList<>();

    private ViewGroup root;

    private MainViewModel mainViewModel;
    private AppsFragmentKtx appsFragmentKtx;

    private FragmentAppsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        binding = FragmentAppsBinding.inflate(inflater, group, false);
        root = binding.getRoot();
        mainViewModel = new MainViewModel(getActivity());
        this.appsFragmentKtx = new AppsFragmentKtx();

        LinearLayout itemsContainer = root.findViewById(R.id.webAppItemsContainer);
        // A rebuilt view brings new items, so those of an earlier view are dropped.
        webAppItems.clear();
        for (int i = 0; i < itemsContainer.getChildCount(); i++) {
            // Every child of the container is cast to WebAppItem, so the layout must hold nothing
            // else there, or the cast throws.
            WebAppItem webAppItem = (WebAppItem) itemsContainer.getChildAt(i);
            webAppItems.add(webAppItem);

            webAppItem.setOnClickListener(view -> AppsWebviewActivity.navigate(getActivity(), webAppItem.createViewModelFromCurrentInstance()));
        }
        appsFragmentKtx.fetchOnOffStatus(mainViewModel, getActivity(), webAppItems);

        return root;
    }
}
