/*
 * Stand-in for the GDT ad platform's banner (a service, not part of this library). loadAD answers
 * through the listener: an ad when both ids are given, else no ad. A tap on the banner is a click;
 * its close button, shown with setShowClose(true), closes it.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private final String appId;
    private final String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
    }

    public void setShowClose(boolean show) {
        if (show) {
            TextView close = new TextView(getContext());
            close.setText("Close");
            close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onADClosed();
                }
            });
            addView(close);
        }
    }

    /**
     * The interval is ignored in this stub, whereas the GDT banner uses it to reload its ad
     * periodically.
     */
    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    /**
     * This stub answers synchronously inside loadAD, unlike the GDT banner, which answers after a
     * network request.
     */
    public void loadAD() {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(5004, "No ad for position " + posId));
        } else {
            listener.onADReceiv();
        }
    }
}
