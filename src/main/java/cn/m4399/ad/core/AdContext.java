/*
 * Keeps the SDK's process-wide state in one eagerly created instance. init sets up SupportEnv,
 * stores the options and media and reads the server URL from the manifest meta-data. The getters
 * serve AdRequest, AdProvider and UnitIdProvider, so init must run before any request.
 */
package cn.m4399.ad.core;

import android.content.Context;

import cn.m4399.ad.api.AdMedia;
import cn.m4399.ad.api.c;
import cn.m4399.support.SupportEnv;

/**
 * The SDK's state once initialized: the options, the media and the ad service's address, which the
 * host app sets as the meta-data "cn.m4399.ad.SERVER_URL" of its application.
 */
public class AdContext {
    public static final String META_SERVER_URL = "cn.m4399.ad.SERVER_URL";
    private static final AdContext INSTANCE = new AdContext();

    private c options;
    private AdMedia media;
    private String serverUrl;
    private boolean initialized;

    public static AdContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context, c options, AdMedia media) {
        SupportEnv.init(context);
        this.options = options;
        this.media = media;
        // Null when the key is missing from the manifest.
        this.serverUrl = SupportEnv.metaData(context, META_SERVER_URL);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AdMedia getMedia() {
        return media;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
