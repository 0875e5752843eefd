/*
 * Makes three small checks on utilities. The first is the version name reported for the installed
 * app. The second is KeyboardUtils asking for the soft keyboard only after its delay. The third is
 * MyShapeDrawable's animateBack moving the drawable's bounds along a straight line and ending
 * centred on the first point. The animation test drives time by setting the animator's play time
 * and then idling the main looper.
 */
package com.dangdang.reader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.reader.view.MyShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void versionNameComesFromTheInstalledVersionCode() {
        assertEquals("5.0.0", VersionUtils.getVersionName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void keyboardIsAskedForAfterTheDelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With a 200 ms delay the keyboard must not be visible at once. The loop then waits up to
        // 100 × 20 ms = 2 s of real time, only sleeping and never running the main looper.
        KeyboardUtils.showKeyboardDelayed(new View(app), 200);
        assertTrue(!shadowOf(imm).isSoftInputVisible());
        for (int i = 0; i < 100 && !shadowOf(imm).isSoftInputVisible(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void drawableMovesAlongTheLineBackToTheStart() {
        MyShapeDrawable drawable = new MyShapeDrawable(new OvalShape(), 5);
        // The final bounds, ±5 around (0,0), match the 5 given to the constructor.
        ValueAnimator animator = drawable.animateBack(new PointF(0, 0), new PointF(100, 50), 1000);
        // At 400 of 1000 ms the centre lies strictly between the points. On the line from (0,0) to
        // (100,50), y is half of x, so x 60 gives y 30, and the check allows 1 px for rounding.
        animator.setCurrentPlayTime(400);
        Rect bounds = drawable.getBounds();
        assertTrue(bounds.centerX() > 0 && bounds.centerX() < 100);
        assertEquals(bounds.centerX() / 2f, bounds.centerY(), 1f);
        // Idling 600 ms more reaches the end of the 1000 ms animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(new Rect(-5, -5, 5, 5), drawable.getBounds());
    }
}
