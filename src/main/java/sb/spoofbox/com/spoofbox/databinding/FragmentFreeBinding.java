/*
 * Wraps the fragment_free layout: a FrameLayout root with a single WebView. Either inflate
 * overload inflates the layout and passes its root to bind, which checks for the WebView and
 * throws, naming its ID, when the lookup returns null.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;

public final class FragmentFreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewFree;

  private FragmentFreeBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewFree) {
    this.rootView = rootView;
    this.webViewFree = webViewFree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root, not the parent. The root is
    // then added to parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      WebView webViewFree = rootView.findViewById(R.id.webViewFree);
      if (webViewFree == null) {
        id = R.id.webViewFree;
        break missingId;
      }
      // bind also accepts views built elsewhere, and the cast fails with ClassCastException unless
      // that view is a FrameLayout.
      return new FragmentFreeBinding((FrameLayout) rootView, webViewFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
