package cn.m4399.ad.core;

/**
 * How the caller wants an ad view to look; handed through to its AdViewInflater.
 */
public interface AdStyle {
}
