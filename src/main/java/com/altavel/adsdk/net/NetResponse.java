/*
 * RequestSender copies sendType in, then sets data on success or errorMsg on failure.
 */
package com.altavel.adsdk.net;

/**
 * The outcome of one request, handed to its ResponseCallback.
 */
public class NetResponse {
    public int sendType;
    public String data;
    public String errorMsg;

    public interface ResponseCallback {
        void onSuccess(Object result);

        void onError(Object result);
    }
}
