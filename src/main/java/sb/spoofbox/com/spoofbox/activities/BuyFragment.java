/*
 * Lists purchasable credit products as generated buttons and runs their purchase through a billing
 * wrapper, then reports each completed purchase to the backend for verification. onCreate reads
 * the product ids from resources, and onStart opens a new billing client with those ids and asks
 * the API whether an account is required to buy. The wrapper calls back into this fragment: a SKU
 * list response fills the map and rebuilds the buttons, and purchase callbacks stop the progress
 * bar, consume owned items or send a verification payload. A tap on a button looks up its product
 * id in the map and starts the billing flow.
 */
package sb.spoofbox.com.spoofbox.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import sb.spoofbox.com.spoofbox.API.ApiCalls;
import sb.spoofbox.com.spoofbox.API.payloads.VerifyTransactionPayload;
import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.databinding.FragmentBuyBinding;
import sb.spoofbox.com.spoofbox.helpers.DeviceInfo;
import sb.spoofbox.com.spoofbox.helpers.MeasureHelper;
import sb.spoofbox.com.spoofbox.helpers.MyBillingClient;
import sb.spoofbox.com.spoofbox.helpers.StorageHelper;
import sb.spoofbox.com.spoofbox.helpers.StorageNamesHelper;
import sb.spoofbox.com.spoofbox.helpers.TaskDelegate;
import sb.spoofbox.com.spoofbox.models.MainViewModel;
import sb.spoofbox.com.spoofbox.models.UserCredentials;
import sb.spoofbox.com.spoofbox.widgets.LatoTextView;

//Fragment that lists the in-app products to buy credits
public class BuyFragment extends Fragment implements View.OnClickListener, MyBillingClient.MyBillingClientListener {

    /**
     * Product ids in resource order; the buttons follow this order, not the order of the SKU map.
     */
    private List<String> indentificators;
    private FragmentBuyBinding binding;
    private LinearLayout productsListLinearLayout;
    private static String TAG;
    /**
     * Prefix of every buy button tag; onClick recognises buy buttons by it and reads the product
     * id after the first underscore.
     */
    private final String BUY_BUTTON_TAG = "buyButtonTag";
    /**
     * Starts false, so buying is allowed until the API reports otherwise; it is set from the
     * account status request made in onStart.
     */
    private boolean isAccountMandatory = false;
    /**
     * Maps product id to SKU details; it is replaced as a whole on each SKU list response and read
     * by onClick and populateUIWithProducts.
     */
    private HashMap<String, SkuDetails> skuDetailsHashMap = new HashMap<>();

    private ApiCalls api;

    private MyBillingClient myBillingClient;

    public static BuyFragment newInstance() {
        return new BuyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is retained across configuration changes, so fields such as the
        // SKU map and the API object survive while the view is rebuilt.
        setRetainInstance(true);

        api = new ApiCalls(getActivity());

        TAG = BuyFragment.class.getName();

        // Get all the products ids from the resources
        indentificators = Arrays.asList(getResources().getStringArray(R.array.in_app_purchase_indentificators));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        binding = FragmentBuyBinding.inflate(inflater, group, false);
        View root = binding.getRoot();

        productsListLinearLayout = binding.buyItemsLinearLayout;
        Log.d("credits", productsListLinearLayout.toString());

        binding.facebook.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"))));

        binding.twitter.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplepage"))));

        return root;
    }

