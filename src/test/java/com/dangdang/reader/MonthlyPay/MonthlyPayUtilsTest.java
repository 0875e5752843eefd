/*
 * Checks that MonthlyPayUtils returns "612" until its load-time fetch of the VIP channel id
 * answers, then the fetched "730". The getDangVipChannelId handler is made to fail for this fetch,
 * so the Dang channel id stays "612". The finally block puts back a handler that answers from
 * ApiState, so later tests on the same server get a normal reply. launchChannelDetail is then
 * checked to send both VIP ids to MonthlyPayHomeActivity and any other id to
 * ChannelDetailActivity.
 */
package com.dangdang.reader.MonthlyPay;

import android.app.Application;
import android.content.Intent;

import com.dangdang.reader.request.RequestsTest;
import com.dangdang.reader.store.ChannelDetailActivity;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.stub.api.ApiState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Own sandbox (distinct config), so MonthlyPayUtils is loaded, and fetches, in this test. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dangdang.reader.MonthlyPay")
public class MonthlyPayUtilsTest {

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    /**
     * Reads the next activity started from the application context; a NullPointerException here
     * means nothing was started.
     */
    private static String opened(Application app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void channelIdsFetchedOnLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The id the server returns for the VIP channel fetch, so the asserts can tell it apart
        // from "612".
        ApiState.vipChannelId = "730";
        ApiServer.register("getDangVipChannelId", p -> {
            throw new ApiServer.Failure(500, "down");
        });
        try {
            // Asked right away, before the fetch has answered, so the built-in id comes back.
            assertEquals("612", MonthlyPayUtils.getMonthlyPayChannelId(app));
            RequestsTest.waitFor(() -> "730".equals(MonthlyPayUtils.getMonthlyPayChannelId(app)));
            assertEquals("730", MonthlyPayUtils.getMonthlyPayChannelId(app));
            assertEquals("612", MonthlyPayUtils.getMonthlyDangPayChannelId(app));
        } finally {
            ApiServer.register("getDangVipChannelId", p -> ApiState.map("channelHallId", ApiState.dangVipChannelId));
        }
        MonthlyPayUtils.launchChannelDetail(app, "730", "VIP");
        assertEquals(MonthlyPayHomeActivity.class.getName(), opened(app));
        MonthlyPayUtils.launchChannelDetail(app, "612", "VIP");
        assertEquals(MonthlyPayHomeActivity.class.getName(), opened(app));
        // "800" is neither channel id, so it goes to ordinary channel detail.
        MonthlyPayUtils.launchChannelDetail(app, "800", "store");
        assertEquals(ChannelDetailActivity.class.getName(), opened(app));
    }
}
