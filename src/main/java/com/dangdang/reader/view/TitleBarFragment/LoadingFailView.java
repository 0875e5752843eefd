/*
 * Abstract base for the failure screen, so LoadingFragment can work with any subclass through the
 * same setters for message, image and retry.
 */
package com.dangdang.reader.view.TitleBarFragment;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 加载失败时显示的视图：提示文字、图片和重试。
 */
public abstract class LoadingFailView extends LinearLayout {

    public LoadingFailView(Context context) {
        super(context);
    }

    public abstract void setMessage(String message);

    public abstract void setImageResId(int resId);

    /** 点击重试时调用 listener。 */
    public abstract void setOnRefreshListener(OnClickListener listener);
}
