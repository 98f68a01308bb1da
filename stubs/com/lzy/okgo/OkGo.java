/*
 * Working replacement for OkGo (com.lzy.okgo), written for this project: the entry point the code
 * calls to describe a download. The transfer itself is done by OkHttp 3.14.9 (see
 * com.lzy.okserver.download.DownloadTask).
 */
package com.lzy.okgo;

import android.content.Context;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    /**
     * Plain OkHttp defaults with 10-second timeouts, unlike OkGo's 60-second client, and there is
     * no init() here to configure it.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** The running application: nothing in the app hands its context over, so it is asked of the platform. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
