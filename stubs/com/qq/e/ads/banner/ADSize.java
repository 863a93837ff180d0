package com.qq.e.ads.banner;

/**
 * Stand-in for the GDT ad platform's banner sizes.
 */
public enum ADSize {
    BANNER
}
