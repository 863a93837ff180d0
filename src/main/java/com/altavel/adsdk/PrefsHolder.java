/*
 * Reads the app-private "adsdk_prefs" file, opened through the application Context; getString
 * returns "" for a missing key. The constructor is package-private, which leaves creation to
 * AppConfig.
 */
package com.altavel.adsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's preferences; set by AppConfig.init.
 */
public class PrefsHolder {
    public static PrefsHolder preferences;
    private final SharedPreferences prefs;

    PrefsHolder(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("adsdk_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
