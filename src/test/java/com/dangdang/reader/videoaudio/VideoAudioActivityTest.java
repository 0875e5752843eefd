/*
 * Walks VideoAudioActivity through a load failure and retry, a pull-to-refresh, and a fullscreen
 * video under Robolectric. The WebView's own WebViewClient and WebChromeClient, taken from its
 * shadow, are called directly to report errors, page ends and a custom view, and the shadow counts
 * reload calls. The content root stays invisible until a page finishes without error. back sends a
 * full back press; the first press leaves fullscreen and the second finishes the activity.
 */
package com.dangdang.reader.videoaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dangdang.reader.R;
import com.dangdang.reader.Views;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoAudioActivityTest {

    /**
     * Sends a complete press, down then up, through dispatchKeyEvent.
     */
    static void back(VideoAudioActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loadFailRetryRefreshFullscreenAndBack() {
        VideoAudioActivity activity = Robolectric.buildActivity(VideoAudioActivity.class).setup().get();
        VideoAudioFragment fragment = (VideoAudioFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_video_audio);
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        WebViewClient client = shadow.getWebViewClient();
        View content = activity.findViewById(R.id.fl_video_audio_root);
        // loadingFailView is read from the fragment field rather than found by id.
        View failView = fragment.loadingFailView;
        String url = "https://ts.szsky.com";
        assertEquals("讲书", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(View.INVISIBLE, content.getVisibility());

        // the WebView reports an error, then the end of the page
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", url);
        // A page end that follows an error shows the fail view instead of the content.
        client.onPageFinished(webView, url);
        assertEquals(View.VISIBLE, failView.getVisibility());
        assertNotNull(Views.find(failView, TextView.class, "网络错误，请重试"));
        // Clicking the fail view hides it and reloads once.
        failView.performClick();
        assertEquals(View.GONE, failView.getVisibility());
        assertEquals(1, shadow.getReloadInvocations());

        // a finger pulls the page down; the page finishes without error and the header closes
        PtrFrameLayout ptr = (PtrFrameLayout) activity.findViewById(R.id.ptrFrameLayout);
        long t = SystemClock.uptimeMillis();
        // All events share time t. The finger goes down at y 10 and moves in 30 px steps to y 600,
        // far enough that release starts a refresh, which reloads the page a second time.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 600; y += 30) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(ptr.isRefreshing());
        assertEquals(2, shadow.getReloadInvocations());
        // This error-free page end is what lets the refresh finish and the content show.
        client.onPageFinished(webView, url);
        // the header's scroller posts itself until its time is up: the clock moves on in steps
        for (int i = 0; i < 200; i++) {
            // 200 steps of 20 ms move the clock 4 s with one queued task per step, so each of the
            // scroller's reposts sees time pass.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(ptr.isRefreshing());
        // A top of 0 means the header has fully scrolled back.
        assertEquals(0, ptr.getContentView().getTop());

        // fullscreen video: back leaves it, the next back closes the screen
        final boolean[] hidden = {false};
        View video = new View(activity);
        // The callback records the call to onCustomViewHidden in hidden.
        shadow.getWebChromeClient().onShowCustomView(video, new WebChromeClient.CustomViewCallback() {
            @Override
            public void onCustomViewHidden() {
                hidden[0] = true;
            }
        });
        assertNotNull(video.getParent());
        // The first back leaves fullscreen: the callback fires and the video view is detached,
        // while the activity stays open.
        back(activity);
        assertTrue(hidden[0]);
        assertNull(video.getParent());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
