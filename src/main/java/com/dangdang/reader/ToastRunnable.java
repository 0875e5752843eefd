/*
 * Runnable that shows its stored message as a toast on the MainActivity's context each time it
 * runs.
 */
package com.dangdang.reader;

import com.dangdang.zframework.utils.UiUtil;

final class ToastRunnable implements Runnable {
    final MainActivity activity;
    final String message;

    ToastRunnable(MainActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        UiUtil.showToast(activity.context, message);
    }
}
