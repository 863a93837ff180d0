/*
 * Holds two boolean flags set through chained setters. MobileAds.b passes an instance to
 * AdContext.init, which stores it.
 */
package cn.m4399.ad.api;

import java.io.Serializable;

/**
 * The options the SDK is initialized with.
 */
public class c implements Serializable {
    private boolean a;
    private boolean b;

    public c a(boolean a) {
        this.a = a;
        return this;
    }

    public c b(boolean b) {
        this.b = b;
        return this;
    }
}
