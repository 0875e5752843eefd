/*
 * A FrameLayout that shows only a platform spinner centered in its area.
 */
package com.dangdang.reader.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中视图：居中的转圈进度条。
 */
public class MyProgressLoadingView extends FrameLayout {

    public MyProgressLoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Returns the view itself, so callers that ask for the loading view can add this object
     * directly.
     */
    public View getLoadingView() {
        return this;
    }
}
