/*
 * Runs on AsyncTask's background thread and reads only the first url. The three values are parsed
 * in the order duration, width, height.
 */
package cn.m4399.support.videoplay;

import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.HashMap;

/**
 * Reads a video's duration, width and height from its URL; the result is Integer[]{duration, width,
 * height}, or null when they cannot be read.
 */
public class MetaParseTask extends AsyncTask<String, Void, Object> {
    @Override
    protected Object doInBackground(String... urls) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(urls[0], new HashMap<String, String>());
            // A missing key makes extractMetadata return null, and Integer.valueOf then throws
            // NumberFormatException, which is a RuntimeException, so the whole result becomes
            // null. A value of "12345" parses to 12345.
            return new Integer[]{
                    Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)),
                    Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))};
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // Release runs on both paths. Its IOException is ignored because the result is
                // already chosen.
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }
}
