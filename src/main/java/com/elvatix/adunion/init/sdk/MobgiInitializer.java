/*
 * Starts the Mobgi SDK with the application context and the platform app id, skipping when the SDK
 * class or the platform data is missing.
 */
package com.elvatix.adunion.init.sdk;

import android.content.Context;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.mediation.init.base.SdkInitializer;
import com.elvatix.library.util.ClassUtils;
import com.mobgi.MobgiAds;

public class MobgiInitializer implements SdkInitializer {
    private final static String SDK_CLASS_NAME = "com.mobgi.MobgiAds";

    @Override
    public void initSdk(Context context, PlatformData data) {
        if (ClassUtils.isClassMissing(SDK_CLASS_NAME)) {
            return;
        }
        if(data == null){
            return;
        }
        // isSdkReady keeps a repeated call from initializing twice.
        if (!MobgiAds.isSdkReady()) {
            MobgiAds.init(context.getApplicationContext(), data.appId);
        }
    }
}
