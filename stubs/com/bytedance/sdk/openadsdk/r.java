/*
 * Stand-in for the TT ad platform's entry: a(Context, m) initializes it and keeps the config;
 * a() gives its ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class r {
    public static m config;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void a(Context context, m initConfig) {
        config = initConfig;
    }

    public static TTAdManager a() {
        return MANAGER;
    }
}
