/*
 * One callback, given the url of each track that was sent.
 */
package com.joomob.listener;

/**
 * Told of each track url that was sent successfully.
 */
public interface TrackListener {
    void onTrackSent(String url);
}
