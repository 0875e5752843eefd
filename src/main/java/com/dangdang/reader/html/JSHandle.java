package com.dangdang.reader.html;

import android.app.Activity;
import android.content.Context;

/**
 * 网页 JS 接口对象，以 "JSHandle" 之名加到 WebView 上。
 */
public class JSHandle {

    final Activity activity;
    final Context context;

    public JSHandle(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
