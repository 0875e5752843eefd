package com.dangdang.reader.utils;

import android.content.Context;

/**
 * Small values kept in the app's default SharedPreferences file "dd_prefs".
 */
public final class PrefsUtil {
    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("dd_prefs", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
