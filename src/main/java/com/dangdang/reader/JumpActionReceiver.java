/*
 * Broadcast receiver that maps jump actions to screens reached from the MainActivity. Two actions
 * open a discovery plugin through jumpToPlugin, and the column action starts ChannelListActivity
 * for the column code carried in the intent. A null or empty action, or one not listed, does
 * nothing.
 */
package com.dangdang.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dangdang.reader.find.FindActivity;
import com.dangdang.reader.store.ChannelListActivity;

final class JumpActionReceiver extends BroadcastReceiver {
    final MainActivity activity;

    JumpActionReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if ("com.dangdang.reader.action.findread".equals(action)) {
            } else if ("com.dangdang.reader.action.jumpfanpian".equals(action)) {
                activity.jumpToPlugin(FindActivity.FANPIAN_PLUGIN);
            } else if ("com.dangdang.reader.action.jumpqiangxiandu".equals(action)) {
                activity.jumpToPlugin(FindActivity.QIANGXIANDU_PLUGIN);
            } else if ("com.dangdang.reader.action.gotocolumn".equals(action)) {
                // The broadcast's columnCode extra is forwarded as src_from, with isFull fixed at
                // 1.
                Intent channelIntent = new Intent(activity.context, ChannelListActivity.class);
                channelIntent.putExtra("src_from", intent.getStringExtra("columnCode"));
                channelIntent.putExtra("isFull", 1);
                activity.context.startActivity(channelIntent);
            }
        }
    }
}
