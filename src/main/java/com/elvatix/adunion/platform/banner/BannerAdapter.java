/*
 * Loads a banner ad with the com.qq.e BannerView for the platform's app and position ids and turns
 * the view's listener events into AdCallback calls. loadAd fails at once through the callback when
 * the BannerView class is absent; otherwise it builds the view, attaches the listener and starts
 * loading. Click and success events are also reported through ReportUtil, and success is delivered
 * inside a Runnable given to ThreadUtils.post.
 */
package com.elvatix.adunion.platform.banner;

import android.app.Activity;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.report.ReportUtil;
import com.elvatix.adunion.exception.ErrorFactory;
import com.elvatix.adunion.listener.AdCallback;
import com.elvatix.adunion.mediation.platform.base.AdAdapter;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ObjectUtils;
import com.elvatix.library.util.ThreadUtils;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdapter implements AdAdapter {

    private static final String TAG = "BannerAdapter";

    private static final String BANNER_VIEW_CLASS = "com.qq.e.ads.banner.BannerView";

    private BannerView bannerView = null;

    @Override
    public void loadAd(final Activity activity, final PlatformData data, final AdCallback callback) {
        if (ClassUtils.isClassMissing(BANNER_VIEW_CLASS)) {
            if (ObjectUtils.isNotNull(callback)) {
                callback.onFail(ErrorFactory.create(BANNER_VIEW_CLASS));
            }
            return;
        }

        // Each call replaces the view held in this field; the success callback hands out the view
        // of its own call.
        final BannerView view = new BannerView(activity, ADSize.BANNER, data.appId, data.positionId);
        bannerView = view;
        // 设置Banner轮播时是否显示关闭按钮
        bannerView.setShowClose(true);
        // 设置Banner的轮播间隔
        bannerView.setRefresh(30);
        bannerView.setADListener(new AbstractBannerADListener() {

            @Override
            public void onADClicked() {
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onClick();
                    // The click report is sent only when a callback is set.
                    ReportUtil.reportClick(data, "1");
                }
            }

            @Override
            public void onADClosed() {
                // 广告关闭的回调
                if (ObjectUtils.isNotNull(callback)) {
                    callback.onClose();
                }
            }

            @Override
            public void onADReceiv() {
                // 广告成功加载的回调
                LogUtils.d(TAG, "ONBannerReceive");
                // onSuccess and the show report run inside the posted Runnable, with the view
                // created by this same loadAd call.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ObjectUtils.isNotNull(callback)) {
                            callback.onSuccess(view);
                            ReportUtil.reportShow(data, "1");
                        }
                    }
                });
            }

            @Override
            public void onNoAD(AdError error) {
                // 广告无法加载的回调
                if (error != null) {
                    LogUtils.d(TAG, "BannerNoAD，eCode=" + error.getErrorCode());
                }
                if (ObjectUtils.isNotNull(callback)) {
                    // A null AdError still triggers onFail, with a null message.
                    callback.onFail(error != null ? error.getErrorMsg() : null);
                }
            }

        });

        /**
         * 加载广告
         */
        bannerView.loadAD();
    }
}
