/*
 * Stores one-time guide flags in the private SharedPreferences file "first_guide", keyed by each
 * tag's enum name. A flag that was never written reads as true, so a guide counts as pending until
 * setFirstGuide stores false.
 */
package com.dangdang.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首次引导的标记，存在 SharedPreferences "first_guide" 中；未设置时为 true。
 */
public class FirstGuideManager {

    public enum FirstGuideTag {
        /** 首次启动：显示引导页。 */
        IS_FIRST_LAUNCH,
        /** 首次选书：向书架加入推荐的试读书。 */
        IS_FIRST_SELECT
    }

    private final SharedPreferences prefs;

    private FirstGuideManager(Context context) {
        prefs = context.getSharedPreferences("first_guide", Context.MODE_PRIVATE);
    }

    public static FirstGuideManager getInstance(Context context) {
        // Returns a new object on every call; all of them read and write the same file.
        return new FirstGuideManager(context);
    }

    public boolean isFirstGuide(FirstGuideTag tag) {
        // Renaming an enum constant changes its key, which resets that flag to true.
        return prefs.getBoolean(tag.name(), true);
    }

    public void setFirstGuide(FirstGuideTag tag, boolean first) {
        prefs.edit().putBoolean(tag.name(), first).apply();
    }
}
