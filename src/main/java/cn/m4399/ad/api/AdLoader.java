/*
 * Declares the callback that is told either the loaded handle or a failure message.
 */
package cn.m4399.ad.api;

public interface AdLoader {
    interface Listener {
        void onAdLoaded(AdHandle ad);

        void onAdFailed(String message);
    }
}
