/*
 * Shows the soft keyboard for a view after a delay, scheduling the work on one shared daemon
 * Timer.
 */
package com.dangdang.reader.utils;

import android.view.View;

import java.util.Timer;

/**
 * 软键盘：延时弹出
 */
public final class KeyboardUtils {

    /** 一个后台定时线程，供所有延时弹出共用 */
    private static final Timer TIMER = new Timer("show-keyboard", true);

    private KeyboardUtils() {
    }

    /**
     * delayMillis 毫秒后为 view 弹出软键盘（view 须已能获得焦点、已显示）
     */
    public static void showKeyboardDelayed(View view, long delayMillis) {
        // The task runs later on the timer's own background thread, not on the calling thread.
        TIMER.schedule(new ShowKeyboardTask(view), delayMillis);
    }
}
