/*
 * Wraps the fragment_account layout in an object holding its FrameLayout root and its one WebView.
 * Both inflate overloads end in bind, which looks the WebView up by ID and throws when it is
 * absent, so a returned binding never holds a null view.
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

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewAccount;

  private FragmentAccountBinding(@NonNull FrameLayout rootView, @NonNull WebView webViewAccount) {
    this.rootView = rootView;
    this.webViewAccount = webViewAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so this call returns this layout's own root and
    // not the parent. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      WebView webViewAccount = rootView.findViewById(R.id.webViewAccount);
      if (webViewAccount == null) {
        id = R.id.webViewAccount;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentAccountBinding((FrameLayout) rootView, webViewAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
