/*
 * Listener for app-state changes from the activity stack manager that posts an
 * OnAppBecomeForegroundEvent on the default EventBus each time the app comes to the foreground.
 */
package com.dangdang.reader;

import com.dangdang.reader.invitefriend.model.bean.OnAppBecomeForegroundEvent;
import com.dangdang.reader.utils.ActivityStackManager;

import org.greenrobot.eventbus.EventBus;

final class ForegroundListener implements ActivityStackManager.AppStateListener {
    final DDApplication application;

    ForegroundListener(DDApplication application) {
        this.application = application;
    }

    @Override
    public final void onBecameForeground() {
        // Posted as sticky, so a subscriber that registers later still receives the last event.
        EventBus.getDefault().postSticky(new OnAppBecomeForegroundEvent());
    }

    @Override
    public final void onBecameBackground() {
    }
}
