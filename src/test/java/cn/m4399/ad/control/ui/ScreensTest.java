/*
 * Drives the ad screens under Robolectric against a local AdServiceStub: the app details page, the
 * action dialog and link, the network confirm dialog, the link browser page and the video page.
 * Materials are built from single-quoted JSON whose tracker urls point at the stub, and hits()
 * lets a test wait until the stub has seen given paths. Delayed main-thread steps are reached by
 * advancing the main looper's clock, so each wait is a chosen amount of time rather than a real
 * sleep.
 */
package cn.m4399.ad.control.ui;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.model.action.AdAction;
import cn.m4399.ad.model.material.VideoMaterial;
import cn.m4399.ad.model.material.VideoMaterialTest;
import cn.m4399.support.ResourceFinder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import adservice.AdServiceStub;
import testing.Sdk;
import testing.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Fields shared by the apk actions. The string ends in ", " so that a test can append the
     * rest, such as downloads and screenshots.
     */
    private static final String APK = "'type': 'apk', 'url': 'http://127.0.0.1:1/game.apk', 'appName': 'Game',"
            + " 'longDesc': 'A <b>fun</b> game', 'size': 5242880, 'labels': ['RPG', 'Online', 'Free'], ";
    /**
     * Gives the stub a fresh directory for each test, removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AdServiceStub service;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own stub with an empty ad list, and tearDown stops it.
        service = Sdk.start(tmp.getRoot(), "{'ads': []}");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    private VideoMaterial material(String fields) throws Exception {
        String host = service.baseUrl();
        // Adds a tracker with one stub url per key, then swaps the quotes and fills in {host}. The
        // quote swap also changes apostrophes inside fields, so field text cannot contain them.
        // For example, '{host}/click' becomes "<base>/click".
        return new VideoMaterial(new JSONObject(("{'tracker': {'2': ['{host}/click'], '3': ['{host}/start'],"
                + " '4': ['{host}/end']}, " + fields + "}").replace('\'', '"').replace("{host}", host)));
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static <T extends View> T view(Activity activity, String name) {
        // Ids come from resource names through ResourceFinder. T is inferred unchecked, so a wrong
        // type fails at the caller with ClassCastException.
        return activity.findViewById(ResourceFinder.viewId(name));
    }

    private static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    private void setWifi(boolean wifi) {
        // Both choices leave a connected network; false means mobile, not offline. Tests that want
        // no network clear the active network instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, wifi ? ConnectivityManager.TYPE_WIFI
                        : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private Callable<Boolean> hits(final String... paths) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // True once the stub's recorded paths include all the given ones, in any order;
                // Wait.until polls it.
                return service.hits().containsAll(Arrays.asList(paths));
            }
        };
    }

    @Test
    public void appDetailsShowTheTargetApkAndItsGallery() throws Exception {
        StringBuilder shots = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // Seven urls, s0.png to s6.png, separated by commas.
            shots.append(i == 0 ? "" : ", ").append("'http://127.0.0.1:1/s").append(i).append(".png'");
        }
        VideoMaterial material = material("'action': {" + APK + "'downloads': 123456, 'screenshots': [" + shots + "]}");
        Activity details = Robolectric.buildActivity(AndroidGameDetails.class,
                new Intent().putExtra("ad_material", material)).setup().get();
        // Lets delayed work from setup run before the views are read.
        idle(200);
        assertEquals(View.VISIBLE, view(details, "m4399ad_id_btn_ad_action").getVisibility());
        assertEquals("Download", text(details, "m4399ad_id_btn_ad_action"));
        assertEquals("Game", text(details, "m4399ad_id_tv_target_name"));
        // The <b> markup in longDesc is not shown as text.
        assertEquals("A fun game", text(details, "m4399ad_id_tv_target_desc"));
        // 5242880 bytes is 5 × 1024 × 1024, shown as "5.0 MB".
        assertEquals("5.0 MB", text(details, "m4399ad_id_tv_target_apk_size"));
        // 123456 / 10000 = 12.3456, shown to one decimal as "12.3×10k".
        assertEquals("12.3×10k downloads", text(details, "m4399ad_id_tv_target_download_amount"));
        assertEquals(3, ((LinearLayout) view(details, "m4399ad_id_ll_target_labels_container")).getChildCount());
        LinearLayout thumbnails = view(details, "m4399ad_id_ll_target_screenshot_container");
        // Seven screenshot urls give five thumbnail views.
        assertEquals(5, thumbnails.getChildCount());

        // Clicking the fourth thumbnail (index 3) opens the full viewer at "4/7": the one-based
        // position out of all seven urls, not just the five thumbnails.
        thumbnails.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, view(details, "m4399ad_id_fl_target_screenshot_container").getVisibility());
        assertEquals("4/7", text(details, "m4399ad_id_target_screenshot_indicator"));
        // Back closes the viewer. The later isFinishing check shows it did not finish the page.
        details.onBackPressed();
        assertEquals(View.GONE, view(details, "m4399ad_id_fl_target_screenshot_container").getVisibility());
        // Closing hides the content at once, but finishing comes only after 150 ms of looper time.
        view(details, "m4399ad_id_close_page_or_dialog").performClick();
        assertEquals(View.INVISIBLE, view(details, "m4399ad_id_ll_detail_content").getVisibility());
        assertFalse(details.isFinishing());
        idle(150);
        assertTrue(details.isFinishing());
    }

    @Test
    public void appDetailsWithoutScreenshotsHideTheirContainer() throws Exception {
        Activity details = Robolectric.buildActivity(AndroidGameDetails.class, new Intent().putExtra("ad_material",
                material("'action': {" + APK + "'downloads': 999}"))).setup().get();
        idle(200);
        // A count as small as 999 is shown as it is, unlike 123456 above.
        assertEquals("999 downloads", text(details, "m4399ad_id_tv_target_download_amount"));
        // With no screenshots key, the thumbnail strip is GONE.
        assertEquals(View.GONE, view(details, "m4399ad_id_ll_target_screenshot_container").getVisibility());
    }

    @Test
    public void actionsReportTheClickAndDownloadAfterConfirmingOrOpenTheLink() throws Exception {
        // A bare Activity hosts the dialogs and receives the started intents.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoMaterial apk = material("'action': {" + APK + "'downloads': 1}");
        apk.onAdAction(activity);
        // The apk action shows a dialog, and its sure button is clicked before the download is
        // checked.
        ShadowDialog.getLatestDialog().findViewById(ResourceFinder.viewId("m4399ad_id_alert_sure")).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://127.0.0.1:1/game.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // Wait.until polls until the stub records /click.
        Wait.until(hits("/click"));

        VideoMaterial link = material("'action': {'url': 'http://127.0.0.1:1/page'}");
        // An action with only a url is labelled "Open".
        assertEquals("Open", link.getAdAction().getActionText());
        link.onAdAction(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TargetBrowseActivity.class.getName(), started.getComponent().getClassName());
        // The link opens TargetBrowseActivity directly and passes the url under KEY_TARGET_URL.
        assertEquals("http://127.0.0.1:1/page", started.getStringExtra(AdAction.KEY_TARGET_URL));
    }

    @Test
    public void networkConfirmAsksOffWifiAndConfirmsWhenWifiArrivesWhileResumed() {
        // Each answer takes two slots, the dialog (or "none") and then which. Indexes 0–1, 2–3 and
        // 4–5 hold the three answers.
        final List<Object> answers = new ArrayList<>();
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answers.add(dialog == null ? "none" : dialog);
                answers.add(which);
            }
        };
        // Resource ids for the title, continue and cancel texts, in that order.
        int[] texts = {ResourceFinder.stringId("m4399ad_network_confirm_title"),
                ResourceFinder.stringId("m4399ad_network_confirm_continue"),
                ResourceFinder.stringId("m4399ad_network_confirm_cancel")};
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Baseline receiver count; each phase checks that the dialog leaves no receiver behind.
        int receivers = shadowOf(app).getRegisteredReceivers().size();

        NetworkConfirmDialog.showConfirm(controller.get(), texts, listener);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Continue", ((TextView) dialog.findViewById(ResourceFinder.viewId("m4399ad_id_alert_sure"))).getText());
        // Cancel answers BUTTON_NEUTRAL rather than BUTTON_NEGATIVE; index 1 holds the which of
        // the first answer.
        dialog.findViewById(ResourceFinder.viewId("m4399ad_id_alert_cancel")).performClick();
        assertEquals(DialogInterface.BUTTON_NEUTRAL, answers.get(1));
        // idle(0) runs the tasks already due before the receiver count is compared.
        idle(0);
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());

        NetworkConfirmDialog.showConfirm(controller.get(), texts, listener);
        controller.pause();
        setWifi(true);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // While the activity is paused, wifi arriving and the broadcast add no answer: the list
        // still holds two entries.
        idle(10);
        assertEquals(2, answers.size());
        controller.resume();
        // Resuming delivers the held-back positive answer and dismisses the dialog.
        assertEquals(DialogInterface.BUTTON_POSITIVE, answers.get(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        idle(0);
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());

        NetworkConfirmDialog.showConfirm(controller.get(), texts, listener);
        // Already on wifi, the listener runs at once with a null dialog, recorded as "none", and
        // BUTTON_POSITIVE.
        assertEquals(Arrays.<Object>asList("none", DialogInterface.BUTTON_POSITIVE), answers.subList(4, 6));

        setWifi(false);
        NetworkConfirmDialog.showConfirm(controller.get(), texts, listener);
        // Destroying the activity while the dialog is unanswered must remove its receiver and
        // dismiss the dialog.
        controller.pause().stop().destroy();
        idle(0);
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linkPageLoadsTheUrlShowsLoadErrorsAndRetries() {
        // A connected mobile network, so the first error gets the timeout icon rather than the
        // offline one.
        setWifi(false);
        Activity page = Robolectric.buildActivity(TargetBrowseActivity.class,
                new Intent().putExtra(AdAction.KEY_TARGET_URL, "http://127.0.0.1:1/page")).setup().get();
        WebView web = view(page, "m4399sdk_support_webview_universal");
        assertEquals("http://127.0.0.1:1/page", shadowOf(web).getLastLoadedUrl());

        // Calls the installed client directly to simulate a failure while loading a later page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -8, "Timed out", "http://127.0.0.1:1/next");
        assertEquals(View.GONE, web.getVisibility());
        assertEquals("Timed out", text(page, "m4399sdk_support_tv_network_error"));
        ImageView icon = view(page, "m4399sdk_support_iv_network_error");
        assertEquals(ResourceFinder.drawableId("m4399sdk_support_ic_network_timeout"),
                shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Retry shows the web view again and reloads the failing url, "/next", not the first one.
        view(page, "hykb_ripple_network_error").performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("http://127.0.0.1:1/next", shadowOf(web).getLastLoadedUrl());

        // With no active network, the next error switches to the network-off icon.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "Offline", "http://127.0.0.1:1/next");
        assertEquals(ResourceFinder.drawableId("m4399sdk_support_ic_network_off"),
                shadowOf(((ImageView) view(page, "m4399sdk_support_iv_network_error")).getDrawable()).getCreatedFromResId());

        // Downloads started in the page go to DownloadManager with the same url.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:1/f.zip", "", "", "application/zip", 9);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://127.0.0.1:1/f.zip", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void videoPageKeepsBackWhilePlayingThenOpensTheDetails() throws Exception {
        String url = service.baseUrl() + "/files/v.mp4";
        // Registers the stub's video url through VideoMaterialTest before the material is built.
        VideoMaterialTest.registerVideo(url);
        // With closeable 0, the close button stays GONE and back is ignored during playback.
        VideoMaterial material = material("'action': {" + APK + "'downloads': 1}, 'video': {'url': '" + url
                + "', 'closeable': 0}");
        idle(10);
        ActivityController<VideoLandActivity> controller = Robolectric.buildActivity(VideoLandActivity.class,
                new Intent().putExtra("ad_material", material).putExtra("ad_archetype", new AdArchetype("v", 0, false)));
        VideoLandActivity page = controller.setup().get();
        // Nothing is started on launch; the details page comes after playback.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(View.GONE, view(page, "m4399ad_id_video_close").getVisibility());
        page.onBackPressed();
        assertFalse(page.isFinishing());
        // The start of playback reaches the stub as /start.
        Wait.until(hits("/start"));

        // After 15000 ms of looper time, the details page has been started and /end has been
        // reported.
        idle(15000);
        assertEquals(AndroidGameDetails.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Wait.until(hits("/end"));
        // The close view now finishes the page.
        view(page, "m4399ad_id_video_close").performClick();
        assertTrue(page.isFinishing());
    }
}
