/*
 * Sits between the activities and ApiCalls. Each screen method shows the activity's pbProgessMain
 * spinner, starts a request with a TaskDelegate callback, and returns at once whatever URL
 * ApiCalls gives back. The callback later hides the spinner. Any status string containing "error"
 * counts as failure, and the result is then expected to be a list of messages shown as a toast.
 * Successful login and registration save the result as the user credentials, start MainActivity in
 * a new task and finish the current screen.
 */
package sb.spoofbox.com.spoofbox.models;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONObject;

import sb.spoofbox.com.spoofbox.API.ApiCalls;
import sb.spoofbox.com.spoofbox.API.payloads.VerifyTransactionPayload;
import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.activities.AppsWebviewActivity;
import sb.spoofbox.com.spoofbox.activities.MainActivity;
import sb.spoofbox.com.spoofbox.helpers.StorageHelper;
import sb.spoofbox.com.spoofbox.helpers.StorageNamesHelper;
import sb.spoofbox.com.spoofbox.helpers.TaskDelegate;

public class MainViewModel {

    private Context context;
    private ApiCalls api;
    /**
     * Holds the string form of the latest successful result from the terms, account, free or fetch
     * requests.
     */
    private String HTML;

    public MainViewModel(Context context) {
        this.context = context;
        this.api = new ApiCalls(context);
    }
    public String getUID(){
        return api.getUID();
    }
    //Function that uses verifyTransaction from apiCalls
    public void VerifyTransaction(VerifyTransactionPayload payload, TaskDelegate taskDelegate)
    {
        api.verifyTransaction(taskDelegate, payload);
    }
    //Function that gives an user readable feedback if there are errors
    public void ManipulateErrors(Object result){
         // The unchecked cast requires error results to be an ArrayList<String>. Anything else
         // throws ClassCastException, which each caller's catch logs.
         ArrayList<String> res = (ArrayList<String>)result;

        // Messages are joined with a blank line between them and none after the last one: ["Bad
        // email", "Short password"] becomes "Bad email\n\nShort password". An empty list shows no
        // toast.
        if (!res.isEmpty()){
            String errorsString ="";
            for (int i=0; i<res.size();i++)
            {
                if (i == res.size()-1) {
                    errorsString += res.get(i);
                }
                else
                {
                    errorsString += res.get(i) + "\n\n";
                }
            }
            Toast.makeText(context, errorsString, Toast.LENGTH_LONG).show();
        }
    }
    //Return the url or the html of a webview for the terms
    public String GetTerms(Activity activity) {
        ProgressBar progress = activity.findViewById(R.id.pbProgessMain);
        // The spinner is shown before the request and hidden at the end of the callback after
        // either outcome, even if handling threw.
        progress.setVisibility(View.VISIBLE);
        String url = api.getTerms(new TaskDelegate() {
                @Override
                public void taskCompletionResult(Object result, String statusResult) {
                            Log.d("progress", "in taskcompletionresult " + progress.getVisibility());
                            try {
                                // A null statusResult throws here and is caught, so the spinner is
                                // still hidden.
                                if (statusResult.contains("error")) {
                                    ManipulateErrors(result);
                                }
                                else
                                {
                                    HTML = result.toString();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            progress.setVisibility(View.GONE);
                }});
        // This URL is whatever ApiCalls returns synchronously; it does not depend on how the
        // callback turns out.
        Log.d("url", "The url in MainViewModel is " + url);
        return url;
    }
    //Fetch the html from a fetching webview for parsing
    public String fetchWebViewContent(Activity activity, String urlParams) {
        // Unlike the other Get methods, this one shows no spinner and does not use activity.
        String url = api.fetchWebViewContent(new TaskDelegate() {
                @Override
                public void taskCompletionResult(Object result, String statusResult) {
                    try {
                        if (statusResult.contains("error")) {
                            ManipulateErrors(result);
                        }
                        else
                        {
                            HTML = result.toString();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }}, urlParams);

        return url;
    }
    //Return the url or the html of a webview for the user's account
    public String GetAccount(Activity activity) {
        ProgressBar progress = activity.findViewById(R.id.pbProgessMain);
        progress.setVisibility(View.VISIBLE);
        String url = api.getAccount(new TaskDelegate() {
            @Override
            public void taskCompletionResult(Object result, String statusResult) {
                try {
                    if (statusResult.contains("error")) {
                        ManipulateErrors(result);
                    }
                    else
                    {
                        HTML = result.toString();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                progress.setVisibility(View.GONE);
            }});
        Log.d("url", "The url in MainViewModel is " + url);
        return url;
    }

    //Return the url for the faq webview
    public String GetFAQ(Activity activity) {

        ProgressBar progress = activity.findViewById(R.id.pbProgessMain);
        progress.setVisibility(View.VISIBLE);

        String url = api.getFAQ((result, statusResult) -> {

            try {
                if (statusResult.contains("error")) {
                    ManipulateErrors(result);
                } else {
                    // A successful result is cast to JSONObject but not stored. A result of
                    // another type throws inside the try and is only logged.
                    JSONObject jsonResult = (JSONObject) result;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            progress.setVisibility(View.GONE);
        });

        return url;
    }
    //Return the url or the html of a webview for the data behind spoofbox
    public String GetFree(Activity activity) {
        ProgressBar progress = activity.findViewById(R.id.pbProgessMain);
        progress.setVisibility(View.VISIBLE);
        Log.d("progress", "STRAT just made the progresbar " + progress.getVisibility());
        String url = api.getFree(new TaskDelegate() {
            @Override
            public void taskCompletionResult(Object result, String statusResult) {
                Log.d("progress", "in taskcompletionresult " + progress.getVisibility());
                try {
                    if (statusResult.contains("error")) {
                        ManipulateErrors(result);
                    }
                    else
                    {
                        HTML = result.toString();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                progress.setVisibility(View.GONE);
            }});
        Log.d("url", "The url in MainViewModel is " + url);
        return url;
    }
    //Return the url or the html of a webview for turning on and off on your device
    public String GetOnOff(Activity activity, TaskDelegate taskDelegate) {
        ProgressBar progress = activity.findViewById(R.id.pbProgessMain);
        progress.setVisibility(View.VISIBLE);
        // Only successes are passed on to the caller's delegate. On error the caller gets the
        // toast and no callback.
        String url = api.getAppsOnOff(new TaskDelegate() {
            @Override
            public void taskCompletionResult(Object result, String statusResult) {
                try {
                    if (statusResult.contains("error")) {
                        ManipulateErrors(result);
                    }
                    else
                    {
                        taskDelegate.taskCompletionResult(result, statusResult);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                progress.setVisibility(View.GONE);
            }});
        return url;
    }
    //Register user using Apicalls
    public void Register(String mail, String pass, String repeatPass,Activity activity, Boolean Agreed) {
        // Runs before the request is sent, whatever the request's outcome.
        AppsWebviewActivity.onLogout();
        activity.findViewById(R.id.pbProgessMain).setVisibility(View.VISIBLE);
        api.register(new TaskDelegate() {
            @Override
            public void taskCompletionResult(Object result, String statusResult) {
                try {
                        Log.d("register","sttausresult"+ statusResult);
                        if(statusResult.contains("error")) {
                            ManipulateErrors(result);
                        } else {
                            // The result is serialized as it is, so it must be Serializable. A
                            // failed write throws IOException, which is caught before MainActivity
                            // starts, so the user stays on this screen.
                            StorageHelper.writeObject(context, StorageNamesHelper.USER_CREDENTIALS, result);
                            Log.d("username",result.toString());
                            Log.d("register", "Everything ok in mainviewmodel");
                            Intent intent = new Intent(activity, MainActivity.class);
                            // The flag is needed because startActivity is called on the stored
                            // context, which need not be an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            // Finishing this screen keeps the user from navigating back to it from
                            // MainActivity.
                            activity.finish();
                        }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                activity.findViewById(R.id.pbProgessMain).setVisibility(View.GONE);
            }
        }, mail, pass, repeatPass,Agreed);
    }
    //Login user using the api
    public void Login(String email, String password, Activity activity) {
        // Follows the same flow as Register: an error list becomes a toast; otherwise the
        // credentials are saved before MainActivity starts.
        AppsWebviewActivity.onLogout();
        activity.findViewById(R.id.pbProgessMain).setVisibility(View.VISIBLE);
        api.login(new TaskDelegate() {
            @Override
            public void taskCompletionResult(Object result, String statusResult) {
                try {

                    if (statusResult.contains("error")) {
                        ManipulateErrors(result);
                    } else {
                        Log.d("username",result.toString());
                        Log.d("LoginActivity", "now writing the user credentials " + result);
                        StorageHelper.writeObject(context, StorageNamesHelper.USER_CREDENTIALS, result);
                        Log.d("login", "Trying to start an intent");
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        activity.finish();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                activity.findViewById(R.id.pbProgessMain).setVisibility(View.GONE);
            }
        }, email, password);
    }
}
