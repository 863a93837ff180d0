/*
 * Process-wide cache of video players keyed by URL. A player is created and prepared on the first
 * preload of a URL, polled for readiness, and handed out by removal, so each player goes to one
 * caller.
 */
package cn.m4399.ad.model.material;

import android.widget.Toast;

import cn.m4399.support.Logger;
import cn.m4399.support.ResourceUtils;
import cn.m4399.support.SupportEnv;
import cn.m4399.support.videoplay.MPlayerException;
import cn.m4399.support.videoplay.VideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * Preloaded video players, kept until they are taken or cleared.
 */
public class VideoPreloadCache {
    // The meta key must be `video url`.
    private static final Map<String, VideoPlayer> players = new HashMap<>();

    /**
     * Clear preloaded video
     */
    public static void clearAll() {
        players.clear();
    }

    static void preload(String videoUrl) {
        // One player per URL; a URL whose player creation failed has no entry, so a later preload
        // tries again.
        if (players.containsKey(videoUrl)) {
            return;
        }

        VideoPlayer player = createPlayer(videoUrl);
        if (player != null) {
            players.put(videoUrl, player);
            Logger.debug("Video preload start: %s", videoUrl);
        }
    }

    static boolean isPlayerReady(String videoUrl) {
        return players.containsKey(videoUrl) && players.get(videoUrl) != null
                && players.get(videoUrl).isPrepared();
    }

    public static VideoPlayer takePlayer(String videoUrl) {
        // Removal hands the player over; afterwards isPlayerReady is false for that URL.
        return players.remove(videoUrl);
    }

    private static VideoPlayer createPlayer(String videoUrl) {
        VideoPlayer player = new VideoPlayer();
        try {
            player.prepare(videoUrl);
            return player;
        } catch (MPlayerException e) {
            Logger.error("Play video error: %s", e.getMessage());
            Toast.makeText(SupportEnv.appContext(), ResourceUtils.getString("m4399ad_error_play_video"),
                    Toast.LENGTH_SHORT).show();
            // The error is logged and shown as a short toast, and returning null keeps the URL out
            // of the cache.
            return null;
        }
    }
}
