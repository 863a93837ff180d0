/*
 * Static lookups about the device. extras is filled once when the class loads, while the id,
 * network type and operator are read afresh from the Context on each call.
 */
package com.altavel.adsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * What the device tells of itself.
 */
public class DeviceInfo {
    public static final Map<String, String> extras = new HashMap<String, String>();

    static {
        extras.put("model", Build.MODEL);
        extras.put("brand", Build.BRAND);
        extras.put("os", Build.VERSION.RELEASE);
        // The SDK level is stored as text because the map holds strings; for example, level 30
        // becomes "30".
        extras.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
    }

    public static String getDid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives "none". Any connected type other
        // than wifi, such as ethernet, reports "mobile".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName();
    }
}
