/*
 * Wraps the fragment_faq layout: a RelativeLayout root and one WebView. bind, reached from both
 * inflate overloads, finds the WebView by ID and either builds the binding or throws with the
 * missing ID's resource name.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewFAQ;

  private FragmentFaqBinding(@NonNull RelativeLayout rootView, @NonNull WebView webViewFAQ) {
    this.rootView = rootView;
    this.webViewFAQ = webViewFAQ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; addView below attaches the view when asked, and needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      WebView webViewFAQ = rootView.findViewById(R.id.webViewFAQ);
      if (webViewFAQ == null) {
        id = R.id.webViewFAQ;
        break missingId;
      }
      // Casts the root, so a root that is not a RelativeLayout throws ClassCastException.
      return new FragmentFaqBinding((RelativeLayout) rootView, webViewFAQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
