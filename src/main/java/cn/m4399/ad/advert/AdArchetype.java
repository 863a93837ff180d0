/*
 * Holds an ad unit as an immutable, serializable value: its id, a close mode and a preload flag.
 * transform yields the common request parameters, and AdProvider.fetch adds the unit id to them
 * before sending. incubate turns the material that a fetch produced into the AdHandle given to the
 * caller.
 */
package cn.m4399.ad.advert;

import cn.m4399.ad.api.AdHandle;
import cn.m4399.ad.api.AdPrototype;
import cn.m4399.ad.api.AdRequest;
import cn.m4399.ad.model.material.AdMaterial;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An ad unit as the SDK loads it: its id, how its ad closes and whether it is preloaded.
 */
public class AdArchetype implements AdPrototype, Serializable {
    private static final long serialVersionUID = 1L;
    private final String adUnitId;
    private final int adCloseMode;
    private final boolean preloadable;

    public AdArchetype(String adUnitId, int adCloseMode, boolean preloadable) {
        this.adUnitId = adUnitId;
        this.adCloseMode = adCloseMode;
        this.preloadable = preloadable;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    public int getAdCloseMode() {
        return adCloseMode;
    }

    public boolean preloadable() {
        return preloadable;
    }

    /**
     * Built from the global AdContext media and the app package, so AdContext must be initialized
     * before this runs.
     */
    public JSONObject transform() {
        return new AdRequest().toParams();
    }

    public AdHandle incubate(AdMaterial material) {
        return new AdHandle(material);
    }
}
