/*
 * EMCallBack for a login that logs each stage and reports the outcome to the MainActivity's
 * handler: message 1001 on success, 1002 on error.
 */
package com.dangdang.reader;

import com.easemob.EMCallBack;

final class LoginCallback implements EMCallBack {
    final MainActivity activity;

    LoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        activity.printLog("login success");
        activity.handler.sendEmptyMessage(1001);
    }

    @Override
    public final void onError(int i, String s) {
        activity.printLog("login onFail, i = " + i + " , s = " + s);
        activity.handler.sendEmptyMessage(1002);
    }

    @Override
    public final void onProgress(int i, String s) {
        // Progress is only logged; no message is sent.
        activity.printLog("login onProgress, i = " + i + " , s = " + s);
    }
}
