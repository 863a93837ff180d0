/*
 * Builds one Volley RequestQueue on SupportEnv's application Context the first time getInstance is
 * called, then hands out that queue, or adds requests to it, for the life of the process.
 */
package cn.m4399.support.net;

import cn.m4399.support.SupportEnv;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the SDK.
 */
public class RequestManager {
    private static RequestManager instance;
    private final RequestQueue queue;

    private RequestManager() {
        queue = Volley.newRequestQueue(SupportEnv.appContext());
    }

    /**
     * Synchronized so that two first callers cannot build two queues.
     */
    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public RequestQueue queue() {
        return queue;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
