/*
 * Keeps a process-wide pool of preloaded ad materials, one entry per ad unit id, so requests can
 * be served without waiting for the network. Each entry moves from EMPTY to LOADING when it
 * fetches, to OFFERING once its material's content is filled, and back to EMPTY when consumed,
 * which immediately starts the next load. Entries come from addPreload after a live load, or in
 * bulk from preloadForUnit, which asks for the registered prototypes and fetches their materials
 * in one call. Filled materials find their entry by adp key, so they land only where that key
 * equals the unit id the entry is stored under.
 */
package cn.m4399.ad.model.material;

import android.text.TextUtils;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdHandle;
import cn.m4399.ad.api.AdRequest;
import cn.m4399.ad.model.provider.AdProvider;
import cn.m4399.ad.model.provider.ProviderResult;
import cn.m4399.ad.model.provider.UnitIdProvider;
import cn.m4399.support.Logger;
import cn.m4399.support.Result;
import cn.m4399.support.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPreloadManager {
    /**
     * Keyed by ad unit id; static, so every caller in the process shares the same pool.
     */
    private static final Map<String, PreloadEntry> preloads = new HashMap<>();

    public static void clearAll() {
        preloads.clear();
    }

    static void addPreload(AdArchetype archetype) {
        String key = archetype.getAdUnitId();
        if (preloads.containsKey(key)) {
            // An entry back to EMPTY after a failed load loads again; others are left as they are.
            preloads.get(key).loadMaterial();
        }

        // Preloaded size is limited to 5.
        if (preloads.containsKey(key) || preloads.size() > 4) {
            return;
        }

        Logger.debug("-----> Add new preload ad: %s, %s", archetype.getAdUnitId(),
                archetype.getClass().getSimpleName());
        PreloadEntry preloadEntry = new PreloadEntry(archetype);
        preloads.put(key, preloadEntry);
        // Load immediately.
        preloadEntry.loadMaterial();
    }

    /**
     * Preload archetype for unit in advance.
     *
     * @param unitId ad unit id
     */
    public static void preloadForUnit(String unitId, final AdRequest request) {
        // Bulk registration: the server's list of prototypes for the unit is registered and
        // preloaded together; a failed lookup only logs.
        new UnitIdProvider().request(unitId, new ResultCallback<UnitIdProvider.UnitIds>() {
            @Override
            public void onResult(Result<UnitIdProvider.UnitIds> result) {
                if (!result.isSuccess()) {
                    Logger.error("Failed to get registered adp keys");
                    return;
                }

                List<UnitIdProvider.PreloadPrototype> protos = result.getData().getPrototypes();
                registerPrototypes(request, protos);
            }
        });
    }

    static AdHandle takePreloaded(AdArchetype archetype) {
        for (String key : preloads.keySet()) {
            // Only the entry keyed by the requested unit id serves it. An entry that is not
            // offering, or whose material is not prepared, is skipped.
            if (key.equals(archetype.getAdUnitId())) {
                PreloadEntry preloadEntry = preloads.get(key);
                if (preloadEntry != null && preloadEntry.isOffering()
                        && preloadEntry.material.isPrepared()) {
                    // Consuming empties the entry and starts its refill before the handle is built
                    // from the taken material.
                    return archetype.incubate(preloadEntry.consume());
                }
            }
        }
        // Null tells the caller to fall back to a live request.
        return null;
    }

    private static void registerPrototypes(AdRequest request, List<? extends AdArchetype> protos) {
        List<AdArchetype> stubs = new ArrayList<>();
        for (int i = 0; i < protos.size(); i++) {
            AdArchetype item = protos.get(i);
            String key = item.getAdUnitId();
            if (TextUtils.isEmpty(key)) {
                Logger.warn("WARNING: You registered an prototype with empty ad unit id");
                continue;
            }

            stubs.add(item);
            // A fresh EMPTY entry replaces any existing one for the same unit, dropping any
            // material it held.
            preloads.put(key, new PreloadEntry(item));
        }

        if (stubs.size() == 0) {
            Logger.info("No ad prototype to be registered");
            return;
        }

        AdProvider provider = new AdProvider();
        // One fetch covers all stubs; each returned material is then filled separately and, once
        // filled, offered to its entry.
        provider.fetch(request.toParams(), stubs, new ResultCallback<ProviderResult>() {
            @Override
            public void onResult(Result<ProviderResult> result) {
                if (result.isSuccess()) {
                    for (AdMaterial item : result.getData().getMaterials()) {
                        fillPreloaded(item);
                    }
                } else {
                    Logger.warn("Failed to preload ad material: %s", result.getMessage());
                }
            }
        });
    }

    private static void fillPreloaded(final AdMaterial material) {
        // Fill material
        material.fillContent(new ResultCallback<AdMaterial>() {
            @Override
            public void onResult(Result<AdMaterial> result) {
                if (result.isSuccess()) {
                    final AdMaterial data = result.getData();

                    // Find matched entry by adp key.
                    PreloadEntry entry = preloads.get(data.getAdpKey());
                    // Record and ready for offering.
                    if (entry != null) {
                        entry.offer(data);
                    }
                } else {
                    Logger.warn("Failed to fill material content: %s", result.getMessage());
                    PreloadEntry entry = preloads.get(material.getAdpKey());
                    // Only a LOADING entry is reset to EMPTY, so a later addPreload can reload it;
                    // bulk-registered entries are already EMPTY, and an OFFERING entry keeps its
                    // material.
                    if (entry != null && entry.state == PreloadState.LOADING) {
                        entry.state = PreloadState.EMPTY;
                    }
                }
            }
        });
    }

    enum PreloadState {
        EMPTY, LOADING, OFFERING
    }

    private static final class PreloadEntry {
        private final AdArchetype archetype;
        private PreloadState state = PreloadState.EMPTY;
        private AdMaterial material;

        PreloadEntry(AdArchetype archetype) {
            this.archetype = archetype;
        }

        void offer(AdMaterial material) {
            // A second filled material for an entry that is already offering is ignored, so the
            // first stays until consumed.
            if (!isOffering()) {
                Logger.debug("New ad preloaded: %s", archetype.getAdUnitId());
                state = PreloadState.OFFERING;
                this.material = material;
            }
        }

        boolean isOffering() {
            return state == PreloadState.OFFERING;
        }

        /**
         * Callers check isOffering and the material's isPrepared first; otherwise this can hand
         * back null or an unfilled material.
         */
        AdMaterial consume() {
            Logger.debug("An preloaded ad consumed: %s", archetype.getAdUnitId());
            AdMaterial tmp = material;
            state = PreloadState.EMPTY;
            material = null;
            // Refill after the old be using.
            loadMaterial();
            return tmp;
        }

        void loadMaterial() {
            // Only one load at a time per archetype.
            if (state == PreloadState.EMPTY) {
                state = PreloadState.LOADING;

                AdProvider provider = new AdProvider();
                // A fetched material is not offered yet: fillPreloaded must fill its content
                // first, and the entry stays LOADING until then.
                provider.fetch(archetype.transform(), archetype, new ResultCallback<AdMaterial>() {
                    @Override
                    public void onResult(Result<AdMaterial> result) {
                        if (result.isSuccess()) {
                            fillPreloaded(result.getData());
                        } else {
                            Logger.warn("Failed to preload ad material: %s", result.getMessage());
                            // Back to EMPTY so the next addPreload or consume can retry.
                            state = PreloadState.EMPTY;
                        }
                    }
                });
            }
        }
    }
}
