/*
 * Base for caches that create instances of T by class name through a no-argument constructor and
 * hold them by key through weak references, so an instance no longer used elsewhere can be
 * collected and is rebuilt on the next getOrCreate. Subclasses supply getInstance and
 * loadPlatformData.
 */
package com.elvatix.adunion.reflect;

import com.elvatix.adunion.core.data.PlatformData;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractInstanceCache<T> {
    private ConcurrentHashMap<String, WeakReference<T>> instanceCache = new ConcurrentHashMap<>();

    protected T instantiate(String className, Class<T> superClass)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException
            , NoSuchMethodException, InvocationTargetException {
        Class<? extends T> clazz = Class.forName(className).asSubclass(superClass);
        // setAccessible lets the no-argument constructor be non-public.
        Constructor<? extends T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    protected T getOrCreate(String key, String className, Class<T> superClass)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        WeakReference<T> reference = instanceCache.get(key);
        // A missing entry and a cleared reference are handled alike: both lead to a fresh instance
        // that replaces the entry.
        T cached = reference != null ? reference.get() : null;
        if (cached != null) {
            return cached;
        }

        T instance = instantiate(className, superClass);
        instanceCache.put(key, new WeakReference<>(instance));
        return instance;
    }

    protected T getCached(String key) {
        // Returns null once the referenced instance has been collected.
        return instanceCache.get(key).get();
    }

    public abstract T getInstance(String name);

    protected abstract PlatformData loadPlatformData(String name);
}
