/*
 * Runnable that does the guide screen's startup work in a fixed order: loader, config, storage,
 * paper-book cart task, data, preset files, removal of the external ddLog directory, and services.
 * It then posts message 1 to the activity's handler, timed so that at least 2500 ms pass after the
 * activity's start time unless skipWait is set.
 */
package com.dangdang.reader;

import android.os.Environment;

import com.dangdang.reader.utils.PaperBookCartTask;
import com.dangdang.reader.utils.PaperBookCartHelper;
import com.dangdang.reader.utils.PresetFileCopier;
import com.dangdang.zframework.utils.FileUtil;

import java.io.File;

final class GuideInitTask implements Runnable {
    final GuideActivity activity;

    GuideInitTask(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loader.run(activity.loadArg, activity.handler);
        activity.initConfig();
        activity.initStorage();
        new PaperBookCartTask(new PaperBookCartHelper(activity.getApplication())).execute(activity.getApplication());
        activity.initData();
        new PresetFileCopier(activity.getApplication()).copyPreset();
        // A failure while deleting the log directory is printed and ignored, so services still
        // start.
        try {
            File logFile = new File(Environment.getExternalStorageDirectory() + "/ddLog");
            if (logFile.exists() && logFile.isDirectory()) {
                FileUtil.deleteDirectory(logFile);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        activity.initServices();

        // Example: if 1000 ms have passed since start, the message is delayed 1500 ms; at 3000 ms
        // it is sent at once.
        long diffTime = (System.currentTimeMillis() - activity.startTime);
        if (activity.skipWait || diffTime >= DELAY) {
            activity.handler.sendEmptyMessageDelayed(1, 0);
        } else {
            activity.handler.sendEmptyMessageDelayed(1, DELAY - diffTime);
        }
    }

    /**
     * Minimum time in milliseconds between the guide activity's start and message 1.
     */
    private static final int DELAY = 2500;
}
