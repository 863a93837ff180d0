/*
 * Fetches the ad keys registered for one unit with a GET to /units on the configured server, and
 * turns each key into a PreloadPrototype that loads like any archetype. Network errors and non-200
 * codes both reach the callback as failed Results, and a non-200 reply still carries whatever keys
 * it held.
 */
package cn.m4399.ad.model.provider;

import android.net.Uri;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdContext;
import cn.m4399.support.Result;
import cn.m4399.support.ResultCallback;
import cn.m4399.support.net.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the keys of the ads registered for an ad unit, to be preloaded.
 */
public class UnitIdProvider {

    public void request(String unitId, final ResultCallback<UnitIds> callback) {
        // Uri.encode escapes the id, so characters such as & or spaces cannot break the query.
        String url = AdContext.getInstance().getServerUrl() + "/units?unitId=" + Uri.encode(unitId);
        RequestManager.getInstance().add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A reply with no code reads as 199, the same code used for network errors
                        // below.
                        int code = response.optInt("code", 199);
                        callback.onResult(new Result<UnitIds>(code, code == 200, response.optString("message"),
                                new UnitIds(response.optJSONArray("adpKeys"))));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No data is attached on this path, so getData returns null, unlike on a non-200
                // reply.
                callback.onResult(new Result<UnitIds>(199, false, error.getMessage()));
            }
        }));
    }

    public static class UnitIds {
        private final List<PreloadPrototype> prototypes = new ArrayList<>();

        UnitIds(JSONArray keys) {
            // A missing array yields no prototypes.
            for (int i = 0; keys != null && i < keys.length(); i++) {
                prototypes.add(new PreloadPrototype(keys.optString(i)));
            }
        }

        public List<PreloadPrototype> getPrototypes() {
            return prototypes;
        }
    }

    /**
     * A registered ad key, preloaded as an ad unit of its own.
     */
    public static class PreloadPrototype extends AdArchetype {
        PreloadPrototype(String adpKey) {
            // The key serves as the unit id, with close mode 0 and preloading on.
            super(adpKey, 0, true);
        }
    }
}
