/*
 * Each method takes a url and returns it with one kind of value filled in.
 */
package com.altavel.adsdk.interfaces;

/**
 * Fills the macros of a track url before it is sent.
 */
public interface TrackProcessor {
    String replaceTimestamp(String url);

    String replaceClickPoints(String url, float downX, float downY, float upX, float upY);

    String replacePlayMsec(String url, String playMsec);
}
