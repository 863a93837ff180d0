/*
 * Fetches ads from the service's /ads endpoint through ProviderRequest. The single-unit fetch adds
 * adUnitId to the caller's params and narrows the reply to its first material, whose fillContent
 * reports to the callback. The list fetch adds adUnitIds and passes the parsed reply back
 * unchanged. Both write into the params object they are given, so that object carries the added
 * key afterwards.
 */
package cn.m4399.ad.model.provider;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdContext;
import cn.m4399.ad.model.material.AdMaterial;
import cn.m4399.ad.model.material.ProviderRequest;
import cn.m4399.support.ResourceUtils;
import cn.m4399.support.Result;
import cn.m4399.support.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Asks the ad service for the ads of ad units.
 */
public class AdProvider {
    /**
     * Reported when the request succeeded but the reply held no image or video material.
     */
    static final int CODE_NO_AD = 103;

    /**
     * One ad for the archetype's unit, its content filled before the callback hears of it.
     */
    public void fetch(JSONObject params, AdArchetype archetype, final ResultCallback<AdMaterial> callback) {
        put(params, "adUnitId", archetype.getAdUnitId());
        new ProviderRequest(adsUrl(), params, new ResultCallback<ProviderResult>() {
            @Override
            public void onResult(Result<ProviderResult> result) {
                if (!result.isSuccess()) {
                    // Passes on the request's code and message, with no data.
                    callback.onResult(new Result<AdMaterial>(result.getCode(), false, result.getMessage()));
                } else if (result.getData().getMaterials().isEmpty()) {
                    callback.onResult(new Result<AdMaterial>(CODE_NO_AD, false,
                            ResourceUtils.getString("m4399ad_error_no_ad_material")));
                } else {
                    // Any later materials are ignored. The callback hears nothing until
                    // fillContent on this first material reports.
                    result.getData().getMaterials().get(0).fillContent(callback);
                }
            }
        }).send();
    }

    /**
     * The ads of several units in one request.
     */
    public void fetch(JSONObject params, List<AdArchetype> archetypes, ResultCallback<ProviderResult> callback) {
        JSONArray ids = new JSONArray();
        for (AdArchetype archetype : archetypes) {
            ids.put(archetype.getAdUnitId());
        }
        put(params, "adUnitIds", ids);
        new ProviderRequest(adsUrl(), params, callback).send();
    }

    private static String adsUrl() {
        // Appends /ads to the server URL as it is, so a URL ending in a slash gives a double
        // slash.
        return AdContext.getInstance().getServerUrl() + "/ads";
    }

    private static void put(JSONObject params, String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // org.json throws here only for a null key or a non-finite number, and neither comes
            // from these callers.
            throw new IllegalArgumentException(e);
        }
    }
}
