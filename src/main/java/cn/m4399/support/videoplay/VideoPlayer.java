/*
 * prepare sets the url, registers a listener that sets prepared, and starts asynchronous
 * preparation, so isPrepared becomes true only once the player calls back. getMediaPlayer returns
 * that same MediaPlayer for playback.
 */
package cn.m4399.support.videoplay;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * A MediaPlayer prepared ahead of playing.
 */
public class VideoPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private boolean prepared;

    public void prepare(String url) throws MPlayerException {
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                }
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // The player is released before the error is thrown, so this instance cannot be
            // prepared again.
            player.release();
            throw new MPlayerException(e);
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public MediaPlayer getMediaPlayer() {
        return player;
    }
}
