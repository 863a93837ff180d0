/*
 * Writes formatted lines to Android's log under one tag, with one method for each level.
 */
package cn.m4399.support;

import android.util.Log;

/**
 * Log lines formatted with String.format.
 */
public class Logger {
    private static final String TAG = "m4399ad";

    /**
     * String.format runs even when this level is filtered out, and a format with too few arguments
     * throws.
     */
    public static void debug(String fmt, Object... args) {
        Log.d(TAG, String.format(fmt, args));
    }

    public static void info(String fmt, Object... args) {
        Log.i(TAG, String.format(fmt, args));
    }

    public static void warn(String fmt, Object... args) {
        Log.w(TAG, String.format(fmt, args));
    }

    public static void error(String fmt, Object... args) {
        Log.e(TAG, String.format(fmt, args));
    }
}
