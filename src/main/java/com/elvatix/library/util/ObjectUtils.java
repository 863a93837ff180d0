/*
 * isNotNull is true for any non-null reference and false for null.
 */
package com.elvatix.library.util;

public class ObjectUtils {
    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
