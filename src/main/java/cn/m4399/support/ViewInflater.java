/*
 * Returns a LayoutInflater built on SupportEnv's application Context, so callers need no Context
 * of their own.
 */
package cn.m4399.support;

import android.view.LayoutInflater;

public class ViewInflater {
    public static LayoutInflater inflater() {
        return LayoutInflater.from(SupportEnv.appContext());
    }
}
