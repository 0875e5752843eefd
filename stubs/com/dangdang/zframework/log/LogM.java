/*
 * Stand-in for the maker's framework library (not served): LogM, the app's error log, written
 * to android.util.Log.
 */
package com.dangdang.zframework.log;

import android.util.Log;

public final class LogM {
    private static final String TAG = "LogM";

    private LogM() {
    }

    /** Logs an error message. */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
