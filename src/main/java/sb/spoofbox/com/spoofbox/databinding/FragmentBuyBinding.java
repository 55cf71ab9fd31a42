/*
 * Wraps the fragment_buy layout: a FrameLayout root holding a ProgressBar, a LinearLayout and two
 * ImageViews named facebook and twitter. Inflation and binding follow one path, inflate then bind.
 * bind looks up the four views by ID in declaration order and throws on the first absent one
 * instead of returning a partial binding.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;

public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar buyFragmentProgressBar;

  @NonNull
  public final LinearLayout buyItemsLinearLayout;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView twitter;

  private FragmentBuyBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar buyFragmentProgressBar, @NonNull LinearLayout buyItemsLinearLayout,
      @NonNull ImageView facebook, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.buyFragmentProgressBar = buyFragmentProgressBar;
    this.buyItemsLinearLayout = buyItemsLinearLayout;
    this.facebook = facebook;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView so that bind gets this
    // layout's root. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing both this ProgressBar and the twitter image reports
      // buyFragmentProgressBar.
      ProgressBar buyFragmentProgressBar = rootView.findViewById(R.id.buyFragmentProgressBar);
      if (buyFragmentProgressBar == null) {
        id = R.id.buyFragmentProgressBar;
        break missingId;
      }
      LinearLayout buyItemsLinearLayout = rootView.findViewById(R.id.buyItemsLinearLayout);
      if (buyItemsLinearLayout == null) {
        id = R.id.buyItemsLinearLayout;
        break missingId;
      }
      ImageView facebook = rootView.findViewById(R.id.facebook);
      if (facebook == null) {
        id = R.id.facebook;
        break missingId;
      }
      ImageView twitter = rootView.findViewById(R.id.twitter);
      if (twitter == null) {
        id = R.id.twitter;
        break missingId;
      }
      // All four lookups succeeded; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentBuyBinding((FrameLayout) rootView, buyFragmentProgressBar,
          buyItemsLinearLayout, facebook, twitter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
