/*
 * Builds the message for a class that could not be loaded; it throws nothing.
 */
package com.elvatix.adunion.exception;

public class ErrorFactory {
    public static String create(String className) {
        return "Missing class " + className + ": add the ad platform's SDK to the app";
    }
}
