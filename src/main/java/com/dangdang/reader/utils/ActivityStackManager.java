/*
 * Keeps the app's live activities in creation order, with the last created at the end as the top.
 * It also counts started activities so it can tell a listener when the app comes to the foreground
 * or goes to the background. register must run before getInstance is used, because getInstance
 * returns null until then.
 */
package com.dangdang.reader.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity（最后创建的在顶部），并在应用进入后台（没有已 start 的 Activity）和回到前台时通知。
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    public interface AppStateListener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<Activity>();
    private final AppStateListener listener;
    /**
     * Number of activities started and not yet stopped; each time it moves between 0 and 1, the
     * listener is told.
     */
    private int started;

    private ActivityStackManager(AppStateListener listener) {
        this.listener = listener;
    }

    /** Called once by the application: tracks its activities from now on. */
    public static void register(Application application, AppStateListener listener) {
        instance = new ActivityStackManager(listener);
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static ActivityStackManager getInstance() {
        return instance;
    }

    /** The last created activity not yet destroyed, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Takes the top activity off the stack before its onDestroy. */
    public void popTopActivity() {
        if (!activities.isEmpty()) {
            // An empty list is left as it is instead of throwing.
            activities.remove(activities.size() - 1);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value, so only a move from 0 to 1 fires
        // onBecameForeground. That happens for the first activity and again on each return from
        // the background.
        if (started++ == 0) {
            listener.onBecameForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement tests the new value, so only the stop that brings the count back to 0
        // fires onBecameBackground.
        if (--started == 0) {
            listener.onBecameBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by identity; if popTopActivity already took this activity off, nothing changes.
        activities.remove(activity);
    }
}
