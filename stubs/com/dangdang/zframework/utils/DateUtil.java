/*
 * Stand-in for the maker's framework library (not served): DateUtil, formats a time in millis.
 */
package com.dangdang.zframework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    private DateUtil() {
    }

    /** Formats the time (millis) with a SimpleDateFormat pattern such as "yyyy-MM-dd". */
    public static String dateFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
