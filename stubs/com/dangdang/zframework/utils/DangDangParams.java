/*
 * Stand-in for the maker's framework library (not served): DangDangParams, the public parameters
 * every API call carries, as a query string, and the channel id.
 */
package com.dangdang.zframework.utils;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class DangDangParams {
    private static final String CHANNEL_ID = "1000";

    private DangDangParams() {
    }

    /** The channel this build is distributed through. */
    public static String getChannelId() {
        return CHANNEL_ID;
    }

    /** "&clientVersionNo=...&deviceType=...&channelId=...&clientOs=...". */
    public static String getPublicParams() {
        return "&clientVersionNo=1.0.0"
                + "&deviceType=Android"
                + "&channelId=" + CHANNEL_ID
                + "&clientOs=" + encode(Build.VERSION.RELEASE);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
