/*
 * Checks the order of two message lists. HomeCommentActivity sorts the comment messages passed to
 * it as an extra. MessageListActivity reads DDMessageStore and reads it again on returning to the
 * front. rows collects each list's items by position and joins their toString values, so the
 * expected strings depend on the item classes' toString. The last check applies
 * MessageTimeReverseComparator directly and expects it to order the store's messages oldest first.
 */
package com.dangdang.reader.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dangdang.ddim.DDMessageStore;
import com.dangdang.ddim.domain.DDMessage;
import com.dangdang.reader.home.domain.HomeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageListsTest {

    @Test
    public void commentMessagesNewestFirstUnreadableLast() {
        // Passed in shuffled order with an unparseable entry in the middle, so the assert shows
        // both the newest-first sort and that the unreadable one goes last.
        ArrayList<HomeMessage> messages = new ArrayList<>(Arrays.asList(comment("旧", 1000),
                new HomeMessage("{not json"), comment("新", 3000), comment("中", 2000)));
        Activity activity = Robolectric.buildActivity(HomeCommentActivity.class,
                new Intent().putExtra("messages", messages)).setup().get();
        assertEquals("[新, 中, 旧, {not json]", rows(activity));
    }

    @Test
    public void imMessagesNewestFirstAlsoAfterReturningReverseOldestFirst() {
        // DDMessageStore is static, so it is cleared first to keep earlier tests' messages out of
        // the list.
        DDMessageStore.clear();
        DDMessageStore.add(new DDMessage("a", "一", 1000));
        DDMessageStore.add(new DDMessage("b", "三", 3000));
        DDMessageStore.add(new DDMessage("c", "二", 2000));
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        assertEquals("[b：三, c：二, a：一]", rows(controller.get()));
        // A message added while the activity is stopped must appear, at the top, once it resumes.
        controller.pause().stop();
        DDMessageStore.add(new DDMessage("d", "四", 4000));
        controller.restart().start().resume();
        assertEquals("[d：四, b：三, c：二, a：一]", rows(controller.get()));

        List<DDMessage> oldestFirst = DDMessageStore.list();
        Collections.sort(oldestFirst, new MessageTimeReverseComparator(controller.get()));
        assertEquals(1000, oldestFirst.get(0).getTime());
        assertEquals(4000, oldestFirst.get(3).getTime());
    }

    private static HomeMessage comment(String text, long date) {
        // The text goes into the JSON unescaped, so it must not contain quotes or backslashes.
        return new HomeMessage("{\"commentVo\":{\"content\":\"" + text + "\",\"createDate\":" + date + "}}");
    }

    private static String rows(Activity activity) {
        // Relies on the ListView being the first child of the content view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ArrayList<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i));
        }
        return rows.toString();
    }
}
