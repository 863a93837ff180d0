/*
 * Declares the one thing every ad description must give, which is its unit id.
 */
package cn.m4399.ad.api;

/**
 * What the caller asks an ad for.
 */
public interface AdPrototype {
    String getAdUnitId();
}
