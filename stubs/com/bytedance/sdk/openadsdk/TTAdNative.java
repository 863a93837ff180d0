/*
 * Stand-in for the TT ad platform's ad loader type: b loads express feed ads for a slot.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    void b(a_2 slot, q.g listener);
}
