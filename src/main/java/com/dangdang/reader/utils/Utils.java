package com.dangdang.reader.utils;

/**
 * 小工具
 */
public final class Utils {

    private Utils() {
    }

    /**
     * 计数的显示文字：负数显示 0；limit99 为 true 时超过 99 显示 "99+"
     */
    public static String getNewNumber(int number, boolean limit99) {
        if (number < 0) {
            number = 0;
        }
        return limit99 && number > 99 ? "99+" : String.valueOf(number);
    }
}
