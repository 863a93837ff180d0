/*
 * Checks under Robolectric that an ad request fails before setup, that the call chain starting at
 * MobileAds turns AdContext on, and that later requests are rejected in a fixed order. One
 * Sdk.Answer is reused, and each assertion reads the error it holds right after requestAd returns.
 */
package cn.m4399.ad.api;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.core.AdContext;
import cn.m4399.ad.model.material.AdMaterialLoader;
import cn.m4399.support.SupportInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobileAdsTest {
    @Test
    public void initTurnsTheSdkOnAndRequestsAreCheckedInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the app's content providers when it starts.
        Robolectric.setupContentProvider(SupportInitProvider.class);
        Sdk.Answer answer = new Sdk.Answer();
        // The unit id is empty here, yet the error names initialization, so the initialization
        // check comes first.
        new AdMaterialLoader().requestAd(new AdArchetype("", 0, false), answer);
        assertEquals("The ad SDK is not initialized", answer.error);
        assertFalse(AdContext.getInstance().isInitialized());

        new MobileAds.b(app).a(new c().a(false).b(false)).a(new AdMedia().a(AdMedia.Type.App).a("app-1")).f();
        assertTrue(AdContext.getInstance().isInitialized());

        // With no active network, the empty id still yields the unit id error, so the id is
        // checked before the network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new AdMaterialLoader().requestAd(new AdArchetype("", 0, false), answer);
        assertEquals("The ad unit id is empty", answer.error);
        new AdMaterialLoader().requestAd(new AdArchetype("unit", 0, false), answer);
        assertEquals("No network", answer.error);
    }
}
