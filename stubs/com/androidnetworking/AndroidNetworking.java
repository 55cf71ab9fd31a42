/*
 * Stand-in for the Fast Android Networking library (com.androidnetworking), which no registry here
 * serves: only what API/ApiHelper calls, written for this project. It does the real work: an HTTP(S)
 * GET with java.net.HttpURLConnection on its own thread, answered on the main looper.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AndroidNetworking {

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static class GetRequest {
        private final String url;

        GetRequest(String url) {
            this.url = url;
        }

        public GetRequest build() {
            return this;
        }

        /**
         * The body of a 2xx answer goes to onResponse; any other answer or an I/O failure to
         * onError. The listener runs on the main looper.
         */
        public void getAsString(StringRequestListener listener) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Runnable answer;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        int code = connection.getResponseCode();
                        if (code / 100 == 2) {
                            String body;
                            try (InputStream in = connection.getInputStream()) {
                                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                            }
                            answer = () -> listener.onResponse(body);
                        } else {
                            ANError error = new ANError("HTTP " + code);
                            answer = () -> listener.onError(error);
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    ANError error = new ANError(e);
                    answer = () -> listener.onError(error);
                }
                mainHandler.post(answer);
            }).start();
        }
    }
}
