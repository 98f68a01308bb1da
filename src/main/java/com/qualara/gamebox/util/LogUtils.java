package com.qualara.gamebox.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "gamebox";

    // String.valueOf: android.util.Log refuses a null message, and callers pass e.getMessage().
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
