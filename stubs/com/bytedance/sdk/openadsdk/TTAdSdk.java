/*
 * Stand-in for the TT ad platform's SDK class (a service, not part of this library), which the
 * mediation looks for by name: a(Context, m) initializes it and keeps the config; a() gives its ad
 * manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static m config;
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void a(Context context, m initConfig) {
        config = initConfig;
    }

    public static TTAdManager a() {
        return MANAGER;
    }
}
