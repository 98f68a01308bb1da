/*
 * Working replacement for OkGo's Progress (com.lzy.okgo.model), written for this project: the
 * state of one download, kept by com.lzy.okgo.db.DownloadManager.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /**
     * Fewer fields than OkGo's Progress, which also has folder, fileName, date, request, extra2
     * and extra3.
     */
    public String tag;
    public String url;
    public String filePath;
    public float fraction;
    public long totalSize;
    public long currentSize;
    /** bytes per second */
    public transient long speed;
    public volatile int status = NONE;
    public int priority;
    public Serializable extra1;
    public Throwable exception;
}
