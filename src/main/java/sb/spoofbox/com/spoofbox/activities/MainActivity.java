/*
 * Hosts the main screen: tab buttons swap fresh fragments into the R.id.main container, and each
 * swap calls updateUI to bold the chosen tab's label. Login state comes from reading the stored
 * credentials object through StorageHelper, and it decides which of the login, account and logout
 * buttons show. The Buy fragment is added under the tag "tagCredits" so onActivityResult can find
 * it and forward purchase results to it. The terms button opens TermsActivity and finishes this
 * activity, and logging out clears the stored credentials and returns to the Login tab.
 */
package sb.spoofbox.com.spoofbox.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.databinding.ActivityMainBinding;
import sb.spoofbox.com.spoofbox.helpers.StorageHelper;
import sb.spoofbox.com.spoofbox.helpers.StorageNamesHelper;
import sb.spoofbox.com.spoofbox.models.UserCredentials;
import sb.spoofbox.com.spoofbox.widgets.LatoTextView;

public class MainActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance; each isLoggedIn call overwrites it, including
     * the calls made from updateUI, and a read that throws leaves it unchanged.
     */
    private static UserCredentials userCredentials;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();  //getting fragment manger from support lib.
        fragmentTransaction.replace(R.id.main, new AppsFragment());  //passing our fragment.

        // Order matters: when logged in, changeButtonsIfLoggedIn shows logout, then
        // updateUI(textApps) hides it again because only the Account tab shows it, leaving login
        // hidden, account visible and logout hidden.
        this.changeButtonsIfLoggedIn(isLoggedIn());
        updateUI(binding.textApps);

        binding.appsButton.setOnClickListener(v -> onAppsClick());
        binding.buyButton.setOnClickListener(v -> onBuyClick());
        binding.faqButton.setOnClickListener(v -> onFAQClick());
        binding.toolbar.termsButton.setOnClickListener(v -> onTermsClick());
        binding.freeButton.setOnClickListener(v -> onFreeClick());
        binding.loginButton.setOnClickListener(v -> onLoginClick());
        binding.accountButton.setOnClickListener(v -> onAccountClick());
        binding.toolbar.logOutButton.setOnClickListener(v -> onLogOutClick());

        fragmentTransaction.commit();  //save the changes.

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        passInAppPurchaseResultToBuyFragment(requestCode, resultCode, data);
    }

    private void passInAppPurchaseResultToBuyFragment(int requestCode, int resultCode, Intent data){
        // The tag matches the one onBuyClick uses; if no fragment holds it, the result is ignored.
        Fragment frag = getSupportFragmentManager().findFragmentByTag("tagCredits");
        if (frag != null){
            BuyFragment buyFragment = (BuyFragment) frag;
            buyFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    private Boolean isLoggedIn()
    {
        try {
            // Reads storage on every call, so the answer follows the latest write, such as the one
            // in onLogOutClick; a read error is printed and counted as logged out.
            userCredentials = (UserCredentials) StorageHelper.readObject(getApplicationContext(), StorageNamesHelper.USER_CREDENTIALS);
            return userCredentials != null;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each tab handler builds a new fragment, bolds its label and commits, so tapping the current
     * tab again replaces its fragment with a new instance.
     */
    public void onAppsClick (){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();  //getting fragment manger from support lib.
        fragmentTransaction.replace(R.id.main, new AppsFragment());  //passing our fragment.
        updateUI(binding.textApps);
        fragmentTransaction.commit();  //save the changes.
    }

    public void onBuyClick (){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();  //getting fragment manger from support lib.
        fragmentTransaction.replace(R.id.main, new BuyFragment(), "tagCredits");  //passing our fragment.
        updateUI(binding.textBuy);
        fragmentTransaction.commit();  //save the changes.
    }

    public void onFAQClick (){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();  //getting fragment manger from support lib.
        fragmentTransaction.replace(R.id.main, new FAQFragment());
        updateUI(binding.textFAQ);
        fragmentTransaction.commit();  //save the changes.
    }

    public void onTermsClick (){
        // Because this activity finishes, the back button in TermsActivity starts a new
        // MainActivity, which opens on the Apps tab.
        Intent intent = new Intent (this, TermsActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    public void onFreeClick (){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();  //getting fragment manger from support lib.
        fragmentTransaction.replace(R.id.main, new FreeFragment());
        updateUI(binding.textFree);
        fragmentTransaction.commit();  //save the changes.
    }

    public void onLoginClick (){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();  //getting fragment manger from support lib.
        fragmentTransaction.replace(R.id.main, new LoginFragment());
        updateUI(binding.textLogin);
        fragmentTransaction.commit();  //save the changes.
    }

    public void onAccountClick (){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();  //getting fragment manger from support lib.
        fragmentTransaction.replace(R.id.main, new AccountFragment());
        updateUI(binding.textAccount);
        fragmentTransaction.commit();  //save the changes.
    }

    public void onLogOutClick (){
        // Notifies AppsWebviewActivity before the stored credentials are cleared.
        AppsWebviewActivity.onLogout();
        try {
            // Writes null under the credentials key; a failed write is only printed, and the UI
            // still switches to the logged-out state below.
            StorageHelper.writeObject(getApplicationContext(), StorageNamesHelper.USER_CREDENTIALS, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        changeButtonsIfLoggedIn(false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();  //getting fragment manger from support lib.
        fragmentTransaction.replace(R.id.main, new LoginFragment());
        updateUI(binding.textLogin);
        fragmentTransaction.commit();  //save the changes.
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.logout_success),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets all six labels to the regular font before bolding the one passed in, so exactly one
     * label is bold after each call.
     */
    public void updateUI(LatoTextView clickedTextView){

        binding.textApps.setRegularFont();
        binding.textBuy.setRegularFont();
        binding.textFAQ.setRegularFont();
        binding.textFree.setRegularFont();
        binding.textLogin.setRegularFont();
        binding.textAccount.setRegularFont();

        clickedTextView.setBoldFont();

        // Logout shows only when logged in and on the Account tab: for a logged-in user, a tap on
        // Buy hides it and a tap on Account shows it. isLoggedIn reads storage again here.
        if(this.isLoggedIn() && clickedTextView.equals(binding.textAccount))
            this.updateLogoutButtonVisibility(true);
        else
            this.updateLogoutButtonVisibility(false);
    }

    private void updateAccountButtonVisibility(Boolean accountButtonVisibility){
        binding.accountButton.setVisibility(accountButtonVisibility ? View.VISIBLE : View.GONE);
    }
    private void updateLogoutButtonVisibility(Boolean logoutButtonVisibility){
        binding.toolbar.logOutButton.setVisibility(logoutButtonVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows either the login button or the account and logout pair; a following updateUI call may
     * hide logout again.
     */
    public void changeButtonsIfLoggedIn(boolean isLoggedIn) {
        if (isLoggedIn) {
            binding.loginButton.setVisibility(View.GONE);
            updateAccountButtonVisibility(true);
            updateLogoutButtonVisibility(true);
        } else {
            binding.loginButton.setVisibility(View.VISIBLE);
            updateAccountButtonVisibility(false);
            updateLogoutButtonVisibility(false);

        }
    }
}
