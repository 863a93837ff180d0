/*
 * Timeouts in milliseconds, ten seconds each unless a caller changes them.
 */
package com.altavel.adsdk;

/**
 * What RequestSender reads for one request.
 */
public class RequestOptions {
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
}
