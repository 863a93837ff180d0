/*
 * Image creative: reads an image URL from the material JSON and, when filled, downloads the bitmap
 * through the shared Volley image loader. The bitmap is then exposed for view inflation and for
 * conversion into a native image description.
 */
package cn.m4399.ad.model.material;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.m4399.ad.core.AdStyle;
import cn.m4399.ad.core.AdViewInflater;
import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.advert.abs.AbsNativeAd;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.support.Result;
import cn.m4399.support.ResourceUtils;
import cn.m4399.support.ResultCallback;
import cn.m4399.support.SupportEnv;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import org.json.JSONObject;

public class ImageMaterial extends AdMaterial {
    /**
     * Stays null when the JSON has no "img" object, which makes fillContent fail with code 18.
     */
    private String mUrl;

    private Bitmap mBitmap;
    /**
     * Set only after a bitmap arrives; AdPreloadManager checks it before serving this material.
     */
    private boolean mIsPrepared;

    public ImageMaterial(JSONObject jsObj) {
        super(jsObj);

        JSONObject imgObj = jsObj.optJSONObject("img");
        if (imgObj == null) {
            return;
        }

        mUrl = imgObj.optString("url");
    }

    private boolean hasUrl() {
        return !TextUtils.isEmpty(mUrl);
    }

    @Override
    public void fillContent(final ResultCallback<AdMaterial> resultCallback) {
        if (!hasUrl()) {
            resultCallback.onResult(new Result<AdMaterial>(18, false,
                    ResourceUtils.getString("m4399ad_error_fill_img_content"), this));
            return;
        }

        SupportEnv.imageLoader().get(mUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A download failure is reported with code 17, distinct from the missing-URL code
                // 18, and still carries this material.
                resultCallback.onResult(
                        new Result<AdMaterial>(17, false,
                                ResourceUtils.getString("m4399ad_error_fill_img_content"), ImageMaterial.this));
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader may answer first with an immediate response holding no
                // bitmap and later with the loaded one, so only a non-null bitmap counts as
                // success.
                if (response.getBitmap() != null) {
                    mBitmap = response.getBitmap();
                    resultCallback.onResult(new Result<AdMaterial>(0, true, "success", ImageMaterial.this));
                    mIsPrepared = true;
                }
            }
        });
    }

    @Override
    public MobileAds.Native.MaterialType getDescriptor() {
        return MobileAds.Native.MaterialType.Image;
    }

    @Override
    public boolean isPrepared() {
        return mIsPrepared;
    }

    public Bitmap getImage() {
        return mBitmap;
    }

    @Override
    public View inflate(View.OnClickListener listener, AdViewInflater inflator, AdStyle style,
            AdArchetype archetype) {
        return inflator.inflate(listener, this, style, archetype.getAdCloseMode());
    }

    @Override
    public AbsNativeAd.NativeMaterial transform() {
        // Requires a successful fillContent, since the width and height are read from the bitmap.
        return new MobileAds.Native.NativeImage(mUrl, mBitmap.getWidth(), mBitmap.getHeight(), mBitmap);
    }
}
