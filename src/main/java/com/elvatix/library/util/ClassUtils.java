/*
 * Class.forName also initializes the class when it is found; only ClassNotFoundException counts as
 * missing.
 */
package com.elvatix.library.util;

public class ClassUtils {
    public static boolean isClassMissing(String className) {
        try {
            Class.forName(className);
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
