/*
 * Checks how AdMaterialLoader loads ads against a local stub service, which is started before each
 * test in a temporary folder with the ADS catalogue and stopped after it. Tests check the returned
 * material, the failure messages, the request cool-down, preloading and tracker hits. Most loads
 * go through request, which starts a load and polls until the Sdk.Answer callback has arrived, so
 * assertions only run once the asynchronous load has finished. Preloads live in AdPreloadManager,
 * outside any single loader, so tests that fill it call clearAll at the end to keep later tests
 * from being served stale ads.
 */
package cn.m4399.ad.model.material;

import android.view.View;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.AdRequest;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.ad.core.AdStyle;
import cn.m4399.ad.core.AdViewInflater;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

import adservice.AdServiceStub;
import testing.Sdk;
import testing.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdMaterialLoaderTest {
    /**
     * The 'home' unit lists two ad keys that the catalogue also holds as ads, and only 'banner'
     * has trackers for events 1 and 2 and an action url. 'broken' points at an image file that is
     * not served, so its image load fails.
     */
    private static final String ADS = "{'units': {'home': ['home-top', 'home-end']}, 'ads': ["
            + "{'adpKey': 'banner', 'type': 1, 'title': 'Banner', 'img': {'url': '{host}/files/a.png'},"
            + " 'tracker': {'1': ['{host}/show?to={url}'], '2': ['{host}/click']}, 'action': {'url': 'http://x.test/'}},"
            + "{'adpKey': 'home-top', 'type': 1, 'title': 'Top', 'img': {'url': '{host}/files/a.png'}},"
            + "{'adpKey': 'home-end', 'type': 1, 'title': 'End', 'img': {'url': '{host}/files/a.png'}},"
            + "{'adpKey': 'broken', 'type': 1, 'img': {'url': '{host}/files/none.png'}}]}";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AdServiceStub service;

    @Before
    public void setUp() throws Exception {
        // The catalogue is kept under the temporary folder, so a test that rewrites ads.json there
        // changes what later requests get.
        service = Sdk.start(tmp.getRoot(), ADS);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /**
     * The second AdArchetype argument reaches the inflater as its mode, as the inflate test shows
     * with 3, so here it is always 2.
     */
    private static Sdk.Answer request(String unitId, boolean preloadable) throws Exception {
        final Sdk.Answer answer = new Sdk.Answer();
        new AdMaterialLoader().requestAd(new AdArchetype(unitId, 2, preloadable), answer);
        Wait.until(new Callable<Boolean>() {
            public Boolean call() {
                return answer.arrived();
            }
        });
        return answer;
    }

    @Test
    public void liveRequestGetsTheServicesAdFilledAndReleaseFreesIt() throws Exception {
        Sdk.Answer answer = request("banner", false);
        ImageMaterial material = (ImageMaterial) answer.ad.getMaterial();
        assertEquals("Banner", material.getTitle());
        assertTrue(material.isPrepared());
        // The served a.png is 6 by 4 pixels, so a width of 6 shows the bitmap was really decoded.
        assertEquals(6, material.getImage().getWidth());
        answer.ad.release();
        assertNull(answer.ad.getMaterial());
    }

    @Test
    public void failuresComeBackAsTheirMessages() throws Exception {
        assertEquals("No ad for this unit", request("nothing", false).error);
        // 'broken' has a catalogue entry, so its failure comes from the image load and not from
        // the unit lookup that 'nothing' fails.
        assertEquals("Failed to load the ad image", request("broken", false).error);
    }

    @Test
    public void sameUnitIsRefusedWithinTheCoolDownAndPreloadedOnlyNeedsAPreload() {
        Sdk.Answer first = new Sdk.Answer();
        Sdk.Answer second = new Sdk.Answer();
        // Neither call is waited on, because both answers are set before requestAdOrPreloaded
        // returns. The first call, which asks only for a preloaded ad, still counts as a request
        // for the unit, so the second one falls inside the cool-down.
        AdArchetype banner = new AdArchetype("banner", 0, false);
        new AdMaterialLoader().requestAdOrPreloaded(banner, first, true);
        new AdMaterialLoader().requestAdOrPreloaded(banner, second, false);
        assertEquals("No preloaded ad", first.error);
        assertEquals("Requested too soon after the last one", second.error);
    }

    @Test
    public void preloadedAdsAreServedWithoutTheServiceUntilCleared() throws Exception {
        // Preloading the unit preloads each ad key it lists, and each preload is reported in the
        // log, which the waits poll.
        AdPreloadManager.preloadForUnit("home", new AdRequest());
        Wait.until(Wait.logged("New ad preloaded: home-top"));
        Wait.until(Wait.logged("New ad preloaded: home-end"));
        // A preloadable request queues one more preload of the same key once its live load is
        // done.
        request("banner", true);
        Wait.until(Wait.logged("New ad preloaded: banner"));
        // 'home' is only a unit and not an ad key, so a live load for it finds nothing.
        assertEquals("No ad for this unit", request("home", false).error);
        // With the service stopped, the loop can only succeed from preloads, and each answer is
        // checked at once, with no wait.
        service.stop();

        for (String key : Arrays.asList("home-top", "home-end", "banner")) {
            Sdk.Answer answer = new Sdk.Answer();
            new AdMaterialLoader().requestAd(new AdArchetype(key, 0, false), answer);
            assertNotNull(key, answer.ad);
            assertTrue(answer.ad.getMaterial().isPrepared());
        }
        AdPreloadManager.clearAll();
        // After clearAll nothing is left to serve and the service is down, so the load ends
        // without an ad.
        assertNull(request("home-top", false).ad);
    }

    @Test
    public void aPreloadWhoseRefillFailedLoadsAgainAfterTheNextLiveLoad() throws Exception {
        File ads = new File(tmp.getRoot(), "ads.json");
        request("banner", true);
        Wait.until(Wait.logged("New ad preloaded: banner"));
        // The rewrite points every image at the missing file and turns the single quotes into
        // double quotes, so the file holds valid JSON.
        Files.write(ads.toPath(), ADS.replace("a.png", "none.png").replace('\'', '"').getBytes("UTF-8"));
        // This load still gets an ad, the one preloaded before the rewrite, and serving it starts
        // a refill that fails on the missing image.
        assertNotNull(request("banner", false).ad);
        Wait.until(Wait.logged("Failed to preload ad material"));

        Files.write(ads.toPath(), ADS.replace('\'', '"').getBytes("UTF-8"));
        // Clearing the log makes the next wait match only a preload logged after the catalogue was
        // restored.
        ShadowLog.clear();
        // The failed refill left no preload, so this is a live load, and being preloadable it
        // fills the preload again.
        assertNotNull(request("banner", true).ad);
        Wait.until(Wait.logged("New ad preloaded: banner"));
        AdPreloadManager.clearAll();
    }

    @Test
    public void filledImageTransformsAndInflatesThroughTheCallersInflater() throws Exception {
        final ImageMaterial material = (ImageMaterial) request("banner", false).ad.getMaterial();
        // The NativeImage returned by transform shares the very bitmap instance, without a copy,
        // as assertSame checks.
        MobileAds.Native.NativeImage nativeImage = (MobileAds.Native.NativeImage) material.transform();
        assertEquals(6, nativeImage.getWidth());
        assertEquals(4, nativeImage.getHeight());
        assertSame(material.getImage(), nativeImage.getBitmap());

        final View view = new View(RuntimeEnvironment.getApplication());
        // A one-slot array lets the anonymous inflater record the mode. It stays -1 if the image
        // overload is never called and becomes -2 if another material is passed.
        final int[] closeMode = {-1};
        AdViewInflater inflater = new AdViewInflater() {
            public View inflate(View.OnClickListener l, ImageMaterial m, AdStyle s, int mode) {
                closeMode[0] = m == material ? mode : -2;
                return view;
            }

            public View inflate(View.OnClickListener l, VideoMaterial m, AdStyle s, int mode) {
                return null;
            }
        };
        // The mode comes from the AdArchetype given to inflate, so the 3 read back proves it is
        // passed through unchanged.
        assertSame(view, material.inflate(null, inflater, null, new AdArchetype("banner", 3, false)));
        assertEquals(3, closeMode[0]);
    }

    @Test
    public void adEventsSendTheTrackersUrls() throws Exception {
        AdMaterial material = request("banner", false).ad.getMaterial();
        // Event 3 has no tracker in the catalogue, so only two hits are awaited. The show
        // tracker's {url} macro gets the action url in URL-encoded form.
        material.onAdEvent(1);
        material.onAdEvent(2);
        material.onAdEvent(3);
        Wait.until(new Callable<Boolean>() {
            public Boolean call() {
                return service.hits().size() == 2;
            }
        });
        assertTrue(service.hits().containsAll(Arrays.asList("/show?to=http%3A%2F%2Fx.test%2F", "/click")));
    }
}
