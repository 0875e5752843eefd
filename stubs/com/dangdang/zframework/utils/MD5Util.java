/*
 * Stand-in for the maker's framework library (not served): MD5Util, lower-case hex MD5 of a string.
 */
package com.dangdang.zframework.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Util {
    private MD5Util() {
    }

    /** MD5 of the UTF-8 bytes of s as 32 lower-case hex digits; null gives "". */
    public static String getMD5Str(String s) {
        if (s == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
