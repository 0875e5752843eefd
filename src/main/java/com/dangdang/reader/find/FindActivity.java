/*
 * Shows the launch intent's plugin value as the whole screen; nothing here checks it against the
 * two plugin constants.
 */
package com.dangdang.reader.find;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 发现页：打开 extra "plugin" 指定的插件（翻篇、抢先读），显示插件名。
 */
public class FindActivity extends Activity {
    public static final String EXTRA_PLUGIN = "plugin";
    /** 翻篇 */
    public static final String FANPIAN_PLUGIN = "fanpian";
    /** 抢先读 */
    public static final String QIANGXIANDU_PLUGIN = "qiangxiandu";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        // A missing extra gives null, which TextView shows as empty text.
        view.setText(getIntent().getStringExtra(EXTRA_PLUGIN));
        setContentView(view);
    }
}
