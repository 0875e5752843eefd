/*
 * Parses text as an int and returns a default value when that fails.
 */
package com.dangdang.reader.utils;

/**
 * 字符串转数字，失败时取默认值
 */
public final class StringParseUtil {

    private StringParseUtil() {
    }

    public static int parseInt(String value, int defaultValue) {
        // Null, blank or non-numeric text and values outside the int range all give defaultValue;
        // for example, " 42 " gives 42.
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
