/*
 * All requests share one OkHttpClient, one Handler on the main looper and one Gson. The public get
 * and post methods only build a Request and pass it to enqueue. enqueue calls beforeCall on the
 * caller's thread, runs the call on OkHttp's threads and posts exactly one of onResponse or
 * onError back to the main thread. The callback's target type is captured from its subclass
 * declaration when the callback is constructed.
 */
package com.qualara.gamebox.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends GET (query) and POST (form) requests with a parameter map and answers the callback on the
 * main thread, with the JSON body parsed by Gson into the callback's type argument (a String type
 * argument gets the raw body). The map is read before this method returns, so callers may reuse it.
 */
public class OkHttpClientManager {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static void getAsyn(String url, ResultCallback<?> callback) {
        getAsyn(url, callback, null);
    }

    public static void getAsyn(String url, ResultCallback<?> callback, Map<String, ?> params) {
        // HttpUrl.get throws IllegalArgumentException on a malformed URL, on the caller's thread,
        // before any callback method runs.
        okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                // addQueryParameter percent-encodes both key and value; a map {page=2} on .../list
                // gives .../list?page=2.
                builder.addQueryParameter(param.getKey(), valueOf(param.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    public static void postAsyn(String url, ResultCallback<?> callback) {
        postAsyn(url, callback, null);
    }

    public static void postAsyn(String url, ResultCallback<?> callback, Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                // Values are form-encoded into the body; with no params the POST still sends an
                // empty form body.
                form.add(param.getKey(), valueOf(param.getValue()));
            }
        }
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    // A null value (e.g. a signed-out user's name) is sent as an empty field.
    private static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static <T> void enqueue(final Request request, final ResultCallback<T> callback) {
        Call call = client.newCall(request);
        // Hands the Call to the callback on the calling thread, before the request is queued.
        callback.beforeCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(request, e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is turned into an IOException, so it reaches onError
                    // through the same catch as a parse failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + request.url());
                    }
                    // The body can be read only once; it is read here, on the OkHttp thread and
                    // never on the main thread.
                    String body = response.body().string();
                    // With a String target the raw text is passed through unparsed. Otherwise Gson
                    // maps the JSON to mType, and an empty body gives null, which is why callers
                    // check the result for null.
                    T result = callback.mType == String.class ? (T) body : gson.fromJson(body, callback.mType);
                    // The lambda captures the already-parsed result, so the main thread only
                    // delivers it.
                    handler.post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    handler.post(() -> callback.onError(request, e));
                } finally {
                    // Closing in finally releases the connection whether parsing succeeded or
                    // threw.
                    response.close();
                }
            }
        });
    }

    public abstract static class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            mType = typeArgument(getClass());
        }

        // The T of the nearest superclass written as ResultCallback<T> (anonymous or named subclass).
        private static Type typeArgument(Class<?> subclass) {
            // Walks up from the concrete class until its parent is ResultCallback itself. For B
            // extends A, where A extends ResultCallback<Foo>, the walk stops at A and reads Foo.
            while (subclass.getSuperclass() != ResultCallback.class) {
                subclass = subclass.getSuperclass();
            }
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                return ((ParameterizedType) superclass).getActualTypeArguments()[0];
            }
            // A raw subclass with no type argument falls back to Object, so Gson parses into
            // generic maps and lists.
            return Object.class;
        }

        public void beforeCall(Call call) {
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
