/*
 * Stand-in for com.androidnetworking.error.ANError (see stubs/com/androidnetworking/AndroidNetworking):
 * the failure of one request.
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
