/*
 * Runs one GET request per instance through the AndroidNetworking library, and hands the body
 * string, or null on any error, to the ApiDelegate given at construction.
 */
package sb.spoofbox.com.spoofbox.API;

import android.os.AsyncTask;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public class ApiHelper extends AsyncTask<String, Void, Object>{
    public ApiDelegate delegate ;

    public ApiHelper(ApiDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }

    @Override
    protected Object doInBackground(String... strings) {
        // Only the first URL is used. getAsString queues the request and returns, so the library's
        // listener calls the delegate later, not onPostExecute.
        AndroidNetworking.get(strings[0])
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        delegate.callCompletionResult(response);
                    }
                    @Override
                    public void onError(ANError anError) {
                        delegate.callCompletionResult(null);
                    }
                });
        return null;
    }
}
