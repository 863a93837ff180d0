/*
 * Turns an ad request into a loaded ad handle for a listener. A request first passes common
 * checks, is then served from the preload pool if possible, and otherwise starts a network fetch
 * whose result is incubated into a handle. The loader keeps the pending archetype and listener in
 * fields until the fetch answers, then resets them, so one instance serves one request at a time.
 * A static record of the latest request, shared by all loaders, makes requestAdOrPreloaded refuse
 * a repeat for the same unit within 2000 ms; requestAd neither checks nor updates it.
 */
package cn.m4399.ad.model.material;

import android.text.TextUtils;

import cn.m4399.ad.core.AdContext;
import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdHandle;
import cn.m4399.ad.api.AdLoader;
import cn.m4399.ad.api.AdPrototype;
import cn.m4399.ad.model.provider.AdProvider;
import cn.m4399.support.Logger;
import cn.m4399.support.NetworkStatus;
import cn.m4399.support.ResourceUtils;
import cn.m4399.support.Result;
import cn.m4399.support.ResultCallback;

/**
 * Load ad material with using for ad provider.
 */
public class AdMaterialLoader {
    /**
     * Shared by all loader instances; only requestAdOrPreloaded sets it, and only after the checks
     * pass.
     */
    private static LatestRequest latestRequest;
    private AdArchetype archetype;
    private AdLoader.Listener listener;

    /**
     * Only the last unit id is remembered: with "A" requested at 0 ms, "A" is refused at 1500 ms
     * and allowed at 2000 ms, but "B" at 1500 ms is allowed and replaces the record, so "A" passes
     * again at 1600 ms.
     */
    private boolean isRequestAllowed(String adUnitId) {
        return latestRequest == null || !latestRequest.adUnitId.equals(adUnitId)
                || System.currentTimeMillis() - latestRequest.requestTime >= 2000;
    }

    /**
     * Checks run in order: initialisation (code 16), empty unit id (15), then network (199); the
     * first failure wins.
     */
    private Result<Void> checkRequest(String adUnitId) {
        if (!AdContext.getInstance().isInitialized()) {
            return new Result<Void>(16, false,
                    ResourceUtils.getString("m4399ad_error_not_initialed"));
        }

        if (TextUtils.isEmpty(adUnitId)) {
            return new Result<Void>(15, false,
                    ResourceUtils.getString("m4399ad_error_ad_unit_null"));
        }

        if (!NetworkStatus.isConnected()) {
            return new Result<Void>(199, false,
                    ResourceUtils.getString("m4399ad_error_no_network"));
        }

        return Result.OK;
    }

    private void loadMaterial() {
        AdProvider provider = new AdProvider();
        // Filling content to material and notify client.
        provider.fetch(archetype.transform(), archetype, new ResultCallback<AdMaterial>() {
            @Override
            public void onResult(Result<AdMaterial> result) {
                // The fields are read when the answer arrives; a null archetype means the loader
                // was reset meanwhile, and the material is dropped.
                if (result.isSuccess()) {
                    if (archetype != null) {
                        AdHandle ad = archetype.incubate(result.getData());
                        if (listener != null) {
                            listener.onAdLoaded(ad);
                        } else {
                            // With nobody to deliver to, the fresh handle is released at once.
                            ad.release();
                        }

                        // Add to preload.
                        if (archetype.preloadable()) {
                            // A successful live load registers the archetype for background
                            // preloading, so the next request can be served from the pool.
                            AdPreloadManager.addPreload(archetype);
                        }
                    }
                } else if (listener != null) {
                    // Code 103 gets the local no-material message instead of the message carried
                    // by the result.
                    if (result.getCode() == 103) {
                        listener.onAdFailed(ResourceUtils.getString("m4399ad_error_no_ad_material"));
                    } else {
                        listener.onAdFailed(result.getMessage());
                    }
                }

                // Runs after both success and failure, freeing the loader for its next request.
                reset();
            }
        });
    }

    public void reset() {
        archetype = null;
        listener = null;
    }

    public void requestAd(AdPrototype adRequest, AdLoader.Listener callback) {
        AdArchetype archetype = (AdArchetype) adRequest;

        Result<Void> result = checkRequest(archetype.getAdUnitId());
        if (!result.isSuccess()) {
            callback.onAdFailed(result.getMessage());
            return;
        }

        // Find preloaded ad.
        AdHandle ad = AdPreloadManager.takePreloaded(archetype);
        Logger.debug("=========> Having valid Preloaded ad %s? %s", archetype.getAdUnitId(), ad != null);

        if (ad != null) {
            // Priority to use preloaded ad.
            callback.onAdLoaded(ad);
        } else {
            this.listener = callback;
            this.archetype = archetype;
            // Real request process start.
            loadMaterial();
        }
    }

    public void requestAdOrPreloaded(AdPrototype adRequest, AdLoader.Listener callback,
            boolean isPreloadedOnly) {
        AdArchetype archetype = (AdArchetype) adRequest;

        // Cooldown is checked before the common checks, and a refused call does not restart the
        // 2000 ms window.
        if (!isRequestAllowed(archetype.getAdUnitId())) {
            callback.onAdFailed(ResourceUtils.getString("m4399ad_error_request_not_cool_down"));
            return;
        }

        Result<Void> result = checkRequest(archetype.getAdUnitId());
        if (!result.isSuccess()) {
            callback.onAdFailed(result.getMessage());
            return;
        }

        // Try to find preloaded ad firstly.
        AdHandle ad = AdPreloadManager.takePreloaded(archetype);
        // The window starts only once the checks pass, whether or not a preloaded ad is found.
        latestRequest = new LatestRequest(archetype.getAdUnitId());
        Logger.debug("=========> Having valid Preloaded ad %s? %s", archetype.getAdUnitId(), ad != null);

        if (ad != null) {
            // Priority to use preloaded ad.
            callback.onAdLoaded(ad);
        } else {
            if (!isPreloadedOnly) {
                this.listener = callback;
                this.archetype = archetype;
                // Real request process start.
                loadMaterial();
            } else {
                // In preload-only mode an empty pool ends the request without any network fetch.
                callback.onAdFailed(ResourceUtils.getString("m4399ad_error_no_preloaded_ad"));
            }
        }
    }

    /**
     * An {@link #requestAdOrPreloaded(AdPrototype, AdLoader.Listener, boolean)} for the same
     * ad unit is not able to happen within 2000 millis.
     */
    private static final class LatestRequest {
        private final String adUnitId;
        private final long requestTime;

        LatestRequest(String adUnitId) {
            this.adUnitId = adUnitId;
            this.requestTime = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return "LatestAd{" + "mLatestAdUnitId='" + adUnitId + '\'' + ", mLatestRequestAt="
                    + (System.currentTimeMillis() - requestTime) + '}';
        }
    }
}
