/*
 * Holds typed references to the views of the activity_apps_webview layout. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up each required child by id and
 * builds the holder only when all of them are found. A missing view ends in a NullPointerException
 * naming that view's resource. The root itself, a RelativeLayout, also serves as the
 * activityAppsWebview field.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;

public final class ActivityAppsWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityAppsWebview;

    @NonNull
    public final Toolbar appToolbar;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProgressBar pbProgessMain;

    @NonNull
    public final ImageView toolbarImageView;

    @NonNull
    public final WebView webViewApps;

    private ActivityAppsWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityAppsWebview, @NonNull Toolbar appToolbar,
            @NonNull ImageView back, @NonNull ProgressBar pbProgessMain,
            @NonNull ImageView toolbarImageView, @NonNull WebView webViewApps) {
        this.rootView = rootView;
        this.activityAppsWebview = activityAppsWebview;
        this.appToolbar = appToolbar;
        this.back = back;
        this.pbProgessMain = pbProgessMain;
        this.toolbarImageView = toolbarImageView;
        this.webViewApps = webViewApps;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached to any view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppsWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the root is added by hand below; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_apps_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppsWebviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Lookups run in a fixed order and stop at the first missing view, so when several are
        // missing the exception names only the first.
        missingId: {
            // The root is the activityAppsWebview view, so it needs no lookup; a root of another
            // type fails this cast with ClassCastException.
            RelativeLayout activityAppsWebview = (RelativeLayout) rootView;

            id = R.id.appToolbar;
            Toolbar appToolbar = rootView.findViewById(id);
            if (appToolbar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.pbProgessMain;
            ProgressBar pbProgessMain = rootView.findViewById(id);
            if (pbProgessMain == null) {
                break missingId;
            }

            id = R.id.toolbarImageView;
            ImageView toolbarImageView = rootView.findViewById(id);
            if (toolbarImageView == null) {
                break missingId;
            }

            id = R.id.webViewApps;
            WebView webViewApps = rootView.findViewById(id);
            if (webViewApps == null) {
                break missingId;
            }

            return new ActivityAppsWebviewBinding((RelativeLayout) rootView, activityAppsWebview,
                    appToolbar, back, pbProgessMain, toolbarImageView, webViewApps);
        }
        // getResourceName turns the failing id left in id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
