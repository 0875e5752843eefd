/*
 * Builds a two-button dialog in code with no layout resource. A white vertical layout holds a
 * centered title, a padded message, and a row where the two buttons share the width equally.
 * Callers set the texts and click listeners through the setters. The buttons start as 取消 and 确定
 * and do nothing on click until a listener is set.
 */
package com.dangdang.reader.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用对话框：标题、说明文字，左右两个按钮（可隐藏其一）。
 */
public class ActionDialog extends Dialog {

    private final TextView titleView;
    private final TextView infoView;
    private final TextView leftButton;
    private final TextView rightButton;

    public ActionDialog(Context context, int theme) {
        super(context, theme);
        // 16dp converted to pixels for this screen's density; at density 2, for example, this
        // gives 32 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        infoView = new TextView(context);
        // Vertical padding only, which spaces the message from the title above and the buttons
        // below.
        infoView.setPadding(0, padding, 0, padding);
        infoView.setGravity(Gravity.CENTER);
        root.addView(infoView);

        LinearLayout buttons = new LinearLayout(context);
        leftButton = createButton(context, "取消");
        rightButton = createButton(context, "确定");
        // Width 0 with weight 1 on each button splits the row evenly. Hiding one button with GONE
        // gives the other the full width.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        // The dialog's whole content is this view tree built in code.
        setContentView(root);
    }

    private static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(0xFFFB4F0C);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    public void setTitleInfo(String title) {
        titleView.setText(title);
    }

    public void setInfo(String info) {
        infoView.setText(info);
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        // This listener is the only click action; nothing closes the dialog unless the listener
        // calls dismiss.
        leftButton.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void hideLeftButton() {
        leftButton.setVisibility(View.GONE);
    }

    public void hideRightButton() {
        rightButton.setVisibility(View.GONE);
    }
}
