/*
 * One process-wide instance keeps the application Context of the first caller. getPid reads the
 * meta-data through SupportEnv on every call and returns "" when it is absent.
 */
package com.altavel.adsdk.utils;

import android.content.Context;

import cn.m4399.support.SupportEnv;

/**
 * The SDK's configuration: the pid, which the host app sets as the meta-data
 * "com.altavel.adsdk.PID" of its application.
 */
public class ConfigManager {
    public static final String META_PID = "com.altavel.adsdk.PID";
    private static ConfigManager instance;
    private final Context context;

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Contexts passed after the first call are ignored.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public String getPid() {
        String pid = SupportEnv.metaData(context, META_PID);
        return pid == null ? "" : pid;
    }
}
