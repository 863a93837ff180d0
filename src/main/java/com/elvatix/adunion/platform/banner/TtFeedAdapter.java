/*
 * Loads one feed ad from TTAdSdk and reports the outcome through an AdCallback. loadAd stores the
 * callback and platform data in fields, checks that the two SDK classes are present, gets a
 * TTAdNative from the SDK and calls loadFeedAd. Its result listener takes the first ad, binds the
 * interaction, dislike and download listeners, records the request time and calls e() on the ad.
 * The listeners read the callback and data fields when events fire, so a later loadAd on the same
 * instance redirects events of an earlier ad.
 */
package com.elvatix.adunion.platform.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.a_2;
import com.bytedance.sdk.openadsdk.af;
import com.bytedance.sdk.openadsdk.n;
import com.bytedance.sdk.openadsdk.t;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.report.ReportUtil;
import com.elvatix.adunion.exception.ErrorFactory;
import com.elvatix.adunion.listener.AdCallback;
import com.elvatix.adunion.mediation.platform.base.AdAdapter;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.ObjectUtils;

import java.util.List;

public class TtFeedAdapter implements AdAdapter {

    private static final String TAG = "TtFeedAdapter";

    private static final String AD_NATIVE_CLASS = "com.bytedance.sdk.openadsdk.TTAdNative";
    private static final String AD_MANAGER_CLASS = "com.bytedance.sdk.openadsdk.TTAdManager";

    private TTAdNative feedLoader = null;
    private af feedAd;

    /**
     * Shared by every listener this class binds; overwritten on each loadAd.
     */
    private AdCallback callback;

    private PlatformData platformData;

    /**
     * Set just before feedAd.e(), so the render-failure message carries the milliseconds elapsed
     * since that call.
     */
    private long requestTime = 0;

    private void bindFeedListeners(final Activity activity, af ad) {
        ad.a(new af.b() {
            @Override
            public void a(View view, int type) {
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onClick();
                    ReportUtil.reportClick(platformData, "1");
                }
            }

            @Override
            public void b(View view, int type) {

            }

            @Override
            public void a(View view, String msg, int code) {
                if (ObjectUtils.isNotNull(callback)) {
                    // For example, a failure 250 ms after requestTime with msg "x" and code 1
                    // yields "render fail:250msg:x,code:1".
                    callback.onFail("render fail:" + (System.currentTimeMillis() - requestTime) + "msg:" + msg + ",code:" + code);
                }
            }

            @Override
            public void a(View view, float width, float height) {
                // Success hands over the view passed to this callback, not one built here.
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onSuccess(view);
                    ReportUtil.reportShow(platformData, "1");
                }
            }

        });

        bindDislikeListener(activity, ad);

        // The download listener is attached only when d() returns 4, and all of its methods are
        // empty.
        if (ad.d() != 4) {
            return;
        }
        ad.a(new t() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    private void loadFeedAd(PlatformData data, final Activity activity) {
        // The slot carries the position id plus fixed sizes: 320 by 50 as floats and 640 by 100 as
        // ints.
        a_2 adSlot = new a_2
                .a()
                .a(data.positionId)
                .a(true)
                .a(2)
                .a(320.0F, 50.0F)
                .a(640, 100)
                .a();
        feedLoader.b(adSlot, new TTAdNative.g() {
            @Override
            public void a(List<af> ads) {
                // A null or empty list is reported as a failure.
                if (ads == null || ads.size() == 0) {
                    if (ObjectUtils.isNotNull(callback)) {
                        callback.onFail("No feed ad");
                    }
                    return;
                }
                // Only the first ad in the list is used; any others are dropped.
                feedAd = ads.get(0);
                feedAd.a(30 * 1000);
                bindFeedListeners(activity, feedAd);
                requestTime = System.currentTimeMillis();
                feedAd.e();
            }

            @Override
            public void onError(int code, String message) {
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onFail(message);
                }
            }

        });
    }

    private void bindDislikeListener(Activity activity, af ad) {
        // A dislike selection is reported as onClose; cancelling does nothing.
        ad.a(activity, new n.a() {
            @Override
            public void onSelected(int position, String value) {
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onClose();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void loadAd(final Activity activity, PlatformData data, AdCallback callback) {
        platformData = data;
        this.callback = callback;
        // The fields are set before the class checks, so even a failed call replaces the callback
        // that earlier ads' listeners use.
        if (ClassUtils.isClassMissing(AD_MANAGER_CLASS)) {
            if (ObjectUtils.isNotNull(callback)) {
                callback.onFail(ErrorFactory.create(AD_MANAGER_CLASS));
            }
            return;
        }
        if (ClassUtils.isClassMissing(AD_NATIVE_CLASS)) {
            if (ObjectUtils.isNotNull(callback)) {
                callback.onFail(ErrorFactory.create(AD_NATIVE_CLASS));
            }
            return;
        }

        // A new loader is created on each call from the activity and kept in feedLoader for
        // loadFeedAd.
        feedLoader = TTAdSdk.a().b(activity);
        loadFeedAd(data, activity);
    }
}
