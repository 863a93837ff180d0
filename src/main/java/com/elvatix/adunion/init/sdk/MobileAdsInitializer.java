/*
 * Starts the cn.m4399 ad SDK from the given context and the platform app id, after checking that
 * the SDK class and the data are present.
 */
package com.elvatix.adunion.init.sdk;

import android.content.Context;

import cn.m4399.ad.api.AdMedia;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.ad.api.c;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.mediation.init.base.SdkInitializer;
import com.elvatix.library.util.ClassUtils;

public class MobileAdsInitializer implements SdkInitializer {
    private final static String SDK_CLASS_NAME = "cn.m4399.ad.api.MobileAds";

    @Override
    public void initSdk(Context context, PlatformData data) {
        if (ClassUtils.isClassMissing(SDK_CLASS_NAME)) {
            return;
        }
        if(data == null){
            return;
        }
        // The builder receives a c instance with both its flags set false and an AdMedia of
        // Type.App carrying data.appId; the chain ends with f(), whose result is not used.
        new MobileAds.b(context).a(
                new c()
                        .a(false)
                        .b(false))
                .a(
                        new AdMedia()
                                .a(AdMedia.Type.App)
                                .a(data.appId))
                .f();
    }
}
