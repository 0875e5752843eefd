/*
 * Broadcast receiver that calls continueDownload on the MainActivity for every intent it receives,
 * whatever the action.
 */
package com.dangdang.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.continueDownload();
    }
}
