/*
 * Loads a platform's ad for an Activity from its PlatformData and reports through the given
 * AdCallback.
 */
package com.elvatix.adunion.mediation.platform.base;

import android.app.Activity;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.listener.AdCallback;

public interface AdAdapter {
    void loadAd(Activity activity, PlatformData data, AdCallback callback);
}
