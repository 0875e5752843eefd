/*
 * Adds a fixed offset to the stored version code and puts a dot between each pair of decimal
 * digits.
 */
package com.dangdang.reader.utils;

import android.content.Context;

/**
 * 由版本号加上偏移量生成以点分隔的版本名
 */
public final class VersionUtils {

    private static int versionOffset = 487;

    public static String getVersionName(Context context) {
        PaperBookCartHelper helper = new PaperBookCartHelper(context);
        char[] c = String.valueOf(helper.getVersionCode() + versionOffset).toCharArray();
        StringBuilder stb = new StringBuilder();

        // Example: code 13 plus 487 is 500, which gives "5.0.0"; every digit but the last is
        // followed by a dot.
        for (int i = 0; i < c.length; i++) {
            if (i < (c.length - 1)) {
                stb.append(c[i]).append(".");
            } else {
                stb.append(c[i]);
            }
        }

        return stb.toString();
    }
}
