/*
 * Default LoadingFailView: a vertical, centered stack with an image above a message, where a tap
 * anywhere on the view counts as a retry.
 */
package com.dangdang.reader.view.TitleBarFragment;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 默认的加载失败视图：居中的图片和文字，点击整个视图重试。
 */
public class DefaultLoadingFailView extends LoadingFailView {

    private final ImageView imageView;
    private final TextView messageView;

    public DefaultLoadingFailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
    }

    @Override
    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void setImageResId(int resId) {
        imageView.setImageResource(resId);
    }

    @Override
    public void setOnRefreshListener(OnClickListener listener) {
        // Sets the listener on the whole view, replacing any earlier one, so the entire failure
        // screen acts as the retry button.
        setOnClickListener(listener);
    }
}
