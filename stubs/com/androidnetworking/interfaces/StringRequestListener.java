/*
 * Stand-in for com.androidnetworking.interfaces.StringRequestListener (see
 * stubs/com/androidnetworking/AndroidNetworking): how a request answers.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
