/*
 * Shows the src_from extra as plain text and goes fullscreen when isFull is 1.
 */
package com.dangdang.reader.store;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 频道列表：extra "src_from" 为栏目代码（显示出来），"isFull" 为 1 时全屏。
 */
public class ChannelListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing isFull reads as 0, so the window stays normal; the flag is added before the
        // content is set.
        if (getIntent().getIntExtra("isFull", 0) == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("src_from"));
        setContentView(view);
    }
}
