/*
 * Stand-in for the TT ad platform's manager: b(Activity) makes an ad loader.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTAdManager {
    public TTAdNative b(Activity activity) {
        return new TTAdNative(activity);
    }
}
