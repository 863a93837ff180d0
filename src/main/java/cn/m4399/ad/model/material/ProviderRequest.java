/*
 * Posts a JSON body to an ad provider endpoint with Volley and turns every outcome into one Result
 * for the callback: parsed provider data on an accepted response, a failed result otherwise. send
 * puts the request on the shared queue with a single attempt.
 */
package cn.m4399.ad.model.material;

import cn.m4399.ad.model.provider.ProviderResult;
import cn.m4399.support.Logger;
import cn.m4399.support.Result;
import cn.m4399.support.ResultCallback;
import cn.m4399.support.net.RequestManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class ProviderRequest extends JsonObjectRequest {
    /**
     * @param url    request url.
     * @param body   request body.
     * @param callback result callback
     */
    public ProviderRequest(final String url, final JSONObject body,
            final ResultCallback<ProviderResult> callback) {
        super(Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.debug("%s, %s, %s", url, body, response);

                        // A response without a code field is reported with 199, the same code used
                        // for transport errors.
                        int code = response.optInt("code", 199);
                        String message = response.optString("message", "");

                        ProviderResult provider = new ProviderResult();
                        Result<ProviderResult> result;
                        // Success depends on checkCode against 200, while the result still carries
                        // the code taken from the response.
                        if (provider.checkCode(200, response)) {
                            // Extract data and fill to result
                            provider.parse(response);
                            result = new Result<ProviderResult>(code, true, message, provider);
                        } else {
                            result = new Result<ProviderResult>(code, false, message);
                        }

                        // Deliver result.
                        callback.onResult(result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.error("error response: %s, %s", url, error.toString());
                // Error
                callback.onResult(new Result<ProviderResult>(199, false, error.getMessage()));
            }
        });
    }

    public void send() {
        setTag(ProviderRequest.class.getName());
        // 15 second timeout and zero retries, so a slow provider fails once instead of being asked
        // again; the tag lets the queue cancel these requests together.
        this.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestManager.getInstance().add(this);
    }
}
