/*
 * Static helpers around PackageManager. They render a drawable to Base64 PNG text, gather another
 * package's byte counters and a digest of its APK file into a map, list installed applications
 * sorted by label, and check whether a package is present.
 */
package com.altavel.adsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PackageUtils{

	/**
	 * Returns 0 for a missing file rather than failing.
	 */
	private static long getFileSize(String path){
		File file = new File(path);
		long size = 0;
		if(file.exists()){
			size = file.length();
		}
		return size;
	}

	
	/**
	 * A null drawable gives null. The RGB_565 format is used only for opaque drawables. Drawables
	 * without an intrinsic size report -1, which makes createBitmap throw. The 4-bytes-per-pixel
	 * size is only a starting capacity, and PNG ignores the quality of 80.
	 */
	public synchronized static String drawableToBase64(Drawable drawable){
		String ret = null;
		if(drawable!=null){
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);  
			Canvas canvas = new Canvas(bitmap);  
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  
			drawable.draw(canvas);  
			int size = bitmap.getWidth() * bitmap.getHeight() * 4;
			ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
			ret = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		}
		return ret;
	}
	
	/**
	 * The counters are totals for the package's uid since boot. The catch covers both a missing
	 * package and a failing digest; either way "del" is set to 1 and the other entries are zeroed,
	 * and "pkg" is filled in both paths.
	 */
	public static HashMap<String, String> getTrafficStats(Context context, String sourcePackageName){
		HashMap<String,String> stats = new HashMap<String, String>();
		try{
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(sourcePackageName, 0);
			int sourceAppUid = packageInfo.applicationInfo.uid;
			long rx = TrafficStats.getUidRxBytes(sourceAppUid);
			long tx = TrafficStats.getUidTxBytes(sourceAppUid);
			stats.put("", String.valueOf(rx));
			stats.put("", String.valueOf(tx));
			stats.put("del", String.valueOf(0));
			stats.put("", FileDigest.digest(packageInfo.applicationInfo.publicSourceDir));
			stats.put("pkg", sourcePackageName);
		}catch(Exception ex){
			stats.put("del", String.valueOf(1));
			stats.put("", String.valueOf(0));
			stats.put("", String.valueOf(0));
			stats.put("", "");
			stats.put("pkg", sourcePackageName);
		}
		return stats;
	}
	
	
	public static List<ApplicationInfo> getInstalledApps(Context context) {
		PackageManager pm = context.getPackageManager();
		// get all apps
		List<ApplicationInfo> mApplications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		// GET_UNINSTALLED_PACKAGES also returns packages removed with their data kept, so the list
		// can name apps that are no longer usable.
		Collections.sort(mApplications, new ApplicationInfo.DisplayNameComparator(pm));

		return mApplications;
	}
	
	/**
	 * A missing package raises NameNotFoundException, which maps to false.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_ACTIVITIES);
			if (packageInfo != null) {
				installed = true;
			} else {
				installed = false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
	
	/**
	 * Scans the full sorted list one entry at a time, so it also matches entries from the
	 * uninstalled-with-data set; a null packageName throws NullPointerException.
	 */
	public static boolean hasInstalledApp(Context context,String packageName){
		for (ApplicationInfo appInfo : PackageUtils.getInstalledApps(context)) {
			if(packageName.equals(appInfo.packageName)){
				return true;
			}
		}
		return false;
	}
}
