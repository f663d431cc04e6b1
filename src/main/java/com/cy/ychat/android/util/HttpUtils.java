/*
 * Builds GET and JSON POST requests against Consts.SERVER_URL and runs them on one shared
 * OkHttpClient. enqueue handles both transport failures and HTTP answers and sends everything
 * through deliver, the single place that switches to the main thread and calls the callback. GET
 * requests pick up the stored token; POST requests do not.
 */
package com.cy.ychat.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the app's server. Answers are parsed by Gson into the callback's type argument and
 * handed to the callback on the main thread: onResponse or onError, then always onFinish.
 */
public class HttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final Gson sGson = new Gson();

    public static abstract class ResultCallback<T> {
        /**
         * Read from the subclass's generic superclass, so a callback must be created as a subclass
         * with a concrete type argument: new ResultCallback<UserInfo>() {...} gives UserInfo,
         * while a raw subclass throws ClassCastException here.
         */
        final Type mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

        public abstract void onError(Call call, Exception e);

        public abstract void onResponse(Call call, T result);

        public abstract void onFinish();
    }

    public static class RequestParams {
        /**
         * Insertion order is kept, so query parameters appear in the order they were added; adding
         * a key twice keeps its first position but takes the later value.
         */
        private final Map<String, String> mParams = new LinkedHashMap<>();

        public RequestParams() {
        }

        public RequestParams(String key, Object value) {
            add(key, value);
        }

        public RequestParams add(String key, Object value) {
            // String.valueOf makes add("page", 2) store "2", and a null value store "null".
            mParams.put(key, String.valueOf(value));
            return this;
        }
    }

    /** A path relative to Consts.SERVER_URL, resolved now; an absolute url stays as it is. */
    public static String url(String path) {
        // Standard URL resolution: with a base path of /api/, "user/info" becomes /api/user/info,
        // while "/user/info" replaces the base path.
        return HttpUrl.get(Consts.SERVER_URL).resolve(path).toString();
    }

    public static void postJson(String url, Object body, ResultCallback callback) {
        Request request = new Request.Builder()
                .url(url(url))
                .post(RequestBody.create(JSON, sGson.toJson(body)))
                .build();
        enqueue(request, callback);
    }

    public static void get(Context context, String url, ResultCallback callback) {
        get(context, url, new RequestParams(), callback);
    }

    /** Adds the stored token unless the params carry one. */
    public static void get(Context context, String url, RequestParams params, ResultCallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url(url)).newBuilder();
        String token = DataManager.getInstance().readToken(context);
        // A token the caller put in params wins, and with no stored token the parameter is left
        // out.
        if (!params.mParams.containsKey("token") && token != null) {
            builder.addQueryParameter("token", token);
        }
        for (Map.Entry<String, String> param : params.mParams.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    private static void enqueue(Request request, final ResultCallback callback) {
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status such as 500 becomes IOException "HTTP 500" and goes to
                    // onError, as a network failure does.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // A body that Gson cannot parse into mType throws here and is also sent to
                    // onError.
                    deliver(callback, call, sGson.fromJson(response.body().string(), callback.mType), null);
                } catch (Exception e) {
                    deliver(callback, call, null, e);
                } finally {
                    // Closing in finally frees the connection whichever branch ran.
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliver(final ResultCallback callback, final Call call, final Object result, final Exception e) {
        // Anything that onResponse, onError or onFinish throws happens on the main thread, outside
        // the try in enqueue.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    callback.onResponse(call, result);
                } else {
                    callback.onError(call, e);
                }
                callback.onFinish();
            }
        });
    }
}
