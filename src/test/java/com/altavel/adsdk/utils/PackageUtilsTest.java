/*
 * Checks the PackageUtils helpers against one fake package, which install registers through
 * Robolectric's shadow package manager before each test. The package's apk is a temporary file
 * holding three known bytes, so the traffic stats digest has a fixed expected value. Looking up a
 * package that is not installed gives the deleted flag instead of a digest.
 */
package com.altavel.adsdk.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PackageUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private File apk;

    @Before
    public void install() throws Exception {
        app = RuntimeEnvironment.getApplication();
        apk = tmp.newFile("game.apk");
        Files.write(apk.toPath(), "abc".getBytes("UTF-8"));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // publicSourceDir points at the temporary apk, which is the file the digest in
        // getTrafficStats is computed from.
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void installedPackagesAreFoundByNameAndInTheList() {
        assertTrue(PackageUtils.isPackageInstalled(app, "com.example.game"));
        assertFalse(PackageUtils.isPackageInstalled(app, "com.example.none"));
        // hasInstalledApp has to find the package by walking the installed list, while
        // isPackageInstalled looks it up by name, and both must agree.
        assertTrue(PackageUtils.hasInstalledApp(app, "com.example.game"));
        assertFalse(PackageUtils.hasInstalledApp(app, "com.example.none"));
    }

    @Test
    public void trafficStatsDigestTheApkOrMarkAMissingPackageDeleted() {
        HashMap<String, String> stats = PackageUtils.getTrafficStats(app, "com.example.game");
        // del is "0" for an installed package and "1" for a missing one, and pkg is set in both
        // cases.
        assertEquals("0", stats.get("del"));
        assertEquals("com.example.game", stats.get("pkg"));
        // The digest is the last value put under the code's key.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", stats.get(""));

        stats = PackageUtils.getTrafficStats(app, "com.example.none");
        assertEquals("1", stats.get("del"));
        assertEquals("com.example.none", stats.get("pkg"));
    }

    @Test
    public void drawableToBase64GivesThePng() {
        // A 4 by 3 ARGB bitmap is enough to get a full PNG encoding.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        String text = PackageUtils.drawableToBase64(new BitmapDrawable(app.getResources(), bitmap));
        byte[] png = Base64.decode(text, Base64.DEFAULT);
        // A PNG file starts with one non-ASCII byte followed by the ASCII letters 'PNG', so bytes
        // 1 to 3 are checked.
        assertEquals("PNG", new String(png, 1, 3));
    }
}
