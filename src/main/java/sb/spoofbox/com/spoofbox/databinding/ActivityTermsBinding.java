/*
 * Holds typed references to the views of the activity_terms layout that TermsActivity uses: the
 * back button, a progress bar, a RelativeLayout named terms and the WebView for the terms page.
 * inflate hands the root to bind, which finds each child by id and throws a NullPointerException
 * naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;

public final class ActivityTermsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProgressBar pbProgessMain;

    @NonNull
    public final RelativeLayout terms;

    /**
     * TermsActivity loads the terms URL into this view.
     */
    @NonNull
    public final WebView webViewTerms;

    private ActivityTermsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ProgressBar pbProgessMain, @NonNull RelativeLayout terms,
            @NonNull WebView webViewTerms) {
        this.rootView = rootView;
        this.back = back;
        this.pbProgessMain = pbProgessMain;
        this.terms = terms;
        this.webViewTerms = webViewTerms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; with attachToParent true the root is added to parent here, so parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.activity_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Search order is back, pbProgessMain, terms, webViewTerms; id always holds the id being
        // searched, so a break reports the first missing view.
        missingId: {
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

            id = R.id.terms;
            RelativeLayout terms = rootView.findViewById(id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.webViewTerms;
            WebView webViewTerms = rootView.findViewById(id);
            if (webViewTerms == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout and, unlike the other fields, is not looked up.
            return new ActivityTermsBinding((RelativeLayout) rootView, back, pbProgessMain, terms,
                    webViewTerms);
        }
        // Turns the recorded id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
