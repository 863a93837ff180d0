/*
 * Maps a platform id to an SdkInitializer class name, creates that class reflectively through its
 * no-argument constructor, and keeps the instance in a cache keyed by class name so later requests
 * reuse it. getAdapter is the entry point: it logs any reflection failure and returns null, so
 * callers need only a null check.
 */
package com.elvatix.adunion.init;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.mediation.init.base.SdkInitializer;
import com.elvatix.adunion.init.sdk.MintegralInitializer;
import com.elvatix.adunion.init.sdk.MobgiInitializer;
import com.elvatix.adunion.init.sdk.MobileAdsInitializer;
import com.elvatix.adunion.init.sdk.TtInitializer;
import com.elvatix.library.util.LogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SdkInitFactory {
    private static final String TAG = "InitializeFactory";

    private static class SingletonHolder {
        public final static SdkInitFactory INSTANCE = new SdkInitFactory();
    }

    /**
     * Keyed by class name rather than platform id.
     */
    private static Map<String, SdkInitializer> adapterCache = new WeakHashMap<>();

    /**
     * Platform id to initializer class name; only these four ids have an entry.
     */
    private static Map<String, String> adapterClassNames = new HashMap<>();

    static {
        adapterClassNames.put("2", MobgiInitializer.class.getName());
        adapterClassNames.put("3", MintegralInitializer.class.getName());
        adapterClassNames.put("4", MobileAdsInitializer.class.getName());
        adapterClassNames.put("5", TtInitializer.class.getName());
    }

    private SdkInitFactory() {
    }

    /**
     * On a miss this builds and stores the instance before returning it; reflection exceptions
     * propagate to getAdapter.
     */
    private SdkInitializer getCachedAdapter(String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (adapterCache.get(className) == null){
            SdkInitializer adapter = instantiate(className, SdkInitializer.class);
            adapterCache.put(className, adapter);
            return adapter;
        }

        return adapterCache.get(className);
    }
    public static SdkInitFactory getInstance() {
        return SdkInitFactory.SingletonHolder.INSTANCE;
    }

    public SdkInitializer getAdapter(PlatformData data) {
        if (data == null)
            return null;
        SdkInitializer adapter = null;
        try {
            // For an id with no entry the class name is null, Class.forName then throws
            // NullPointerException, and the catch below turns that into a logged failure and a
            // null result.
            adapter = getCachedAdapter(adapterClassNames.get(data.name));
            LogUtils.d(TAG, "InitializeSDK instantiate success");
        } catch (Exception exception) {
            LogUtils.e(TAG, "InitializeSDK instantiate failed," + exception.getMessage());
        }

        return adapter;
    }

    protected SdkInitializer instantiate(String className, Class<SdkInitializer> superClass)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // asSubclass throws ClassCastException when the named class does not implement
        // SdkInitializer; setAccessible lets the constructor be non-public.
        Class<? extends SdkInitializer> clazz = Class.forName(className).asSubclass(superClass);
        Constructor<? extends SdkInitializer> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
