/*
 * Keeps the application Context of whatever is passed, so an Activity given to init is not held.
 * getContext returns null until init runs.
 */
package com.elvatix.adunion.core;

import android.content.Context;

/**
 * The application Context of the mediation; the host app hands it in with init, before initAll.
 */
public class AppContextHolder {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
