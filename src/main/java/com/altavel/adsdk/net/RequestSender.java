/*
 * send returns at once. A pool thread opens the url with the options' timeouts, treats status 400
 * and above as failure, reads the body into a UTF-8 string, and then calls onError or onSuccess
 * with a NetResponse. The callback runs on that worker thread, so UI work must be posted to the
 * main thread.
 */
package com.altavel.adsdk.net;

import com.altavel.adsdk.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends GET requests off the main thread; the callback runs on the worker thread.
 */
public class RequestSender {
    /**
     * A cached pool reuses idle threads and adds new ones as needed, so sends do not queue behind
     * each other.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void send(final String url, final int sendType, final RequestOptions options,
                            final NetResponse.ResponseCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NetResponse response = new NetResponse();
                response.sendType = sendType;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(options.connectTimeout);
                    conn.setReadTimeout(options.readTimeout);
                    int code = conn.getResponseCode();
                    // For example, a 404 disconnects and throws "http status 404", which becomes
                    // errorMsg.
                    if (code >= 400) {
                        conn.disconnect();
                        throw new java.io.IOException("http status " + code);
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    conn.disconnect();
                    response.data = out.toString("UTF-8");
                } catch (Exception e) {
                    // String.valueOf turns a null message into "null".
                    response.errorMsg = String.valueOf(e.getMessage());
                    callback.onError(response);
                    return;
                }
                // onSuccess sits outside the try, so an exception it throws is not reported as an
                // error.
                callback.onSuccess(response);
            }
        });
    }
}
