/*
 * Reads a string resource by name, looking up its id through ResourceFinder.
 */
package cn.m4399.support;

public class ResourceUtils {
    public static String getString(String name) {
        return SupportEnv.appContext().getString(ResourceFinder.stringId(name));
    }
}
