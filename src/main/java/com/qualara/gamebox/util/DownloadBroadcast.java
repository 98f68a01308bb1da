package com.qualara.gamebox.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Installs the app update that MainActivity downloads through DownloadManager once it is complete.
 */
public class DownloadBroadcast extends BroadcastReceiver {

    private final File file;

    public DownloadBroadcast(File file) {
        this.file = file;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()) && file.exists()) {
            APPUtil.installApk(context, file);
        }
    }
}
