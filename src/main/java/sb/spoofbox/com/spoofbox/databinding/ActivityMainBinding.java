/*
 * Holds typed references to the views of the activity_main layout used by MainActivity: the six
 * tab buttons with their LatoTextView labels, the R.id.main fragment container, a progress bar and
 * the included toolbar. inflate passes the inflated root to bind, which looks up each child by id
 * in a fixed order. It stops at the first missing child and throws a NullPointerException that
 * names it. The toolbar is wrapped in its own AppBarMainBinding, so that class checks the views
 * inside it.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.widgets.LatoTextView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout accountButton;

    @NonNull
    public final RelativeLayout appsButton;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final RelativeLayout buyButton;

    @NonNull
    public final RelativeLayout faqButton;

    @NonNull
    public final RelativeLayout freeButton;

    /**
     * Hidden by MainActivity while logged in.
     */
    @NonNull
    public final RelativeLayout loginButton;

    /**
     * The container MainActivity swaps its fragments into.
     */
    @NonNull
    public final FrameLayout main;

    @NonNull
    public final ProgressBar pbProgessMain;

    /**
     * Compared with equals in MainActivity.updateUI to decide whether the logout button shows.
     */
    @NonNull
    public final LatoTextView textAccount;

    @NonNull
    public final LatoTextView textApps;

    @NonNull
    public final LatoTextView textBuy;

    @NonNull
    public final LatoTextView textFAQ;

    @NonNull
    public final LatoTextView textFree;

    @NonNull
    public final LatoTextView textLogin;

    /**
     * Nested binding for the included app bar; MainActivity reaches termsButton and logOutButton
     * through it.
     */
    @NonNull
    public final AppBarMainBinding toolbar;

    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout accountButton,
            @NonNull RelativeLayout appsButton, @NonNull LinearLayout buttonsLayout,
            @NonNull RelativeLayout buyButton, @NonNull RelativeLayout faqButton,
            @NonNull RelativeLayout freeButton, @NonNull RelativeLayout loginButton,
            @NonNull FrameLayout main, @NonNull ProgressBar pbProgessMain,
            @NonNull LatoTextView textAccount, @NonNull LatoTextView textApps,
            @NonNull LatoTextView textBuy, @NonNull LatoTextView textFAQ,
            @NonNull LatoTextView textFree, @NonNull LatoTextView textLogin,
            @NonNull AppBarMainBinding toolbar) {
        this.rootView = rootView;
        this.accountButton = accountButton;
        this.appsButton = appsButton;
        this.buttonsLayout = buttonsLayout;
        this.buyButton = buyButton;
        this.faqButton = faqButton;
        this.freeButton = freeButton;
        this.loginButton = loginButton;
        this.main = main;
        this.pbProgessMain = pbProgessMain;
        this.textAccount = textAccount;
        this.textApps = textApps;
        this.textBuy = textBuy;
        this.textFAQ = textFAQ;
        this.textFree = textFree;
        this.textLogin = textLogin;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached until MainActivity passes it to
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView here rather than by the inflater; a true value
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Every lookup stores its id in id before searching, so break missingId leaves the failing
        // id for the message after the block. For example, if textBuy is missing, id holds
        // R.id.textBuy and the exception names that resource.
        missingId: {
            id = R.id.accountButton;
            RelativeLayout accountButton = rootView.findViewById(id);
            if (accountButton == null) {
                break missingId;
            }

            id = R.id.appsButton;
            RelativeLayout appsButton = rootView.findViewById(id);
            if (appsButton == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = rootView.findViewById(id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.buyButton;
            RelativeLayout buyButton = rootView.findViewById(id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.faqButton;
            RelativeLayout faqButton = rootView.findViewById(id);
            if (faqButton == null) {
                break missingId;
            }

            id = R.id.freeButton;
            RelativeLayout freeButton = rootView.findViewById(id);
            if (freeButton == null) {
                break missingId;
            }

            id = R.id.loginButton;
            RelativeLayout loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.main;
            FrameLayout main = rootView.findViewById(id);
            if (main == null) {
                break missingId;
            }

            id = R.id.pbProgessMain;
            ProgressBar pbProgessMain = rootView.findViewById(id);
            if (pbProgessMain == null) {
                break missingId;
            }

            id = R.id.textAccount;
            LatoTextView textAccount = rootView.findViewById(id);
            if (textAccount == null) {
                break missingId;
            }

            id = R.id.textApps;
            LatoTextView textApps = rootView.findViewById(id);
            if (textApps == null) {
                break missingId;
            }

            id = R.id.textBuy;
            LatoTextView textBuy = rootView.findViewById(id);
            if (textBuy == null) {
                break missingId;
            }

            id = R.id.textFAQ;
            LatoTextView textFAQ = rootView.findViewById(id);
            if (textFAQ == null) {
                break missingId;
            }

            id = R.id.textFree;
            LatoTextView textFree = rootView.findViewById(id);
            if (textFree == null) {
                break missingId;
            }

            id = R.id.textLogin;
            LatoTextView textLogin = rootView.findViewById(id);
            if (textLogin == null) {
                break missingId;
            }

            // The toolbar is found as a plain View because it is the root of an included layout,
            // and is then handed to AppBarMainBinding.bind.
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // This can throw its own NullPointerException if a view inside the toolbar layout,
            // such as logOutButton, is missing.
            AppBarMainBinding binding_toolbar = AppBarMainBinding.bind(toolbar);

            // The root is cast to RelativeLayout, so a layout whose root is another type fails
            // here.
            return new ActivityMainBinding((RelativeLayout) rootView, accountButton, appsButton,
                    buttonsLayout, buyButton, faqButton, freeButton, loginButton, main,
                    pbProgessMain, textAccount, textApps, textBuy, textFAQ, textFree, textLogin,
                    binding_toolbar);
        }
        // Reached only through a break, with id holding the id of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
