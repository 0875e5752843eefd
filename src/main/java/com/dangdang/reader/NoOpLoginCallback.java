/*
 * EMCallBack whose success, error and progress callbacks all do nothing, so a caller passing it
 * gets no report of the outcome.
 */
package com.dangdang.reader;

import com.easemob.EMCallBack;

final class NoOpLoginCallback implements EMCallBack {
    final MainActivity activity;

    NoOpLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(int i, String s) {
    }

    @Override
    public final void onProgress(int i, String s) {
    }
}
