/*
 * Writes to logcat under the fixed tag "adsdk" at info, debug or error level.
 */
package com.altavel.adsdk.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "adsdk";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
