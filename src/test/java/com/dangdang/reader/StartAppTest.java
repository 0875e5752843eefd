/*
 * Walks the start path under native graphics. GuideActivity shows its pages, and a click on the
 * last page starts the init work. After a delayed message, the guide starts MainActivity, which
 * must then be the top of ActivityStackManager. snap saves a PNG of each screen under target/.
 * MainActivity is then stopped and restarted after the sticky foreground event is removed, and the
 * event must be present again.
 */
package com.dangdang.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dangdang.reader.invitefriend.model.bean.OnAppBecomeForegroundEvent;
import com.dangdang.reader.utils.ActivityStackManager;
import com.dangdang.stub.api.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The start command: GuideActivity → GuideInitTask → MainActivity, a PNG of each screen under target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void startsAtMainActivity() throws Exception {
        ApiServer.start();
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        snap(guide.get(), "GuideActivity");
        ViewPager pager = guide.get().findViewById(R.id.guidePages);
        // Jumps to page index 3 without animation; the idle lets the pager lay out that page so
        // its clickable child exists.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick(); // last page
            }
        }
        Intent next = null;
        // Each round sleeps 50 ms of real time for background work and advances the looper clock
        // 500 ms, so a message due 2.5 s later falls due within five rounds once the task is done.
        for (int i = 0; i < 100 && next == null; i++) { // GuideInitTask, then message 1 after 2.5 s
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(guide.get()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        guide.pause().stop().destroy();
        // MainActivity is built from the exact intent GuideActivity started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertEquals(main.get(), ActivityStackManager.getInstance().getTopActivity());
        File png = snap(main.get(), "MainActivity");
        System.out.println("Landed on MainActivity; screens: " + png.getParentFile().getAbsolutePath());

        // Removing the event first means the later non-null check proves the restart posted it
        // again.
        EventBus.getDefault().removeStickyEvent(OnAppBecomeForegroundEvent.class);
        main.pause().stop().restart().start();
        assertNotNull(EventBus.getDefault().getStickyEvent(OnAppBecomeForegroundEvent.class));
    }

    /**
     * Idles first so pending layout has run and the decor view has its size. The bitmap matches
     * that size. The path is relative to the working directory, so FileOutputStream throws if
     * target/ does not exist.
     */
    private static File snap(android.app.Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
