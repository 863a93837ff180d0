/*
 * Builds the JSON parameters shared by all ad requests from the AdContext media and the app's
 * package name.
 */
package cn.m4399.ad.api;

import cn.m4399.ad.core.AdContext;
import cn.m4399.support.SupportEnv;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parameters every ad request carries: the media and the app.
 */
public class AdRequest {
    public JSONObject toParams() {
        // The media and its type must be set before this runs, because both are dereferenced. A
        // JSONException is rethrown unchecked.
        AdMedia media = AdContext.getInstance().getMedia();
        try {
            return new JSONObject()
                    .put("mediaId", media.getId())
                    .put("mediaType", media.getType().name())
                    .put("package", SupportEnv.appContext().getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
