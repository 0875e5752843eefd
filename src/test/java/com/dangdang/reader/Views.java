package com.dangdang.reader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: the first view under v of the given type (and text, if not null). */
public final class Views {
    public static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