    @Override
    public void onClick(View view) {
        try {
            // When an account is required and no stored credentials can be read, a notice is shown
            // and nothing is bought.
            if (isAccountMandatory) {
                if (!isLoggedIn()) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getText(R.string.please_login_for_credits), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            String buttonTag = (String) view.getTag();
            if (buttonTag.contains(BUY_BUTTON_TAG)) {
                // For a tag like buyButtonTag_credits_100, split with limit 2 yields buyButtonTag
                // and credits_100, so underscores inside the id stay intact.
                String productId = buttonTag.split("_", 2)[1]; //Tag format: buyButtonTag_(productId)
                // The flow starts only once the SKU list has arrived; the progress bar is shown
                // either way.
                if (!skuDetailsHashMap.isEmpty()) {
                    myBillingClient.launchBillingFlow(skuDetailsHashMap.get(productId));
                }

                updateProgressbarVisibility(true);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(getActivity().getApplicationContext(), getResources().getText(R.string.errorunknown), Toast.LENGTH_LONG).show();
            updateProgressbarVisibility(false);
        }
    }

    //Check if the user is logged in the app by loading his credentials
    public boolean isLoggedIn(){
        UserCredentials model;
        try {
            model = (UserCredentials) StorageHelper.readObject(getActivity().getApplicationContext(), StorageNamesHelper.USER_CREDENTIALS);
        } catch (Exception exept) {
            exept.printStackTrace();
            model = null;
        }
        if(model==null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the connection of the client created by the latest onStart.
        if (myBillingClient != null) {
            myBillingClient.endConnection();
        }
        myBillingClient = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets updateProgressbarVisibility skip its work while no view
        // exists.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new client is created on every start with the product ids read in onCreate; its
        // callbacks arrive through the listener methods below.
        myBillingClient = new MyBillingClient(this.getContext(), this, indentificators);

        updateIsAccountMandatoryStatus();
    }

    private void updateIsAccountMandatoryStatus() {
        // The progress bar shown here is hidden by onSkuListResponse, not by this request's
        // callback.
        updateProgressbarVisibility(true);
        api.getUserNeedAnAccountStatus(new TaskDelegate() {
            @Override
            public void taskCompletionResult(Object o, String status) {
                // The result object is cast to Boolean before the status is checked; a status
                // other than success is shown to the user.
                isAccountMandatory = (Boolean) o;
                if (!status.equals("success")) {
                    Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void updateProgressbarVisibility(boolean isVisible) {
        // A local copy of the field is checked and used, so the field being nulled after the check
        // cannot affect this call.
        FragmentBuyBinding binding = this.binding;
        if (binding != null) {
            binding.buyFragmentProgressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the list from scratch: each product id, in resource order, gets one button if its
     * SKU details arrived, and ids without details are skipped.
     */
    private void populateUIWithProducts() {
        if (productsListLinearLayout != null) {
            productsListLinearLayout.removeAllViews();
        }

        for (String productId : indentificators) {
            SkuDetails productDetails = skuDetailsHashMap.get(productId);
            LinearLayout forButton=null;
            Log.d("buy","In the for in popupatUI");
            Log.d("buy","product details is "+productDetails);
            if (productDetails == null) {
                continue;
            }

            String productName = productDetails.getTitle();
            String productPrice = productDetails.getPrice();
            // Tablets get 50 dp tall buttons, other devices 40 dp.
            if(DeviceInfo.isTablet(getActivity()))
            {
                forButton=createButton(productName, productPrice, productId, 50);

            }
            else
            {
                forButton=createButton(productName, productPrice, productId, 40);
            }


            productsListLinearLayout.addView(forButton);
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        new MainViewModel(getActivity());

        Log.d("credit","now onresume");


    }
    /**
     * Builds one clickable row of the given height in dp, with a 20 dp side margin and a 10 dp
     * bottom margin. The row is tagged buyButtonTag_productId, handled by onClick, and holds a
     * centred bold white label.
     */
    private LinearLayout createButton(String productName, String productPrice, String productId,int sizeDp ) {
        Log.d("buy","in create button");
        int margin = (int) (20 * getActivity().getResources().getDisplayMetrics().density);
        LinearLayout linearLayout= new LinearLayout(getActivity().getApplicationContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MeasureHelper.convertDpToPixels(sizeDp, getActivity().getApplicationContext()));
        layoutParams.setMargins(margin, 0, margin, MeasureHelper.convertDpToPixels(10, getActivity().getApplicationContext()));
        linearLayout.setClickable(true);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.drawable.button_blue);
        linearLayout.setTag(BUY_BUTTON_TAG + "_" + productId);
        linearLayout.setOnClickListener(this);


        LatoTextView productNameTextView = new LatoTextView(getActivity().getApplicationContext());

        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(0, 0, 0, 0);
        productNameTextView.setLayoutParams(textViewLayoutParams);

        productNameTextView.setTextColor(Color.WHITE);
        productNameTextView.setGravity(Gravity.CENTER);

        productNameTextView.setTypeface(null, Typeface.BOLD);

        // For example, a title Credits and a price 1,99 give the label Credits, 1,99.
        String productNamePrice = productName + ", " + productPrice;
        productNameTextView.setText(productNamePrice);

        linearLayout.addView(productNameTextView);
        return linearLayout;
    }

    @Override
    public void onSkuListResponse(HashMap<String, SkuDetails> mapToProductDetails) {
        // The map replaces the old one entirely; the buttons are then rebuilt from it, and the
        // progress bar started in onStart is hidden.
        skuDetailsHashMap = mapToProductDetails;
        populateUIWithProducts();
        updateProgressbarVisibility(false);
    }

    @Override
    public void onPurchaseHistoryResponse(List<Purchase> purchasedItems) {
        // Earlier purchases are consumed only for a logged-in user, each through the billing
        // client.
        if (isLoggedIn()) {
            for (Purchase p : purchasedItems) {
                myBillingClient.consumePurchase(p);
            }
        }
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase, BillingResult billingResult) {
        try {
            Log.d("credit","now in onIabPurchaseFinihsed");
            Log.d("credit","payload "+purchase.getDeveloperPayload());
            Log.d("credit","signature "+purchase.getSignature());
            Log.d("credit","purchasetime "+purchase.getPurchaseTime());
            Log.d("credit","purchasestate "+purchase.getPurchaseState());
            Log.d("credit","orderId "+purchase.getOrderId());


            UserCredentials model;
            try {
                model = (UserCredentials) StorageHelper.readObject(getActivity(), StorageNamesHelper.USER_CREDENTIALS);
            } catch (Exception exept) {
                exept.printStackTrace();
                model = null;
            }


            // Defaults are sent when no credentials are stored or their id is not a number: user
            // id 0 and an empty secure id.
            int userId = 0;
            String secureId = "";



            // An ERROR response shows the billing debug message and sends nothing for
            // verification; any other code goes on to verification.
            if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR)
            {
                Toast.makeText(getActivity().getApplicationContext(), billingResult.getDebugMessage(), Toast.LENGTH_LONG).show();
                updateProgressbarVisibility(false);
            }
            else
            {
                try {
                    try {
                        userId = Integer.parseInt(model.getId());
                        secureId = model.getSecureid();
                    } catch (Exception exept) {
                        userId = 0;
                    }

                    MainViewModel mainViewModel = new MainViewModel(getActivity());
                    // The developer payload fills both the first and the seventh argument; the
                    // string 0 and the credentials fill the last three.
                    VerifyTransactionPayload verifyTransactionPayload = new VerifyTransactionPayload
                            (
                                    purchase.getDeveloperPayload(),
                                    purchase.getOrderId(),
                                    purchase.getPackageName(),
                                    purchase.getSku(),
                                    purchase.getPurchaseTime(),
                                    purchase.getPurchaseState(),
                                    purchase.getDeveloperPayload(),
                                    purchase.getSignature(),
                                    purchase.getPurchaseToken(),
                                    "0", secureId,
                                    userId
                            );

                    mainViewModel.VerifyTransaction(verifyTransactionPayload,
                            new TaskDelegate() {
                                @Override
                                public void taskCompletionResult(Object result, String errorMessage) {
                                    try {
                                        // An error message containing error hands the result to
                                        // the view model's error handling; otherwise a success
                                        // notice is shown. The progress bar is hidden after either
                                        // branch, even if showing the notice throws.
                                        if (errorMessage.contains("error")) {
                                            mainViewModel.ManipulateErrors(result);
                                        } else {
                                            Toast.makeText(getActivity().getApplicationContext(), getResources().getText(R.string.buy_ok), Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    updateProgressbarVisibility(false);
                                }
                            });

                } catch (Exception ex) {
                    ex.printStackTrace();
                    updateProgressbarVisibility(false);
                }
            }


        } catch (Exception exception) {
            exception.printStackTrace();
            updateProgressbarVisibility(false);
        }
    }

    @Override
    public void onPurchaseCancel() {
        updateProgressbarVisibility(false);
    }

    @Override
    public void onPurchaseAlreadyOwned() {

        // Asks the billing client for purchased items; the progress bar stops at once, without
        // waiting for them.
        myBillingClient.getPurchasedItems();
        updateProgressbarVisibility(false);
    }
}
