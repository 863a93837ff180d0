/*
 * Checks TrackSender, which is built through its Builder, and RequestSender against a stub service
 * whose catalogue and file paths do not exist. TrackSender outcomes are read from ShadowLog lines,
 * which name the send type, 523 as SEND_TYPE_IMP and 524 as SEND_TYPE_CLICK. RequestSender
 * outcomes come through callback into two lists. The lists are copy-on-write because the callbacks
 * arrive off the test thread while the test polls their sizes.
 */
package com.altavel.adsdk.track;

import com.altavel.adsdk.RequestOptions;
import com.altavel.adsdk.net.NetResponse;
import com.altavel.adsdk.net.RequestSender;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import adservice.AdServiceStub;
import testing.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TrackSenderTest {
    private AdServiceStub service;
    private String base;
    private final List<NetResponse> successes = new CopyOnWriteArrayList<>();
    private final List<NetResponse> errors = new CopyOnWriteArrayList<>();
    private final NetResponse.ResponseCallback callback = new NetResponse.ResponseCallback() {
        public void onSuccess(Object result) {
            successes.add((NetResponse) result);
        }

        public void onError(Object result) {
            errors.add((NetResponse) result);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Both paths do not exist, so only paths such as /track are answered, and /files/missing
        // gets a 404.
        service = new AdServiceStub(new File("none"), new File("none"));
        base = service.start(0);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    @Test
    public void sendHandsEachUrlOfTheListToRequestSenderAndLogsTheOutcomeWithItsSendType() throws Exception {
        // The hidden macro names make each url what the replace steps give: short urls keep that small.
        new TrackSender.Builder().setSendTypeId(523).setUrl(base + "/single")
                .setUrls(new ArrayList<>(Arrays.asList("a", "b"))).build().send();
        Wait.until(new Callable<Boolean>() {
            public Boolean call() {
                int errors = 0;
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    errors += item.msg.startsWith("Send Track onError :SEND_TYPE_IMP") ? 1 : 0;
                }
                return errors == 2;
            }
        });
        assertTrue(service.hits().isEmpty());
    }

    @Test
    public void emptyUrlListAndNoUrlIsLoggedAndSentAsEmpty() throws Exception {
        // With an empty list and no url, the 'url == null' line is logged at once, with the class
        // name as its prefix. Sending still goes ahead and logs an error for type 524.
        new TrackSender.Builder().setSendTypeId(524).setUrls(new ArrayList<String>()).build().send();
        assertTrue(Wait.logged(TrackSender.class.getName() + "url == null").call());
        Wait.until(Wait.logged("Send Track onError :SEND_TYPE_CLICK"));
    }

    @Test
    public void replacePlayMsecFillsItsMacroOnlyWithAValue() throws Exception {
        TrackSender sender = new TrackSender.Builder().build();
        // The macro is filled only with a non-empty value, and an empty value leaves the url as it
        // was.
        assertEquals("/vc?ms=1500", sender.replacePlayMsec("/vc?ms={_PLAYMSEC_}", "1500"));
        assertEquals("/vc?ms={_PLAYMSEC_}", sender.replacePlayMsec("/vc?ms={_PLAYMSEC_}", ""));
        // Building with setPlayMsec makes send do the same replacement and log the url it
        // produced.
        new TrackSender.Builder().setSendTypeId(527).setPositionId(7).setPlayMsec("1500").setUrl("{_PLAYMSEC_}")
                .build().send();
        assertTrue(Wait.logged("replace {_PLAYMSEC_} success  -->url:1500").call());
    }

    @Test
    public void requestSenderGetsOffTheMainThreadAndAnswersWithTheSendType() throws Exception {
        RequestSender.send(base + "/track?x=1", 524, new RequestOptions(), callback);
        // The missing file fails with a 404 message, and the service's hit list only records the
        // served /track path, so it holds that path alone.
        RequestSender.send(base + "/files/missing", 525, new RequestOptions(), callback);
        Wait.until(new Callable<Boolean>() {
            public Boolean call() {
                return successes.size() + errors.size() == 2;
            }
        });
        assertEquals(524, successes.get(0).sendType);
        assertEquals("ok", successes.get(0).data);
        assertEquals(525, errors.get(0).sendType);
        assertTrue(errors.get(0).errorMsg.contains("404"));
        assertEquals(Arrays.asList("/track?x=1"), service.hits());
    }
}
