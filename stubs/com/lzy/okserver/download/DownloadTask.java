/*
 * Working replacement for OkServer's DownloadTask (com.lzy.okserver.download), written for this
 * project: downloads one file over OkHttp 3.14.9 into the download folder, resuming a partial file
 * with a Range request, and reports WAITING, LOADING, PAUSE, ERROR and FINISH to its listeners on
 * the main thread, saving its Progress through DownloadManager.
 */
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask implements Runnable, Comparable<DownloadTask> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile boolean removed;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.put(listener.tag, listener);
        return this;
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        removed = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        // start() saves the Progress itself, so a task that was never saved still starts;
        // OkServer's DownloadTask throws IllegalStateException in that case.
        save();
        post(listener -> listener.onStart(progress));
        post(listener -> listener.onProgress(progress));
        OkDownload.getInstance().executor.execute(this);
    }

    public void pause() {
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().executor.remove(this);
            progress.status = Progress.PAUSE;
            save();
            post(listener -> listener.onProgress(progress));
        } else if (progress.status == Progress.LOADING) {
            // the download loop sees this, stops, saves and reports
            progress.status = Progress.PAUSE;
        }
    }

    public void remove(boolean deleteFile) {
        removed = true;
        pause();
        if (deleteFile) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().forget(progress.tag);
        post(listener -> listener.onRemove(progress));
        MAIN.post(listeners::clear);
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        progress.status = Progress.LOADING;
        File file = new File(progress.filePath);
        progress.currentSize = file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder().url(progress.url);
        if (progress.currentSize > 0) {
            builder.header("Range", "bytes=" + progress.currentSize + "-");
        }
        try (Response response = OkGo.getOkHttpClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            boolean append = response.code() == 206;
            if (!append) {
                progress.currentSize = 0;
            }
            long length = response.body().contentLength();
            progress.totalSize = length < 0 ? -1 : progress.currentSize + length;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                long lastTime = SystemClock.elapsedRealtime();
                long lastSize = progress.currentSize;
                int n;
                while (progress.status == Progress.LOADING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    progress.currentSize += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastTime >= 300) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                        progress.fraction = fraction();
                        lastTime = now;
                        lastSize = progress.currentSize;
                        post(listener -> listener.onProgress(progress));
                    }
                }
            }
            progress.speed = 0;
            if (progress.status != Progress.LOADING) {
                // paused or removed while loading
                progress.fraction = fraction();
                if (!removed) {
                    save();
                    post(listener -> listener.onProgress(progress));
                }
                return;
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            progress.status = Progress.FINISH;
            save();
            post(listener -> listener.onProgress(progress));
            post(listener -> listener.onFinish(file, progress));
        } catch (IOException e) {
            progress.speed = 0;
            progress.status = Progress.ERROR;
            progress.exception = e;
            if (!removed) {
                save();
                post(listener -> listener.onProgress(progress));
                post(listener -> listener.onError(progress));
            }
        }
    }

    private float fraction() {
        return progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0;
    }

    private interface Call {
        void on(DownloadListener listener);
    }

    private void post(Call call) {
        MAIN.post(() -> {
            for (DownloadListener listener : new ArrayList<>(listeners.values())) {
                call.on(listener);
            }
        });
    }

    /** Higher priority runs first in OkDownload's queue. */
    @Override
    public int compareTo(DownloadTask other) {
        return Integer.compare(other.progress.priority, progress.priority);
    }
}
