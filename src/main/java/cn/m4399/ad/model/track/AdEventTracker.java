/*
 * Reports ad events by firing GET requests. The tracker JSON is kept as a string so the object
 * stays serializable. Each event looks up its URL list using its number as the key, fills
 * placeholders from a bundle and queues each URL on the shared RequestManager. Responses are only
 * logged, so tracking results never reach the caller.
 */
package cn.m4399.ad.model.track;

import android.net.Uri;
import android.os.Bundle;

import cn.m4399.support.Logger;
import cn.m4399.support.net.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Sends the URLs that a material's "tracker" object lists under an event's number. A "{key}" in a
 * URL is filled from the action's bundle.
 */
public class AdEventTracker implements Serializable {
    public static final int EVENT_SHOW = 1;
    public static final int EVENT_CLICK = 2;
    public static final int EVENT_VIDEO_START = 3;
    public static final int EVENT_VIDEO_COMPLETE = 4;
    private static final long serialVersionUID = 1L;

    private final String tracker;

    public AdEventTracker(JSONObject tracker) {
        // A null tracker becomes an empty object, so every event then sends nothing.
        this.tracker = tracker == null ? "{}" : tracker.toString();
    }

    public void onAdEvent(int event, Bundle extras) {
        JSONArray urls;
        try {
            // Parsed again on each event. The text always comes from a JSONObject or is an empty
            // object, so parsing is not expected to fail.
            urls = new JSONObject(tracker).optJSONArray(String.valueOf(event));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; urls != null && i < urls.length(); i++) {
            String url = urls.optString(i);
            // extras must not be null. For example, with url set to "a b" in the bundle,
            // "?u={url}" becomes "?u=a%20b". Placeholders with no matching key are left as
            // written.
            for (String key : extras.keySet()) {
                url = url.replace("{" + key + "}", Uri.encode(String.valueOf(extras.get(key))));
            }
            send(url);
        }
    }

    private static void send(final String url) {
        RequestManager.getInstance().add(new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.debug("Tracked: %s", url);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.warn("Failed to track %s: %s", url, error);
            }
        }));
    }
}
