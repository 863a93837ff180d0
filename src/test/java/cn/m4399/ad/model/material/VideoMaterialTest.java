/*
 * Checks video materials from AdMaterialLoader against a stub service that each test starts with
 * its own one-ad catalogue. Robolectric shadows play the device's media player and metadata
 * retriever. Media must be registered for a url before it is loaded, because the shadows only know
 * registered urls and a video at any other url fails to prepare. A prepared player is handed over
 * through VideoPreloadCache, which each test checks at the end.
 */
package cn.m4399.ad.model.material;

import android.media.MediaMetadataRetriever;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.api.MobileAds;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

import adservice.AdServiceStub;
import testing.Sdk;
import testing.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoMaterialTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AdServiceStub service;

    @After
    public void tearDown() {
        service.stop();
    }

    /** The media the device would read at the url, as the host registers it under Robolectric. */
    public static void registerVideo(String url) {
        // MediaInfo takes a 15000 ms duration and a preparation delay of 0. The retriever metadata
        // is given as strings, as the retriever returns it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(15000, 0));
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
    }

    private static Sdk.Answer request(String unitId) throws Exception {
        final Sdk.Answer answer = new Sdk.Answer();
        new AdMaterialLoader().requestAd(new AdArchetype(unitId, 0, false), answer);
        Wait.until(new Callable<Boolean>() {
            public Boolean call() {
                return answer.arrived();
            }
        });
        return answer;
    }

    @Test
    public void videoAdIsPreparedAheadAndItsMetaParsed() throws Exception {
        service = Sdk.start(tmp.getRoot(), "{'ads': [{'adpKey': 'video', 'type': 4, 'title': 'Clip',"
                + " 'video': {'url': '{host}/files/v.mp4', 'closeable': 0}}]}");
        String url = service.baseUrl() + "/files/v.mp4";
        registerVideo(url);

        // The answer arrives before the player is ready, so preparation is polled separately.
        final VideoMaterial material = (VideoMaterial) request("video").ad.getMaterial();
        Wait.until(new Callable<Boolean>() {
            public Boolean call() {
                return material.isPrepared();
            }
        });
        MobileAds.Native.NativeVideo nativeVideo = (MobileAds.Native.NativeVideo) material.transform();
        // Width, height and duration all come from the metadata registered for the url.
        assertEquals(1280, nativeVideo.getWidth());
        assertEquals(720, nativeVideo.getHeight());
        assertEquals(15000, nativeVideo.getDuration());
        assertFalse(material.isClosable());
        assertTrue(material.isImpressDetail());

        // takePlayer hands a prepared player out once, so the second call gets null, and once its
        // player is taken the material reports itself unprepared.
        assertNotNull(VideoPreloadCache.takePlayer(url));
        assertNull(VideoPreloadCache.takePlayer(url));
        assertFalse(material.isPrepared());
    }

    @Test
    public void videoThatCannotBePreparedShowsTheErrorAndFailsItsMeta() throws Exception {
        // none.mp4 is never registered, so preparing it fails.
        service = Sdk.start(tmp.getRoot(), "{'ads': [{'adpKey': 'gone', 'type': 4, 'video': {'url': '{host}/files/none.mp4'}}]}");
        // The caller gets one message while the user is shown a toast with another, and no player
        // is cached for the url.
        assertEquals("Failed to read the ad video", request("gone").error);
        assertEquals("Failed to play the ad video", ShadowToast.getTextOfLatestToast());
        assertNull(VideoPreloadCache.takePlayer(service.baseUrl() + "/files/none.mp4"));
    }
}
