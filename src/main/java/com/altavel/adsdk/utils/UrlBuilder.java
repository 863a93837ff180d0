/*
 * Assembles request parameters as key=value pairs joined by "&". keyValue does no escaping, so
 * encoding is left to each caller, and a null value turns into the text "null". The track and
 * common builders return only parameter text, while the stat and config builders prepend fixed
 * endpoints.
 */
package com.altavel.adsdk.utils;

import android.content.Context;

import com.altavel.adsdk.AppConfig;
import com.altavel.adsdk.DeviceInfo;
import com.altavel.adsdk.ParamEncoder;
import com.altavel.adsdk.PrefsHolder;

import java.net.URLEncoder;
import java.util.HashMap;

public class UrlBuilder {
	
	private static final String SEPARATOR = "&";
	
	/**
	 * Pairs come out in a fixed order; a key missing from stats gives "null". The "sec" and "pay"
	 * values are always empty.
	 */
	public static String buildTrackUrl(Context context, int sendTypeId, HashMap<String, String> stats) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(keyValue("did", DeviceInfo.getDid(context))).append(SEPARATOR);
		buffer.append(keyValue("pkg", stats.get("pkg"))).append(SEPARATOR);
		buffer.append(keyValue("pid", ConfigManager.getInstance(context).getPid())).append(SEPARATOR);
		buffer.append(keyValue("del", stats.get("del"))).append(SEPARATOR);
		buffer.append(keyValue("", stats.get(""))).append(SEPARATOR);
		buffer.append(keyValue("", stats.get(""))).append(SEPARATOR);
		buffer.append(keyValue("", stats.get(""))).append(SEPARATOR);
		buffer.append(keyValue("sec", "")).append(SEPARATOR);		
		buffer.append(keyValue("pay", "")).append(SEPARATOR);
		buffer.append(keyValue("src", String.valueOf(sendTypeId))).append(SEPARATOR);
		buffer.append(keyValue("", ParamEncoder.encode("", "").toString()));
		
		return buffer.toString();
	}
	
	/**
	 * Every pair starts with the separator, so the result is meant to be appended to a URL that
	 * already has parameters. One-argument URLEncoder.encode uses the platform default charset.
	 */
	public static String buildCommonParams(Context context, String pid){
		StringBuffer buffer = new StringBuffer();
		buffer.append(SEPARATOR).append(keyValue("", "60002"));
		buffer.append(SEPARATOR).append(keyValue("", "1"));
		buffer.append(SEPARATOR).append(keyValue("net", URLEncoder.encode("" + DeviceInfo.getNetType(context))));
		buffer.append(SEPARATOR).append(keyValue("opt", URLEncoder.encode("" + DeviceInfo.getOperator(context))));
		buffer.append(SEPARATOR).append(keyValue("pid", pid));
		buffer.append(SEPARATOR).append(keyValue("pkg", AppConfig.packageName));
		// A failure inside this block drops the remaining pairs but keeps those already appended.
		try{
			buffer.append(SEPARATOR).append(keyValue("", URLEncoder.encode(""+DeviceInfo.extras.get(""))));
			buffer.append(SEPARATOR).append(keyValue("", URLEncoder.encode(""+DeviceInfo.extras.get(""))));
			buffer.append(SEPARATOR).append(keyValue("", URLEncoder.encode(""+DeviceInfo.extras.get(""))));
			buffer.append(SEPARATOR).append(keyValue("", URLEncoder.encode(""+DeviceInfo.extras.get(""))));
			buffer.append(SEPARATOR).append(keyValue("", PrefsHolder.preferences.getString("")));
			buffer.append(SEPARATOR).append(keyValue("", PrefsHolder.preferences.getString("")));
		}catch(Throwable ex){
			// ignore
		}
		return buffer.toString();
	}
	
	public static String buildStatUrl(String packageName){
		StringBuffer buffer = new StringBuffer();
		buffer.append("http://api.sdk-host.example/phone/mi.php?");
		buffer.append(keyValue("pkg", packageName));
		return buffer.toString();
	}
	
	private static String keyValue(String key, String stats){
		return key+"="+stats;
	}

	/**
	 * None of the four values is URL-encoded here, so callers must pass text that is already safe.
	 */
	public static String buildConfigUrl(String t, String appid, String pkg, String pid){
		StringBuffer buffer = new StringBuffer();
		buffer.append("https://api.sdk-host.example/phone/config.php?");
		buffer.append(keyValue("", t));
		buffer.append("&").append(keyValue("appid", appid));
		buffer.append("&").append(keyValue("pkg", pkg));
		buffer.append("&").append(keyValue("", pid));
		return buffer.toString();
	}
}
