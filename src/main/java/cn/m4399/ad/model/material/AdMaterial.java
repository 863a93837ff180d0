/*
 * Base for one ad creative parsed from a JSON object. It keeps the fields every creative shares,
 * routes clicks to its action and events to its tracker, and leaves loading, readiness, view
 * building and conversion to subclasses. Callers run fillContent first, and isPrepared tells them
 * when the content is ready for inflate or transform.
 */
package cn.m4399.ad.model.material;

import android.content.Context;
import android.view.View;

import cn.m4399.ad.core.AdStyle;
import cn.m4399.ad.core.AdViewInflater;
import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.advert.abs.AbsNativeAd;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.ad.model.action.AdAction;
import cn.m4399.ad.model.track.AdEventTracker;
import cn.m4399.support.ResultCallback;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class AdMaterial implements Serializable {
    public static final int MATERIAL_TYPE_IMG = 1;
    public static final int MATERIAL_TYPE_VIDEO = 4;

    private static final long serialVersionUID = -7509737304697077857L;
    private final String mAdpKey;
    private final String mTitle;
    private final AdEventTracker mAdTracker;
    private final AdAction mAdAction;

    /**
     * Package-private, so only subclasses in this package build materials; the action is read from
     * the whole object, the tracker only from its "tracker" child.
     */
    AdMaterial(JSONObject jsObj) {
        mAdpKey = jsObj.optString("adpKey");
        mTitle = jsObj.optString("title");
        mAdTracker = new AdEventTracker(jsObj.optJSONObject("tracker"));
        mAdAction = AdAction.fromJson(jsObj);
    }

    public abstract void fillContent(ResultCallback<AdMaterial> resultCallback);

    public AdAction getAdAction() {
        return mAdAction;
    }

    String getAdpKey() {
        return mAdpKey;
    }

    public abstract MobileAds.Native.MaterialType getDescriptor();

    public String getTitle() {
        return mTitle;
    }

    public abstract boolean isPrepared();

    public abstract View inflate(View.OnClickListener listener, AdViewInflater inflator, AdStyle style,
            AdArchetype archetype);

    public void onAdAction(Context context) {
        mAdAction.onAction(context, mAdTracker);
    }

    /**
     * Each event is reported together with the action's bundle, so every tracked event carries the
     * action's data.
     */
    public void onAdEvent(int event) {
        mAdTracker.onAdEvent(event, mAdAction.toBundle());
    }

    public abstract AbsNativeAd.NativeMaterial transform();
}
