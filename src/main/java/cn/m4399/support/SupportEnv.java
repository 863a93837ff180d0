/*
 * Holds process-wide Android state for the SDK: the application context and an image loader.
 * AdContext.init sets the context, and the resource, network and request helpers read it. The
 * image loader is created on first use. appContext returns null until init has run, so everything
 * here depends on init.
 */
package cn.m4399.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;

import cn.m4399.support.net.RequestManager;

import com.android.volley.toolbox.ImageLoader;

/**
 * The application Context and the image loader the SDK shares; set by the SDK's init.
 */
public class SupportEnv {
    private static Context context;
    private static ImageLoader imageLoader;

    public static void init(Context appContext) {
        // Keeps the application context rather than the one given, so an Activity passed in is not
        // held.
        context = appContext.getApplicationContext();
    }

    public static Context appContext() {
        return context;
    }

    /**
     * A value of the app's manifest meta-data as a string (the manifest keeps a number, such as a pid, as an int), or null.
     */
    public static String metaData(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle or key gives null. Any other value gives its toString, so
            // an int becomes its decimal text.
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one loader.
     */
    public static synchronized ImageLoader imageLoader() {
        if (imageLoader == null) {
            // The capacity counts entries because sizeOf is not overridden, so at most 20 bitmaps
            // are kept.
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
            imageLoader = new ImageLoader(RequestManager.getInstance().queue(), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
