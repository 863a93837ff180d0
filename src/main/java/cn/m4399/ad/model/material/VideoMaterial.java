/*
 * Video creative: parses video fields from the material JSON and starts preparing a player for the
 * URL as soon as it is built. Filling reads the video's duration, width and height on a background
 * task. It counts as prepared only when a positive duration is known and the cached player for its
 * URL is ready, and it converts into a native video description.
 */
package cn.m4399.ad.model.material;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.view.View;

import cn.m4399.ad.core.AdStyle;
import cn.m4399.ad.core.AdViewInflater;
import cn.m4399.ad.advert.AdArchetype;
import cn.m4399.ad.advert.abs.AbsNativeAd;
import cn.m4399.ad.api.MobileAds;
import cn.m4399.support.Logger;
import cn.m4399.support.ResourceUtils;
import cn.m4399.support.Result;
import cn.m4399.support.ResultCallback;
import cn.m4399.support.videoplay.MetaParseTask;

import org.json.JSONObject;

public class VideoMaterial extends AdMaterial {
    /**
     * Flags in the JSON equal 1 when enabled; any other value disables them, and a missing flag
     * counts as enabled.
     */
    private static final int DEFAULT_ENABLED = 1;
    private static final long serialVersionUID = 7161562724696235052L;
    private int mDuration;
    private String mVideoUrl;
    private int mVideoHeight;
    private int mVideoWidth;
    private double mReward;
    private boolean mCloseable;
    private boolean mImpressDetail;

    public VideoMaterial(JSONObject jsObj) {
        super(jsObj);

        // Read before the video object check, so it is set even when "video" is missing.
        mImpressDetail = jsObj.optInt("impressDetail", DEFAULT_ENABLED) == DEFAULT_ENABLED;

        JSONObject videoObj = jsObj.optJSONObject("video");
        // Without a video object the URL stays null, no player is started and the duration stays
        // 0, so isPrepared is false.
        if (videoObj == null) {
            return;
        }

        mVideoUrl = videoObj.optString("url");
        // Video preparing.
        VideoPreloadCache.preload(mVideoUrl);

        // The JSON duration is only a first value; a successful fillContent replaces it with the
        // parsed one.
        mDuration = videoObj.optInt("duration");
        mReward = videoObj.optDouble("exchange", 0.0);
        mCloseable = videoObj.optInt("closeable", DEFAULT_ENABLED) == DEFAULT_ENABLED;
    }

    private static void parseMeta(final String videoUrl, final ResultCallback<AdMaterial> resultCallback,
            final VideoMaterial source) {
        // The task runs on the shared thread pool, so several videos can be parsed at once;
        // onPostExecute runs on the main thread, so the callback is delivered there.
        new MetaParseTask() {
            ResultCallback<AdMaterial> callback;

            @Override
            protected void onPostExecute(Object result) {
                handleMeta((Integer[]) result);
            }

            @Override
            protected void onPreExecute() {
                callback = resultCallback;
            }

            // Expects duration, width and height.
            void handleMeta(Integer[] metas) {
                // Anything but exactly three values fails with code 3 and leaves the earlier
                // duration and sizes untouched.
                if (metas == null || metas.length != 3) {
                    callback.onResult(new Result<AdMaterial>(3, false,
                            ResourceUtils.getString("m4399ad_error_parse_video_meta"), source));
                } else {
                    // Save metadata.
                    source.mDuration = metas[0];
                    source.mVideoWidth = metas[1];
                    source.mVideoHeight = metas[2];

                    Logger.debug("Video Material parsed success: %s", source);
                    callback.onResult(new Result<AdMaterial>(0, true, "success", source));
                }

                // Drops the callback so the task keeps no reference to the caller after delivering
                // once.
                callback = null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, videoUrl);
    }

    @Override
    public void fillContent(ResultCallback<AdMaterial> resultCallback) {
        parseMeta(mVideoUrl, resultCallback, this);
    }

    @Override
    public MobileAds.Native.MaterialType getDescriptor() {
        return MobileAds.Native.MaterialType.Video;
    }

    @Override
    public boolean isPrepared() {
        // Both must hold: duration 15 with a player still preparing gives false, and once the
        // player is taken or failed to start this stays false for this material.
        return mDuration > 0 && VideoPreloadCache.isPlayerReady(mVideoUrl);
    }

    public int getDuration() {
        return mDuration;
    }

    public double getReward() {
        return mReward;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public View inflate(View.OnClickListener listener, AdViewInflater inflator, AdStyle style,
            AdArchetype archetype) {
        return inflator.inflate(listener, this, style, archetype.getAdCloseMode());
    }

    public boolean isClosable() {
        return mCloseable;
    }

    public boolean isImpressDetail() {
        return mImpressDetail;
    }

    @Override
    public AbsNativeAd.NativeMaterial transform() {
        return new MobileAds.Native.NativeVideo(mVideoUrl, mVideoWidth, mVideoHeight, mDuration);
    }

    @Override
    public
    @NonNull
    String toString() {
        return "VideoMaterial{" + "mDuration=" + mDuration + ", mVideoUrl='" + mVideoUrl + '\''
                + ", mVideoHeight=" + mVideoHeight + ", mVideoWidth=" + mVideoWidth + ", mReward="
                + mReward + ", mCloseable=" + mCloseable + ", mImpressDetail=" + mImpressDetail
                + '}';
    }
}
