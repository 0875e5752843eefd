package com.dangdang.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.TextView;

import com.dangdang.reader.utils.FirstGuideManager;
import com.dangdang.reader.view.GuideLayout;

/**
 * 启动页：在工作线程上运行 GuideInitTask，完成后进入 MainActivity。首次启动时显示引导页，
 * 点击最后一页后进入。
 */
public class GuideActivity extends Activity {
    final ShelfDatabaseOpener loader = new ShelfDatabaseOpener();
    Context loadArg;
    long startTime;
    /** Set when the activity is recreated: the splash was already seen, so no 2.5 s wait. */
    boolean skipWait;
    private GuideLayout guideLayout;
    private boolean initDone;

    /** Message 1 = start-up finished: go on, unless the guide pages are still showing. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                initDone = true;
                if (guideLayout == null) {
                    startMain();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        skipWait = savedInstanceState != null;
        loadArg = getApplication();
        if (FirstGuideManager.getInstance(this).isFirstGuide(FirstGuideManager.FirstGuideTag.IS_FIRST_LAUNCH)) {
            guideLayout = new GuideLayout(this);
            guideLayout.init();
            guideLayout.setOnLastPageClickListener(new GuideLayout.OnLastPageClickListener() {
                @Override
                public void onClick() {
                    FirstGuideManager.getInstance(GuideActivity.this)
                            .setFirstGuide(FirstGuideManager.FirstGuideTag.IS_FIRST_LAUNCH, false);
                    guideLayout = null;
                    if (initDone) {
                        startMain();
                    }
                }
            });
            setContentView(guideLayout);
        } else {
            TextView splash = new TextView(this);
            splash.setGravity(Gravity.CENTER);
            splash.setText(R.string.app_name);
            setContentView(splash);
        }
        new Thread(new GuideInitTask(this)).start();
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /** Settings need no step: DangdangConfig reads them when first asked. */
    void initConfig() {
    }

    /** The shelf database (loader) and the preset folder (PresetFileCopier) make their own storage. */
    void initStorage() {
    }

    /** No data to prepare beyond the shelf, which the loader opens. */
    void initData() {
    }

    /** No background service: IM sign-in runs from MainActivity, which handles its result. */
    void initServices() {
    }
}
