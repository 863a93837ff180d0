/*
 * Initializes TTAdSdk with a configuration built from the platform app id and the host app's name,
 * returning early when the SDK class or the data is missing.
 */
package com.elvatix.adunion.init.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.m;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.mediation.init.base.SdkInitializer;
import com.elvatix.library.util.AppUtils;
import com.elvatix.library.util.ClassUtils;

public class TtInitializer implements SdkInitializer {
    private final static String SDK_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdSdk";
    @Override
    public void initSdk(Context context, PlatformData data) {
        if (ClassUtils.isClassMissing(SDK_CLASS_NAME)) {
            return;
        }
        if(data == null){
            return;
        }
        // The configuration comes from the m.a builder and is passed with the context to
        // TTAdSdk.a; the int array holds 4, 5 and 3, and the other numeric and boolean arguments
        // are fixed values.
        TTAdSdk.a(
                context
                , new m.a()
                        .a(data.appId)
                        .e(false)
                        .b(AppUtils.getAppName(context))
                        .c(1)
                        .b(true)
                        .d(true)
                        .c(false)
                        .a(new int[]{
                                4
                                ,5
                                ,3
                        })
                        .f(false)
                        .a()
        );
    }
}
