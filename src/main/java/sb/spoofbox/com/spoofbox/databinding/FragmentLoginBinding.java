/*
 * Wraps the fragment_login layout, which puts login and register inputs under one FrameLayout
 * root: email and password EditTexts for each, a repeat-password EditText, a ToggleButton, and two
 * FrameLayouts named loginButton and registerButton. bind looks up all eight views by ID and
 * either returns a complete binding or throws for the first one absent. Both inflate overloads
 * finish in bind, so every instance has passed those checks.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named checkBox but typed as ToggleButton; the view with this ID must be a ToggleButton or the
   * lookup's implicit cast throws.
   */
  @NonNull
  public final ToggleButton checkBox;

  @NonNull
  public final EditText emailLogin;

  @NonNull
  public final EditText emailRegister;

  /**
   * Typed as FrameLayout, as is registerButton, so only View and ViewGroup members are available
   * on them without a further cast.
   */
  @NonNull
  public final FrameLayout loginButton;

  @NonNull
  public final EditText passwordLogin;

  @NonNull
  public final EditText passwordRegister;

  @NonNull
  public final FrameLayout registerButton;

  @NonNull
  public final EditText repeatPasswordRegister;

  /**
   * Private; bind is the only caller and passes the views in alphabetical ID order, which is also
   * the order of the lookups.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull ToggleButton checkBox,
      @NonNull EditText emailLogin, @NonNull EditText emailRegister,
      @NonNull FrameLayout loginButton, @NonNull EditText passwordLogin,
      @NonNull EditText passwordRegister, @NonNull FrameLayout registerButton,
      @NonNull EditText repeatPasswordRegister) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.emailLogin = emailLogin;
    this.emailRegister = emailRegister;
    this.loginButton = loginButton;
    this.passwordLogin = passwordLogin;
    this.passwordRegister = passwordRegister;
    this.registerButton = registerButton;
    this.repeatPasswordRegister = repeatPasswordRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; with false the call returns the login layout's root for
    // bind. If attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if emailRegister and passwordLogin are both missing, bind
      // stops at emailRegister, the third lookup, and passwordLogin is never checked.
      ToggleButton checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }
      EditText emailLogin = rootView.findViewById(R.id.emailLogin);
      if (emailLogin == null) {
        id = R.id.emailLogin;
        break missingId;
      }
      EditText emailRegister = rootView.findViewById(R.id.emailRegister);
      if (emailRegister == null) {
        id = R.id.emailRegister;
        break missingId;
      }
      FrameLayout loginButton = rootView.findViewById(R.id.loginButton);
      if (loginButton == null) {
        id = R.id.loginButton;
        break missingId;
      }
      EditText passwordLogin = rootView.findViewById(R.id.passwordLogin);
      if (passwordLogin == null) {
        id = R.id.passwordLogin;
        break missingId;
      }
      EditText passwordRegister = rootView.findViewById(R.id.passwordRegister);
      if (passwordRegister == null) {
        id = R.id.passwordRegister;
        break missingId;
      }
      FrameLayout registerButton = rootView.findViewById(R.id.registerButton);
      if (registerButton == null) {
        id = R.id.registerButton;
        break missingId;
      }
      EditText repeatPasswordRegister = rootView.findViewById(R.id.repeatPasswordRegister);
      if (repeatPasswordRegister == null) {
        id = R.id.repeatPasswordRegister;
        break missingId;
      }
      // All eight views were found; the root cast throws ClassCastException for a non-FrameLayout
      // root.
      return new FragmentLoginBinding((FrameLayout) rootView, checkBox, emailLogin, emailRegister,
          loginButton, passwordLogin, passwordRegister, registerButton, repeatPasswordRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
