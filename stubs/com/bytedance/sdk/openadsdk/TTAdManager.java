package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the TT ad platform's manager: b(Activity) makes an ad loader.
 */
public class TTAdManager {
    public q b(Activity activity) {
        return new q(activity);
    }
}
