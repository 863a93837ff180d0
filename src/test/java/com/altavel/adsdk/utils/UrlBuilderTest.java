/*
 * Checks that UrlBuilder puts device, app and manifest values into its urls. The Android id, the
 * operator name and the pid meta-data are set before AppConfig.init, so the init reads them.
 */
package com.altavel.adsdk.utils;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.altavel.adsdk.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import testing.Sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {
    @Test
    public void urlsAreBuiltFromTheDeviceTheAppAndItsManifestPid() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Op");
        // The manifest pid 77 is what buildTrackUrl uses, while buildCommonParams takes the pid it
        // is passed, which is 9 below.
        Sdk.setMetaData(ConfigManager.META_PID, "77");
        AppConfig.init(app);

        HashMap<String, String> stats = new HashMap<>();
        stats.put("pkg", "com.example.game");
        stats.put("del", "0");
        String track = UrlBuilder.buildTrackUrl(app, 523, stats);
        // The track url puts the stats between did and the manifest pid in that fixed order, and
        // src carries the send type.
        assertTrue(track, track.startsWith("did=dev42&pkg=com.example.game&pid=77&del=0&"));
        assertTrue(track, track.contains("&src=523&"));

        String common = UrlBuilder.buildCommonParams(app, "9");
        // opt is the operator name set above, and pkg is the package of the application
        // Robolectric runs.
        assertTrue(common, common.contains("&net=mobile&opt=Op&pid=9&pkg=cn.m4399.ad&"));

        // The stat and config urls only join their arguments onto fixed paths, so prefix, suffix
        // and parameter checks are enough.
        assertTrue(UrlBuilder.buildStatUrl("p.k").endsWith("/phone/mi.php?pkg=p.k"));
        String config = UrlBuilder.buildConfigUrl("1", "app9", "p.k", "9");
        assertTrue(config, config.startsWith("https://") && config.contains("&appid=app9&pkg=p.k&"));
    }
}
