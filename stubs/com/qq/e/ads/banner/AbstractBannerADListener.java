/*
 * Stand-in for the GDT ad platform's banner listener.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public abstract void onADClicked();

    public abstract void onADClosed();

    public abstract void onADReceiv();

    public abstract void onNoAD(AdError error);
}
