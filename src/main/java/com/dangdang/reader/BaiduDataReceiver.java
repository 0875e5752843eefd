/*
 * Broadcast receiver that copies the push user and channel ids from a matching intent into the
 * MainActivity's fields and starts push once both are present.
 */
package com.dangdang.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 百度推送广播接收器
 */
final class BaiduDataReceiver extends BroadcastReceiver {
    final MainActivity activity;

    BaiduDataReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.dangdang.reader.broadcast.send_baidu_data".equals(action)) {
            // Both ids are written even when null or empty, overwriting earlier values; push
            // starts only when neither is empty.
            activity.baiduUserId = intent.getStringExtra("EXTRA_BAIDU_USER_ID");
            activity.baiduChannelId = intent.getStringExtra("EXTRA_BAIDU_CHANNEL_ID");
            if (!TextUtils.isEmpty(activity.baiduUserId) && !TextUtils.isEmpty(activity.baiduChannelId)) {
                activity.startBaiduPush();
            }
        }
    }
}
