/*
 * Gets a test ready to use the ad SDK against a local HTTP server. start writes the given ads JSON
 * and a small PNG into dir, starts an AdServiceStub on a free port, stores its URL as app
 * meta-data, and then initializes the SDK. setMetaData writes into the application info of
 * Robolectric's package manager, as a manifest entry would. Answer collects a request's callbacks
 * so that Wait.until can poll them.
 */
package testing;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.m4399.ad.api.AdHandle;
import cn.m4399.ad.api.AdLoader;
import cn.m4399.ad.api.AdMedia;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.ad.api.c;
import cn.m4399.ad.core.AdContext;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import adservice.AdServiceStub;

import static org.robolectric.Shadows.shadowOf;

/** Starts the ad service stand-in and initializes the SDK against it, as a host app would. */
public final class Sdk {
    public static AdServiceStub start(File dir, String ads) throws Exception {
        File file = new File(dir, "ads.json");
        // Single quotes become double quotes, so tests can write the JSON without escaping:
        // "{'ads': []}" is stored as {"ads": []}. An apostrophe inside ad text is turned into a
        // double quote as well.
        Files.write(file.toPath(), ads.replace('\'', '"').getBytes("UTF-8"));
        // A 6x4 bitmap is saved as a.png in the folder the server serves files from, so ads can
        // point at {host}/files/a.png.
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(new File(dir, "a.png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        AdServiceStub service = new AdServiceStub(file, dir);
        Application app = RuntimeEnvironment.getApplication();
        setMetaData(AdContext.META_SERVER_URL, service.start(0));
        new MobileAds.b(app).a(new c().a(false).b(false)).a(new AdMedia().a(AdMedia.Type.App).a("app-1")).f();
        // The caller gets the running server, so it can read hits() and call stop().
        return service;
    }

    /** Sets a meta-data value of the app, as its manifest would: a decimal number becomes an int. */
    public static void setMetaData(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo;
        // metaData is null when the app declares no meta-data, so a Bundle is made before the
        // first put.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        // Only unsigned decimal digits count: "-5" is stored as a string, and "99999999999"
        // matches but makes parseInt throw NumberFormatException.
        if (value.matches("\\d+")) {
            info.metaData.putInt(key, Integer.parseInt(value));
        } else {
            info.metaData.putString(key, value);
        }
    }

    /** Keeps what a request answered. */
    public static class Answer implements AdLoader.Listener {
        public AdHandle ad;
        public String error;

        @Override
        public void onAdLoaded(AdHandle ad) {
            this.ad = ad;
        }

        @Override
        public void onAdFailed(String message) {
            error = message;
        }

        public boolean arrived() {
            return ad != null || error != null;
        }
    }
}
