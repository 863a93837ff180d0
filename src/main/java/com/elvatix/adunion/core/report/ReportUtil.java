/*
 * Both report methods go through report. It reads the base url from meta-data on each call,
 * appends the event and the platform's ids as query parameters, and hands the url to
 * RequestSender; the outcome is only logged. If the address is missing, the report is dropped with
 * an error log.
 */
package com.elvatix.adunion.core.report;

import android.net.Uri;

import cn.m4399.support.SupportEnv;

import com.altavel.adsdk.RequestOptions;
import com.altavel.adsdk.net.NetResponse;
import com.altavel.adsdk.net.RequestSender;
import com.elvatix.adunion.core.AppContextHolder;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.library.util.LogUtils;

/**
 * Reports shows and clicks to the mediation's report address, which the host app sets as the
 * meta-data "com.elvatix.adunion.REPORT_URL" of its application.
 */
public class ReportUtil {
    public static final String META_REPORT_URL = "com.elvatix.adunion.REPORT_URL";
    private static final String TAG = "ReportUtil";

    public static void reportShow(PlatformData data, String adType) {
        report("show", data, adType);
    }

    public static void reportClick(PlatformData data, String adType) {
        report("click", data, adType);
    }

    private static void report(String event, PlatformData data, String adType) {
        // The context comes from AppContextHolder, so its init must have run first.
        String base = SupportEnv.metaData(AppContextHolder.getContext(), META_REPORT_URL);
        if (base == null) {
            LogUtils.e(TAG, "No report address set");
            return;
        }
        // Uri.Builder percent-encodes each value and keeps any query the base already has. For
        // example, event click and platform p1 add event=click&platform=p1 after it.
        String url = Uri.parse(base).buildUpon().appendQueryParameter("event", event)
                .appendQueryParameter("platform", data.name).appendQueryParameter("appId", data.appId)
                .appendQueryParameter("position", data.positionId).appendQueryParameter("adType", adType)
                .build().toString();
        // Uses sendType 0 and the default ten-second timeouts. Both callbacks run on
        // RequestSender's worker thread.
        RequestSender.send(url, 0, new RequestOptions(), new NetResponse.ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                LogUtils.d(TAG, "Reported " + url);
            }

            @Override
            public void onError(Object result) {
                LogUtils.e(TAG, "Report failed: " + ((NetResponse) result).errorMsg);
            }
        });
    }
}
