/*
 * Stand-in for the maker's framework library (not served): UiUtil, toasts and dp-to-px.
 */
package com.dangdang.zframework.utils;

import android.content.Context;
import android.widget.Toast;

public final class UiUtil {
    private UiUtil() {
    }

    /** Shows a short toast with the given text. */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows a short toast with the given string resource. */
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** Converts dp to pixels for the context's screen density, rounded. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
