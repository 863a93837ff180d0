/*
 * Looks up resource ids by name at run time with Resources.getIdentifier in the host app's
 * package, so the SDK finds its layouts, views and strings as merged into the app. SupportEnv must
 * be initialized first.
 */
package cn.m4399.support;

import android.content.res.Resources;

/**
 * Resource ids looked up by name in the app's package.
 */
public class ResourceFinder {
    public static Resources resources() {
        return SupportEnv.appContext().getResources();
    }

    private static int find(String name, String type) {
        // Returns 0 when no resource with that name and type exists, and the failure then shows
        // wherever the id is used.
        return resources().getIdentifier(name, type, SupportEnv.appContext().getPackageName());
    }

    public static int layoutId(String name) {
        return find(name, "layout");
    }

    public static int viewId(String name) {
        return find(name, "id");
    }

    public static int stringId(String name) {
        return find(name, "string");
    }

    public static int dimenId(String name) {
        return find(name, "dimen");
    }

    public static int animId(String name) {
        return find(name, "anim");
    }

    public static int styleId(String name) {
        return find(name, "style");
    }

    public static int drawableId(String name) {
        return find(name, "drawable");
    }
}
