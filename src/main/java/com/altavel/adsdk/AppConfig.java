/*
 * init records the host package name and replaces PrefsHolder.preferences. Both are null until
 * init runs.
 */
package com.altavel.adsdk;

import android.content.Context;

/**
 * The host app's settings, taken from its context by init.
 */
public class AppConfig {
    public static String packageName;

    public static void init(Context context) {
        packageName = context.getPackageName();
        PrefsHolder.preferences = new PrefsHolder(context);
    }
}
