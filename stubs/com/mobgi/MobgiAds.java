/*
 * Stand-in for the Mobgi ad platform's SDK (a service, not part of this library): init makes it
 * ready and keeps the app id and how often it ran.
 */
package com.mobgi;

import android.content.Context;

public class MobgiAds {
    public static String appId;
    public static int initCount;

    public static boolean isSdkReady() {
        return appId != null;
    }

    public static void init(Context context, String id) {
        appId = id;
        initCount++;
    }
}
