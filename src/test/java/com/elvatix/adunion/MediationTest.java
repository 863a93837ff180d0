/*
 * Checks the mediation layer in two parts. SdkInitManager initializes each supported platform's
 * SDK from PlatformData keyed by the platform name, and the banner and feed adapters turn platform
 * loads into AdCallback events and report requests. setUp points the report url meta-data at a
 * stub service before AppContextHolder.init, and awaitReports waits until the reports reach that
 * service. The platform SDK classes expose static fields that the tests read to check the init and
 * set to force load failures. Every callback is appended to events in order, so tests assert on
 * exact positions.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.m4399.ad.core.AdContext;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.af;
import com.elvatix.adunion.core.AppContextHolder;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.report.ReportUtil;
import com.elvatix.adunion.init.SdkInitFactory;
import com.elvatix.adunion.init.SdkInitManager;
import com.elvatix.adunion.listener.AdCallback;
import com.elvatix.adunion.platform.banner.BannerAdapter;
import com.elvatix.adunion.platform.banner.TtFeedAdapter;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mobgi.MobgiAds;
import com.qq.e.ads.banner.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import adservice.AdServiceStub;
import testing.Sdk;
import testing.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /**
     * Holds views from onSuccess, failure messages, and the "click" and "close" markers, in the
     * order the callbacks ran.
     */
    private final List<Object> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        public void onSuccess(View view) {
            events.add(view);
        }

        public void onFail(String message) {
            events.add(message);
        }

        public void onClick() {
            events.add("click");
        }

        public void onClose() {
            events.add("close");
        }
    };
    private AdServiceStub service;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = new AdServiceStub(new File("none"), new File("none"));
        Sdk.setMetaData(ReportUtil.META_REPORT_URL, service.start(0) + "/report");
        AppContextHolder.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /**
     * appSecret is derived as appId plus "-secret", so for the mtg-app entry the expected app key
     * is 'mtg-app-secret'.
     */
    private static PlatformData platform(String name, String appId, String positionId) {
        PlatformData data = new PlatformData();
        data.name = name;
        data.appId = appId;
        data.appSecret = appId + "-secret";
        data.positionId = positionId;
        return data;
    }

    /**
     * For each event it counts hits starting with that event's report prefix, and it waits until
     * the total equals the number of events. With two events, one show hit and one click hit make
     * 2, while a duplicate show report with no click also makes 2 and would pass.
     */
    private void awaitReports(final String... events) throws Exception {
        Wait.until(new Callable<Boolean>() {
            public Boolean call() {
                int found = 0;
                for (String event : events) {
                    for (String hit : service.hits()) {
                        found += hit.startsWith("/report?event=" + event + "&") ? 1 : 0;
                    }
                }
                return found == events.length;
            }
        });
    }

    @Test
    public void initAllRunsEachSupportedPlatformsInitializerOnce() {
        // The keys are string literals, which stay reachable, so the weak map does not drop
        // entries during the test.
        WeakHashMap<String, PlatformData> platforms = new WeakHashMap<>();
        platforms.put("2", platform("2", "mobgi-app", null));
        platforms.put("3", platform("3", "mtg-app", null));
        platforms.put("4", platform("4", "m4399-app", null));
        platforms.put("5", platform("5", "tt-app", null));
        platforms.put("7", platform("7", "other-app", null));
        // AdContext is only initialized by the init for platform "4", so it must be off before
        // initAll.
        assertFalse(AdContext.getInstance().isInitialized());

        // initAll runs twice, yet initCount stays 1, so each platform is initialized only once.
        SdkInitManager.initAll(platforms);
        SdkInitManager.initAll(platforms);
        assertEquals("mobgi-app", MobgiAds.appId);
        assertEquals(1, MobgiAds.initCount);
        assertEquals("mtg-app-secret", MIntegralSDKFactory.getMIntegralSDK().initConfig.get("appKey"));
        assertTrue(AdContext.getInstance().isInitialized());
        assertEquals("tt-app", TTAdSdk.config.appId);
        // appName is the package of the application Robolectric runs and not the platform data.
        assertEquals("cn.m4399.ad", TTAdSdk.config.appName);

        PlatformData tt = platforms.get("5");
        // getAdapter returns the same adapter instance for the same data, and null for platform
        // "7", which has no adapter.
        assertSame(SdkInitFactory.getInstance().getAdapter(tt), SdkInitFactory.getInstance().getAdapter(tt));
        assertNull(SdkInitFactory.getInstance().getAdapter(platforms.get("7")));
        // A null entry for a platform must not make initAll throw, so the test passes when the
        // call simply returns.
        platforms.put("3", null);
        SdkInitManager.initAll(platforms);
    }

    @Test
    public void bannerLoadsOnTheMainThreadAndReportsShowAndClick() throws Exception {
        // loadAd posts its work to the main looper, so no event exists until the looper is idled.
        new BannerAdapter().loadAd(activity, platform("1", "gdt-app", "gdt-pos"), callback);
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        BannerView banner = (BannerView) events.get(0);
        // Clicking the banner reports a click, and clicking its first child closes it.
        banner.performClick();
        banner.getChildAt(0).performClick();
        assertEquals(Arrays.asList(banner, "click", "close"), events);
        awaitReports("show", "click");
        // The first report carries the platform, app id and position from the data, with adType 1
        // for a banner.
        assertTrue(service.hits().get(0), service.hits().get(0).contains("&platform=1&appId=gdt-app&position=gdt-pos&adType=1"));

        // An empty position fails at once, and the message ends with the empty position.
        new BannerAdapter().loadAd(activity, platform("1", "gdt-app", ""), callback);
        assertEquals("No ad for position ", events.get(3));
    }

    @Test
    public void feedBannerRendersTheFirstAdAndPassesOnItsEvents() throws Exception {
        // The feed adapter answers without a looper idle, so its view is already in events.
        new TtFeedAdapter().loadAd(activity, platform("5", "tt-app", "tt-pos"), callback);
        ViewGroup view = (ViewGroup) events.get(0);
        view.performClick();
        view.getChildAt(0).performClick();
        assertEquals(Arrays.asList(view, "click", "close"), events);
        awaitReports("show", "click");

        // With renderError set, the next load must fail with a message carrying a number, the
        // error text and code 107.
        af.renderError = "bad template";
        new TtFeedAdapter().loadAd(activity, platform("5", "tt-app", "tt-pos"), callback);
        assertTrue((String) events.get(3), ((String) events.get(3)).matches("render fail:\\d+msg:bad template,code:107"));
        new TtFeedAdapter().loadAd(activity, platform("5", "tt-app", ""), callback);
        assertEquals("The slot has no code id", events.get(4));
        // With fill at 0 no feed ad comes back, which is reported as "No feed ad".
        TTAdNative.fill = 0;
        new TtFeedAdapter().loadAd(activity, platform("5", "tt-app", "tt-pos"), callback);
        assertEquals("No feed ad", events.get(5));
    }
}
