/*
 * Holds typed references to the views of the app_bar_main layout, the toolbar included in
 * activity_main. It can be inflated on its own, but ActivityMainBinding reaches it by calling bind
 * on the included view. bind looks up the four children by id and throws a NullPointerException
 * naming the first one missing.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.widgets.LatoTextView;

public final class AppBarMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LatoTextView latoTextView2;

    /**
     * MainActivity shows or hides this according to login state and the selected tab, and a click
     * on it logs out.
     */
    @NonNull
    public final RelativeLayout logOutButton;

    /**
     * A click here opens TermsActivity from MainActivity.
     */
    @NonNull
    public final RelativeLayout termsButton;

    @NonNull
    public final Toolbar toolbar2;

    private AppBarMainBinding(@NonNull RelativeLayout rootView,
            @NonNull LatoTextView latoTextView2, @NonNull RelativeLayout logOutButton,
            @NonNull RelativeLayout termsButton, @NonNull Toolbar toolbar2) {
        this.rootView = rootView;
        this.latoTextView2 = latoTextView2;
        this.logOutButton = logOutButton;
        this.termsButton = termsButton;
        this.toolbar2 = toolbar2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; when attachToParent is true the root is added to parent here, so
        // parent must be non-null.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Lookups run in field order, and each one sets id first so that a break leaves the
        // missing view's id for the message below.
        missingId: {
            id = R.id.latoTextView2;
            LatoTextView latoTextView2 = rootView.findViewById(id);
            if (latoTextView2 == null) {
                break missingId;
            }

            id = R.id.logOutButton;
            RelativeLayout logOutButton = rootView.findViewById(id);
            if (logOutButton == null) {
                break missingId;
            }

            id = R.id.termsButton;
            RelativeLayout termsButton = rootView.findViewById(id);
            if (termsButton == null) {
                break missingId;
            }

            id = R.id.toolbar2;
            Toolbar toolbar2 = rootView.findViewById(id);
            if (toolbar2 == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the included view must be one.
            return new AppBarMainBinding((RelativeLayout) rootView, latoTextView2, logOutButton,
                    termsButton, toolbar2);
        }
        // Reached only through a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
