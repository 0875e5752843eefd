/*
 * Stand-in for the maker's framework library (not served): DDImageView, a plain ImageView.
 */
package com.dangdang.zframework.view;

import android.content.Context;
import android.widget.ImageView;

public class DDImageView extends ImageView {
    public DDImageView(Context context) {
        super(context);
    }
}
