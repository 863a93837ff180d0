/*
 * Sets up one platform's SDK from its PlatformData and a Context.
 */
package com.elvatix.adunion.mediation.init.base;

import android.content.Context;

import com.elvatix.adunion.core.data.PlatformData;

public interface SdkInitializer {
    void initSdk(Context context, PlatformData data);
}
