/*
 * Wraps the item_web_app layout: a LinearLayout root with an inner LinearLayout container, an icon
 * ImageView, and two LatoTextViews for title and description. Each view's ID is snake_case while
 * its field is camelCase, so web_app_container backs webAppContainer; bind maps one to the other
 * when it looks the views up.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.widgets.LatoTextView;

public final class ItemWebAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webAppContainer;

  @NonNull
  public final LatoTextView webAppDescription;

  @NonNull
  public final ImageView webAppIcon;

  @NonNull
  public final LatoTextView webAppTitle;

  private ItemWebAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout webAppContainer,
      @NonNull LatoTextView webAppDescription, @NonNull ImageView webAppIcon,
      @NonNull LatoTextView webAppTitle) {
    this.rootView = rootView;
    this.webAppContainer = webAppContainer;
    this.webAppDescription = webAppDescription;
    this.webAppIcon = webAppIcon;
    this.webAppTitle = webAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; when attachToParent is true the root is added with
    // addView, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_web_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups use the snake_case constants from R.id, so renaming an ID in the layout requires
      // updating the matching constant here.
      LinearLayout webAppContainer = rootView.findViewById(R.id.web_app_container);
      if (webAppContainer == null) {
        id = R.id.web_app_container;
        break missingId;
      }
      LatoTextView webAppDescription = rootView.findViewById(R.id.web_app_description);
      if (webAppDescription == null) {
        id = R.id.web_app_description;
        break missingId;
      }
      ImageView webAppIcon = rootView.findViewById(R.id.web_app_icon);
      if (webAppIcon == null) {
        id = R.id.web_app_icon;
        break missingId;
      }
      LatoTextView webAppTitle = rootView.findViewById(R.id.web_app_title);
      if (webAppTitle == null) {
        id = R.id.web_app_title;
        break missingId;
      }
      // Returns only after all four lookups succeed; the cast throws ClassCastException if the
      // item's root is not a LinearLayout.
      return new ItemWebAppBinding((LinearLayout) rootView, webAppContainer, webAppDescription,
          webAppIcon, webAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
