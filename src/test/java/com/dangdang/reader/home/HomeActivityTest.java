/*
 * Loads HomeActivity for channel "7" from the local ApiServer, then sends each broadcast it
 * handles and checks the effect: list rows, the subscribe label and result code, scroll position,
 * and the login tip. All steps run in one test because each depends on the list state left by the
 * step before. The article read at position 1, and at position 0 after the delete, carries the
 * count changes. send idles the main looper so receivers have run before each assert.
 */
package com.dangdang.reader.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.reader.R;
import com.dangdang.reader.checkin.StaticWebPageActivity;
import com.dangdang.stub.api.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity activity;
    private ListView list;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Test
    public void eachBroadcastChangesWhatTheChannelShows() throws Exception {
        activity = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("channelId", "7")).setup().get();
        // Waits up to 1000 × 10 ms, about 10 s, for the channel data to arrive and the adapter to
        // be set.
        for (int i = 0; i < 1000 && activity.adapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list = activity.findViewById(R.id.article_list);
        assertEquals(12, list.getCount());
        // Clicking position 1 opens that article in StaticWebPageActivity; the praise broadcast
        // below carries no article id, and the test expects it to change this same row.
        list.performItemClick(null, 1, 1);
        assertEquals(StaticWebPageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        send(new Intent("action_dd_praise_num"));
        assertEquals("文章712 已赞 13 评论 2", row(1));
        // commentNum is shown as the new count: 2 becomes 5, and the reduce broadcast with 4 then
        // shows 4.
        send(new Intent("action_dd_comment_num").putExtra("commentNum", 5));
        assertEquals("文章712 已赞 13 评论 5", row(1));
        send(new Intent("action_dd_reduce_comment_num").putExtra("commentNum", 4));
        assertEquals("文章712 已赞 13 评论 4", row(1));
        // Deleting article 711 drops the count from 12 to 11, and article 712 moves from position
        // 1 to 0.
        send(new Intent("android.dangdang.reader.action.channel.delete.article.success").putExtra("article_id", 711L));
        assertEquals(11, list.getCount());
        assertEquals("文章712 已赞 13 评论 4", row(0));

        TextView status = activity.findViewById(R.id.subscribe_status);
        assertEquals("订阅", status.getText().toString());
        send(new Intent("android.dangdang.reader.action.channel.subscribe.op.success").putExtra("subscribe_status", 1));
        assertEquals("已订阅", status.getText().toString());
        // A subscribe change must also set RESULT_OK for whoever started the channel.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getFirstVisiblePosition() > 0);
        send(new Intent("action_channel_top"));
        assertEquals(0, list.getFirstVisiblePosition());

        View tip = activity.findViewById(R.id.login_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        send(new Intent("com.dangdang.reader.action.login.success"));
        // The tip is hidden after a delay, so the looper clock is advanced 400 ms before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, tip.getVisibility());
    }

    private void send(Intent intent) {
        activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so the text reflects the
     * adapter's data even if the list has not laid out again.
     */
    private String row(int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }
}
