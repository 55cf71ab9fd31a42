/*
 * Offers login and registration forms over one layout binding, checking the fields locally before
 * handing them to the main view model. Login needs only a non-blank email and password.
 * Registration also needs a well-formed email, matching passwords and the accepted-terms toggle,
 * and it stops at the first failed check with a notice.
 */
package sb.spoofbox.com.spoofbox.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.databinding.FragmentLoginBinding;
import sb.spoofbox.com.spoofbox.models.MainViewModel;

public class LoginFragment extends Fragment {

    FragmentLoginBinding binding;
    ViewGroup root;
    MainViewModel mainViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {
        binding = FragmentLoginBinding.inflate(inflater, group, false);
        root = binding.getRoot();
        mainViewModel =  new MainViewModel(getActivity());

        binding.loginButton.setOnClickListener(view -> onLoginClick());

        binding.registerButton.setOnClickListener(view -> onRegisterClick());

        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void onLoginClick() {
        // Views are looked up through root, which stays set after onDestroyView nulls the binding.
        EditText emailText = root.findViewById(R.id.emailLogin);
        EditText passwordText = root.findViewById(R.id.passwordLogin);

        if(isEmptyField(emailText) || isEmptyField(passwordText)){
            Toast.makeText(getActivity(), getString(R.string.empty_fields), Toast.LENGTH_LONG).show();
            return;
        }

        // Login sends the email and password as typed, without trimming, though blankness was
        // checked on trimmed text.
        mainViewModel.Login(emailText.getText().toString(),passwordText.getText().toString(),getActivity());

    }

    public void onRegisterClick() {
        EditText emailText = root.findViewById(R.id.emailRegister);
        EditText passwordText = root.findViewById(R.id.passwordRegister);
        EditText repeatPasswordText = root.findViewById(R.id.repeatPasswordRegister);
        ToggleButton checkBox = root.findViewById(R.id.checkBox);

        if(isEmptyField(emailText) || isEmptyField(passwordText) || isEmptyField(repeatPasswordText)){
            Toast.makeText(getActivity(), getString(R.string.empty_fields), Toast.LENGTH_LONG).show();
            return;
        }

        // The email is validated and registered trimmed.
        if(!isValidEmail(emailText.getText().toString().trim())){
            Toast.makeText(getActivity(), getString(R.string.invalid_email), Toast.LENGTH_LONG).show();
            return;
        }

        // Passwords are compared exactly and untrimmed, so a trailing space in one makes them
        // differ.
        if(!passwordText.getText().toString().equals(repeatPasswordText.getText().toString())){
            Toast.makeText(getActivity(), getString(R.string.repeat_password_correctly), Toast.LENGTH_LONG).show();
            return;
        }

        if(!checkBox.isChecked()){
            Toast.makeText(getActivity(), getString(R.string.must_accept_terms), Toast.LENGTH_LONG).show();
            return;
        }

        // Only a checked toggle reaches this call, so true is always passed for it.
        mainViewModel.Register(emailText.getText().toString().trim(),passwordText.getText().toString(),repeatPasswordText.getText().toString(),getActivity(),checkBox.isChecked());
    }

    public boolean isEmptyField(EditText editText){
        // Whitespace-only input counts as empty.
        return editText.getText().toString().trim().equals("");
    }

    public boolean isValidEmail(String email) {
        return email.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    }

}
