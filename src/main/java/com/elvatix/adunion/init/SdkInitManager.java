/*
 * Walks the configured platforms and, for each id in the supported list, asks SdkInitFactory for
 * an initializer and runs it with the application context.
 */
package com.elvatix.adunion.init;

import com.elvatix.adunion.core.AppContextHolder;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.mediation.init.base.SdkInitializer;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

public class SdkInitManager {
    private static List<String> SUPPORTED_IDS = Arrays.asList(
            "2"
            , "3"
            , "4"
            , "5"
    );

    public static void initAll(WeakHashMap<String, PlatformData> platforms) {
        // Ids not in SUPPORTED_IDS are skipped; the factory itself picks the class by data.name,
        // not by this key.
        for (String platformId : platforms.keySet()) {
            if (!SUPPORTED_IDS.contains(platformId)) {
                continue;
            }
            PlatformData data = platforms.get(platformId);
            SdkInitializer adapter = SdkInitFactory.getInstance().getAdapter(data);
            if (adapter != null) {
                adapter.initSdk(AppContextHolder.getContext(), data);
            }
        }
    }
}
