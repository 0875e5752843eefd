package com.dangdang.reader;

import android.app.Application;

/**
 * The app's Application: keeps the one instance for code that has no Context at hand.
 */
public class DDApplication extends Application {
    private static DDApplication application;

    public static DDApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
