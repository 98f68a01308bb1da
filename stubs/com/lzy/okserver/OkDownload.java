/*
 * Working replacement for OkServer's OkDownload (com.lzy.okserver), written for this project: the
 * set of download tasks by tag, restored from com.lzy.okgo.db.DownloadManager, run on a small
 * thread pool (higher priority first) into the app's download folder.
 */
package com.lzy.okserver;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

public class OkDownload {
    private static OkDownload instance;
    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "OkDownload");
                thread.setDaemon(true);
                return thread;
            });

    private OkDownload() {
    }

    // The download folder of the running application, asked at each request (a test host may
    // change the application between runs in one process).
    private static File folder() {
        Context context = OkGo.getContext();
        // Files go to the app's own external Downloads folder, or files/download without one,
        // rather than OkDownload's default download folder on shared storage, and there is no
        // setFolder.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File folder = dir != null ? dir : new File(context.getFilesDir(), "download");
        folder.mkdirs();
        return folder;
    }

    public static synchronized OkDownload getInstance() {
        if (instance == null) {
            instance = new OkDownload();
            restore(DownloadManager.getInstance().getAll());
        }
        return instance;
    }

    public static DownloadTask request(String tag, GetRequest<File> request) {
        DownloadTask task = getInstance().taskMap.get(tag);
        if (task == null) {
            Progress progress = new Progress();
            progress.tag = tag;
            progress.url = request.getUrl();
            HttpUrl url = HttpUrl.parse(request.getUrl());
            // The file name is fixed from the last URL path segment when the task is made, not
            // from the response as OkDownload can; an empty segment gives the tag plus ".apk".
            String name = url == null ? "" : url.pathSegments().get(url.pathSize() - 1);
            progress.filePath = new File(folder(), name.isEmpty() ? tag + ".apk" : name).getPath();
            task = new DownloadTask(progress);
            getInstance().taskMap.put(tag, task);
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask task = getInstance().taskMap.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                getInstance().taskMap.put(progress.tag, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public void removeTask(String tag) {
        DownloadTask task = taskMap.get(tag);
        if (task != null) {
            task.remove(false);
        }
    }

    /** Called by a task that is removed. */
    public void forget(String tag) {
        taskMap.remove(tag);
    }
}
