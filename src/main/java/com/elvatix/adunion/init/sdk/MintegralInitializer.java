/*
 * Initializes the Mintegral SDK with the platform's app id and secret, and does nothing when the
 * SDK class is absent from the classpath.
 */
package com.elvatix.adunion.init.sdk;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.mediation.init.base.SdkInitializer;
import com.elvatix.library.util.ClassUtils;

public class MintegralInitializer implements SdkInitializer {
    private final static String SDK_CLASS_NAME = "com.mintegral.msdk.MIntegralSDK";
    @Override
    public void initSdk(Context context, PlatformData data) {
        // Returning early keeps the Mintegral calls below from running when the library is not
        // bundled.
        if (ClassUtils.isClassMissing(SDK_CLASS_NAME)) {
            return;
        }
        MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
        sdk.init(sdk.getMTGConfigurationMap(data.appId, data.appSecret), context);
    }
}
