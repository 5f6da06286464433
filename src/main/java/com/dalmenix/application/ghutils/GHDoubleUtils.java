/*
 * Parses a string to a Double, returning null instead of throwing for null or non-numeric input.
 */
package com.dalmenix.application.ghutils;

public class GHDoubleUtils {

    public static Double getDoubleFromString(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return null;
        }
    }
}
