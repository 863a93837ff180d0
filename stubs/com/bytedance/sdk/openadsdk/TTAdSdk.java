/*
 * Stand-in for the TT ad platform's SDK class (a service, not part of this library), which the
 * mediation looks for by name; its calls go through r.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private TTAdSdk() {
    }
}
