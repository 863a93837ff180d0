/*
 * Answers connectivity questions from the active network. Every method calls active() again, so
 * each result reflects the moment of the call, and SupportEnv must be initialized first.
 */
package cn.m4399.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network, as ConnectivityManager tells it.
 */
public class NetworkStatus {
    private static NetworkInfo active() {
        ConnectivityManager cm = (ConnectivityManager) SupportEnv.appContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as no network.
        return info != null && info.isConnected() ? info : null;
    }

    public static boolean isConnected() {
        return active() != null;
    }

    public static boolean isWifi() {
        NetworkInfo info = active();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String typeName() {
        NetworkInfo info = active();
        // Any connected type other than Wi-Fi, such as Ethernet, is named mobile.
        return info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
