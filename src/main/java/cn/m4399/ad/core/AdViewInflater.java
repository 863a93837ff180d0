/*
 * Lets the caller build a creative's view, with one overload for each material type. The overload
 * is chosen at compile time by the material's static type, and the listener, style and close mode
 * are passed through unchanged.
 */
package cn.m4399.ad.core;

import android.view.View;

import cn.m4399.ad.model.material.ImageMaterial;
import cn.m4399.ad.model.material.VideoMaterial;

/**
 * Builds the view of a creative; the caller of AdMaterial.inflate hands it in.
 */
public interface AdViewInflater {
    View inflate(View.OnClickListener listener, ImageMaterial material, AdStyle style, int closeMode);

    View inflate(View.OnClickListener listener, VideoMaterial material, AdStyle style, int closeMode);
}
