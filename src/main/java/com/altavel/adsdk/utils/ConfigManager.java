package com.altavel.adsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's configuration, kept in the app's preferences.
 */
public class ConfigManager {
    private static final String PREFS_NAME = "adsdk_config";
    private static ConfigManager instance;
    private final SharedPreferences prefs;

    private ConfigManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public String getPid() {
        return prefs.getString("pid", "");
    }
}
