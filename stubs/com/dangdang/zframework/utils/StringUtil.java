/*
 * Stand-in for the maker's framework library (not served): StringUtil, the app's one string helper
 * (empty/blank checks, cutting with an end mark, full-width to half-width).
 */
package com.dangdang.zframework.utils;

public final class StringUtil {
    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True when s has a character other than whitespace. */
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }

    /**
     * Keeps the first len characters and appends endFlag when s is longer; null gives "".
     */
    public static String subStringByLenWithEndFlag(String s, int len, String endFlag) {
        if (s == null) {
            return "";
        }
        if (s.length() <= len) {
            return s;
        }
        return s.substring(0, len) + (endFlag == null ? "" : endFlag);
    }

    /** Turns full-width characters (U+FF01..U+FF5E and the ideographic space) into half-width. */
    public static String ToDBC(String s) {
        if (s == null) {
            return null;
        }
        char[] c = s.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] >= '\uFF01' && c[i] <= '\uFF5E') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }
}
