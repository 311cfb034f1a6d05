/*
 * Runs form POST requests on one OkHttp client and hands each result to a callback on the main
 * thread. execute flattens a request bean into form fields through Gson and returns the raw reply,
 * and data unwraps its code/data envelope. Both public post methods go through the private post,
 * which differs only in whether that envelope is checked first.
 */
package com.garrino.framework.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.garrino.framework.http.interfaces.HttpResultInterface;
import com.garrino.framework.http.interfaces.HttpResultZhuanjiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a request bean's fields as a form and calls back on the main thread.
 */
public class OkHttpUtil {
    /**
     * One client for every request, so all of them share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Posts the bean's non-null fields as a form and returns the reply's text.
     */
    public static String execute(String url, Object bean) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Gson leaves out null fields by default, so an unset String field adds no form entry,
        // while primitive fields are always posted.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
            form.add(field.getKey(), field.getValue().getAsString());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // Any status outside 200..299 becomes an HttpError naming the code; a 500 reply, for
            // example, gives the message with (500).
            if (!response.isSuccessful()) {
                throw new HttpError("服务器错误(" + response.code() + ")");
            }
            return response.body().string();
        }
    }

    /**
     * @return the data of a reply whose code is 0
     * @throws HttpError with the reply's message for any other code
     */
    public static String data(String reply) throws HttpError {
        JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
        if (json.get("code").getAsInt() != 0) {
            throw new HttpError(json.get("message").getAsString());
        }
        // Example: {"code":0,"data":{"a":1}} returns {"a":1} as JSON text, and a code-0 reply
        // without data returns an empty string.
        return json.has("data") ? json.get("data").toString() : "";
    }

    /**
     * The url is computed off the main thread, so it may itself need a request.
     */
    public static void post(Callable<String> url, Object bean, final HttpResultInterface callback) {
        post(url, bean, true, new HttpResultZhuanjiInterface() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(HttpError error) {
                callback.onFailed(error);
            }
        });
    }

    public static void post(Callable<String> url, Object bean, HttpResultZhuanjiInterface callback) {
        post(url, bean, false, callback);
    }

    private static void post(final Callable<String> url, final Object bean, final boolean checkCode,
                             final HttpResultZhuanjiInterface callback) {
        // Built with the main looper, so every callback runs on the main thread whatever thread
        // called post.
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.dispatcher().executorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // url.call() runs here on the worker thread, so it may block; an exception it
                    // throws ends in onFailed like a network error.
                    String reply = execute(url.call(), bean);
                    final String result = checkCode ? data(reply) : reply;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    // An HttpError keeps its own message, whether a status or a server message;
                    // anything else, such as a socket error or an unparsable reply, gets the
                    // generic retry message.
                    final HttpError error = e instanceof HttpError ? (HttpError) e : new HttpError("网络连接失败，请稍后重试");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(error);
                        }
                    });
                }
            }
        });
    }
}
