/*
 * Models the click behaviour parsed from an ad's JSON and keeps it serializable. fromJson picks
 * the subclass. onAction reports the click with the URL in a bundle, then calls perform. perform
 * either opens the browser activity or, for an apk, shows NetworkConfirmDialog and starts the
 * download when the user confirms. TargetApk also holds the details shown on the app page.
 */
package cn.m4399.ad.model.action;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.m4399.ad.control.ui.NetworkConfirmDialog;
import cn.m4399.ad.control.ui.TargetBrowseActivity;
import cn.m4399.ad.model.track.AdEventTracker;
import cn.m4399.support.ResourceFinder;
import cn.m4399.support.ResourceUtils;
import cn.m4399.support.download.WebDownloadListener;
import cn.m4399.support.serialize.SerializableJSONArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * What tapping an ad does, read from its "action" object: "type": "apk" downloads an app
 * (TargetApk); any other opens its "url" in TargetBrowseActivity.
 */
public class AdAction implements Serializable {
    public static final String KEY_TARGET_URL = "cn.m4399.ad.KEY_TARGET_URL";
    private static final long serialVersionUID = 1L;

    /**
     * Never null, because optString falls back to a default for a missing key.
     */
    final String url;

    AdAction(JSONObject action) {
        url = action.optString("url");
    }

    public static AdAction fromJson(JSONObject jsObj) {
        JSONObject action = jsObj.optJSONObject("action");
        // A missing or non-object action becomes an empty object. That gives a plain AdAction with
        // no url, whose perform does nothing.
        if (action == null) {
            action = new JSONObject();
        }
        // For example, an action with "type": "apk" gives a TargetApk, while any other type, or
        // none, gives AdAction.
        return "apk".equals(action.optString("type")) ? new TargetApk(action) : new AdAction(action);
    }

    /**
     * Reports the click through the tracker, then acts.
     */
    public void onAction(Context context, AdEventTracker tracker) {
        // The click is reported before perform, so it is tracked even if the user then cancels the
        // download.
        tracker.onAdEvent(AdEventTracker.EVENT_CLICK, toBundle());
        perform(context);
    }

    void perform(Context context) {
        if (!TextUtils.isEmpty(url)) {
            // NEW_TASK lets a context that is not an Activity, such as the application context,
            // start the activity.
            context.startActivity(new Intent(context, TargetBrowseActivity.class)
                    .putExtra(KEY_TARGET_URL, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    public String getActionText() {
        return ResourceUtils.getString("m4399ad_action_browse");
    }

    /**
     * An app to download, with what its details page shows.
     */
    public static class TargetApk extends AdAction {
        private static final long serialVersionUID = 1L;
        private final String appName;
        private final String iconUrl;
        private final String longDesc;
        /**
         * Zero when "size" is missing. It is passed to the download as the content length.
         */
        private final long sizeInByte;
        private final long amountDownload;
        private final String labels;
        private final SerializableJSONArray screenShots;

        TargetApk(JSONObject action) {
            super(action);
            appName = action.optString("appName");
            iconUrl = action.optString("iconUrl");
            longDesc = action.optString("longDesc");
            sizeInByte = action.optLong("size");
            amountDownload = action.optLong("downloads");
            // Stored as text because org.json's JSONArray is not Serializable. A missing array
            // becomes the text "null", which getLabels fails to parse and so returns an empty
            // array.
            labels = String.valueOf(action.optJSONArray("labels"));
            screenShots = new SerializableJSONArray(action.optJSONArray("screenshots"));
        }

        /**
         * Downloads the apk, asking first when not on Wi-Fi; the context must be an Activity.
         */
        @Override
        void perform(Context context) {
            // Ids of the title, continue and cancel texts, in that order.
            int[] textIds = {ResourceFinder.stringId("m4399ad_network_confirm_title"),
                    ResourceFinder.stringId("m4399ad_network_confirm_continue"),
                    ResourceFinder.stringId("m4399ad_network_confirm_cancel")};
            // The cast throws ClassCastException if onAction was given a context that is not an
            // Activity.
            NetworkConfirmDialog.showConfirm((Activity) context, textIds, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button starts the download. The mime type marks the file
                    // as an apk, and url is the inherited field.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        new WebDownloadListener().onDownloadStart(url, null, null,
                                "application/vnd.android.package-archive", sizeInByte);
                    }
                }
            });
        }

        @Override
        public String getActionText() {
            return ResourceUtils.getString("m4399ad_action_download");
        }

        public String getAppName() {
            return appName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLongDesc() {
            return longDesc;
        }

        public long getSizeInByte() {
            return sizeInByte;
        }

        public long getAmountDownload() {
            return amountDownload;
        }

        /**
         * Parsed again on every call, so each caller gets its own array.
         */
        public JSONArray getLabels() {
            try {
                return new JSONArray(labels);
            } catch (JSONException e) {
                return new JSONArray();
            }
        }

        public SerializableJSONArray getScreenShots() {
            return screenShots;
        }
    }
}
