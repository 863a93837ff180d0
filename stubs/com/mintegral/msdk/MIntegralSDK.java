/*
 * Stand-in for the Mintegral ad platform's SDK (a service, not part of this library): it builds the
 * configuration from the app's id and secret and keeps what init was given.
 */
package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MIntegralSDK {
    public Map<String, String> initConfig;

    public Map<String, String> getMTGConfigurationMap(String appId, String appSecret) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", appId);
        map.put("appKey", appSecret);
        return map;
    }

    public void init(Map<String, String> config, Context context) {
        initConfig = config;
    }
}
