/*
 * Gives the caller a loaded ad as a holder of its material; AdArchetype.incubate makes it.
 */
package cn.m4399.ad.api;

import cn.m4399.ad.model.material.AdMaterial;

/**
 * A loaded ad handed to the caller; release() lets go of its material.
 */
public class AdHandle {
    private AdMaterial material;

    public AdHandle(AdMaterial material) {
        this.material = material;
    }

    public AdMaterial getMaterial() {
        return material;
    }

    /**
     * After this call getMaterial returns null.
     */
    public void release() {
        material = null;
    }
}
