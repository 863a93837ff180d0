/*
 * Stand-in for the GDT ad platform's banner sizes.
 */
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
