/*
 * A title bar built in code as a FrameLayout at least 48dp high, holding three layered children. A
 * centered single-line title sits in the middle, a left container is aligned to the start edge,
 * and a horizontal right container is aligned to the end edge. Buttons are swapped in through
 * setLeftButton and setRightButtons, and each clears its container first.
 */
package com.dangdang.reader.view.TitleBarDialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.reader.R;

/**
 * 标题栏：左侧一个按钮，中间标题，右侧若干按钮。
 */
public class TitleBar extends FrameLayout {

    private final FrameLayout leftContainer;
    private final TextView titleView;
    private final LinearLayout rightContainer;

    public TitleBar(Context context) {
        super(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        setMinimumHeight(height);

        titleView = new TextView(context);
        // A fixed resource id, so other code can look up the title view by id.
        titleView.setId(R.id.title_bar_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        // Added first, so the side containers added later are drawn on top if a long title
        // overlaps them.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        leftContainer = new FrameLayout(context);
        // Each side container is exactly one bar height tall and centered vertically.
        addView(leftContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, height,
                Gravity.START | Gravity.CENTER_VERTICAL));

        rightContainer = new LinearLayout(context);
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(rightContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, height,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** 标题栏用的图片按钮，背景透明。 */
    public static ImageButton createImageButton(Context context, int drawableResId) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(drawableResId);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** 替换左侧按钮。 */
    public void setLeftButton(View button) {
        leftContainer.removeAllViews();
        // A view that already has a parent makes addView throw, so the button must be detached
        // from any other layout first.
        leftContainer.addView(button);
    }

    /** 替换右侧按钮，按数组顺序从左到右排列。 */
    public void setRightButtons(View[] buttons) {
        // Removes the old buttons; an empty array leaves the right side blank.
        rightContainer.removeAllViews();
        for (View button : buttons) {
            rightContainer.addView(button);
        }
    }
}
