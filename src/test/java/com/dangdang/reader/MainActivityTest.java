/*
 * Exercises MainActivity under Robolectric against the local ApiServer. It covers tab clicks with
 * statistics, the broadcasts the activity handles, VIEW intents carrying book files, the first-run
 * shelf and IM login. Each test builds the activity through start, which stores the controller so
 * close can pause, stop and destroy it afterwards. send idles the main looper after a broadcast,
 * so receivers have run before the next started activity is read. Work that finishes on other
 * threads is polled with await.
 */
package com.dangdang.reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.dangdang.reader.db.service.ShelfBookService;
import com.dangdang.reader.find.FindActivity;
import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.store.ChannelListActivity;
import com.dangdang.reader.utils.FirstGuideManager;
import com.dangdang.statistics.agent.StatisticsAgent;
import com.dangdang.stub.api.ApiServer;
import com.dangdang.stub.api.ApiState;
import com.dangdang.zframework.utils.MD5Util;
import com.easemob.chat.EMChatManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The same application object MainActivity uses, so tests can seed and read its import book
     * list directly.
     */
    private final DDApplication app = (DDApplication) RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void server() {
        ApiServer.start();
        ApiServer.reset();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /**
     * intent may be null, as in most tests; setup runs create, start and resume before the
     * activity is returned.
     */
    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Checks once, then runs up to 100 rounds of a 50 ms sleep plus a main-looper idle, about 5 s
     * in all, and fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 100 && !ok; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /**
     * Returns the activity the broadcast started, or null if it started none, as the findread case
     * expects.
     */
    private Intent send(MainActivity a, Intent broadcast) {
        a.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void tabTapSwitchesTabAndRecordsStatistics() {
        MainActivity a = start(null);
        a.findViewById(R.id.tab_find).performClick();
        assertTrue(a.findViewById(R.id.tab_find_rl).isSelected());
        assertFalse(a.findViewById(R.id.tab_home_ll).isSelected());
        // get(0) relies on the tab click being the first statistics entry this activity recorded.
        assertEquals("findTab", a.statistics.entries().get(0).event);
        assertTrue(StatisticsAgent.events().contains("findTab"));
    }

    @Test
    public void pushIdsSubscribeOnlyWhenBothGiven() throws Exception {
        MainActivity a = start(null);
        // One Intent is reused, and each later putExtra overwrites the channel id: the first send
        // carries an empty channel id, the second "c1".
        Intent ids = new Intent("com.dangdang.reader.broadcast.send_baidu_data").putExtra("EXTRA_BAIDU_USER_ID", "u1");
        send(a, ids.putExtra("EXTRA_BAIDU_CHANNEL_ID", ""));
        // Fixed wait so that a subscribe request, had one been sent, would have reached ApiState
        // before the null check.
        Thread.sleep(300);
        assertNull(ApiState.lastSubscribeUserId);
        send(a, ids.putExtra("EXTRA_BAIDU_CHANNEL_ID", "c1"));
        // hasPushed in dd_prefs is the signal that the subscribe with both ids finished.
        await(() -> a.getSharedPreferences("dd_prefs", 0).getBoolean("hasPushed", false));
        assertEquals("u1", ApiState.lastSubscribeUserId);
    }

    @Test
    public void jumpActionsOpenTheirScreensAndNetworkRetriesFailedBooks() {
        MainActivity a = start(null);
        // findread is expected to start no activity, so send returns null.
        assertNull(send(a, new Intent("com.dangdang.reader.action.findread")));
        Intent find = send(a, new Intent("com.dangdang.reader.action.jumpqiangxiandu"));
        assertEquals(FindActivity.class.getName(), find.getComponent().getClassName());
        assertEquals(FindActivity.QIANGXIANDU_PLUGIN, find.getStringExtra(FindActivity.EXTRA_PLUGIN));
        Intent column = send(a, new Intent("com.dangdang.reader.action.gotocolumn").putExtra("columnCode", "k9"));
        assertEquals(ChannelListActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("k9", column.getStringExtra("src_from"));
        assertEquals(1, column.getIntExtra("isFull", 0));

        // A book with only a media id sits in the app's import list; the connectivity broadcast is
        // expected to put it on the shelf and empty the list.
        ShelfBook book = new ShelfBook();
        book.setMediaId("m9");
        app.setmImportBookList(Collections.singletonList(book));
        send(a, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNotNull(ShelfBookService.getInstance(a).getShelfBookById("m9"));
        assertTrue(app.getmImportBookList().isEmpty());
    }

    @Test
    public void bookFileGoesOnShelfOnceAndOpens() throws Exception {
        // Written under the app's files dir so the file really exists when the VIEW intent is
        // handled.
        File file = new File(app.getFilesDir(), "a.txt");
        try (FileWriter w = new FileWriter(file)) {
            w.write("text");
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        MainActivity a = start(view);
        Intent[] read = new Intent[1];
        await(() -> (read[0] = shadowOf(a).getNextStartedActivity()) != null);
        // Imported txt books get the id "import_txt_" plus the MD5 of the absolute path, so the
        // same file always maps to the same shelf entry.
        String id = "import_txt_" + MD5Util.getMD5Str(file.getAbsolutePath());
        assertEquals(id, read[0].getStringExtra("book_id"));
        // Opening the same file again must leave this lastTime unchanged, which shows the book was
        // not added a second time.
        long lastTime = ShelfBookService.getInstance(a).getShelfBookById(id).getLastTime();

        controller.newIntent(view);
        await(() -> shadowOf(a).getNextStartedActivity() != null);
        assertEquals(lastTime, ShelfBookService.getInstance(a).getShelfBookById(id).getLastTime());

        // A .pdf path that does not exist is expected to end in the file_is_not_standard toast.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("/none/b.pdf")));
        await(() -> a.getString(R.string.file_is_not_standard).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firstSelectPutsTryBooksOnShelf() throws Exception {
        // An extra server book with a title but no id; the test expects it in the import list
        // rather than on the shelf.
        ApiState.books.add(ApiState.map("title", "no id", "tagId", "1"));
        MainActivity a = start(null);
        // Non-empty shelf_books text marks the end of the first-select flow.
        await(() -> a.<android.widget.TextView>findViewById(R.id.shelf_books).length() > 0);
        assertFalse(FirstGuideManager.getInstance(a).isFirstGuide(FirstGuideManager.FirstGuideTag.IS_FIRST_SELECT));
        List<ShelfBook> books = ShelfBookService.getInstance(a).getShelfBookList();
        Set<Long> times = new HashSet<>();
        Map<String, Integer> finished = new HashMap<>();
        for (ShelfBook book : books) {
            assertEquals(ShelfBook.TryOrFull.TRY, book.getTryOrFull());
            times.add(book.getLastTime());
            finished.put(book.getMediaId(), book.getBookFinish());
        }
        // Holds six values only if no two shelf books share a lastTime.
        assertEquals(6, times.size());
        // Per the test, the novel M1002 is marked finished (1) and M1001 is not (0).
        assertEquals(Integer.valueOf(1), finished.get("M1002")); // a novel
        assertEquals(Integer.valueOf(0), finished.get("M1001"));
        assertEquals("no id", app.getmImportBookList().get(0).getTitle());
        // The first broadcast the app sent must be the book list refresh.
        assertEquals("com.dangdang.reader.broadcast.refresh.booklist",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void imLoginReachesHandler() {
        // A saved token and userId let MainActivity attempt IM login on start; with the debuggable
        // flag set, the test expects the "login success" toast.
        app.getSharedPreferences("account", 0).edit().putString("token", "t").putString("userId", "u").commit();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity a = start(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.imLoggedIn);
        assertEquals("login success", ShadowToast.getTextOfLatestToast());
        // Without userId the login on restart fails; imLoggedIn stays true.
        app.getSharedPreferences("account", 0).edit().remove("userId").commit();
        controller.pause().stop().restart().start().resume(); // NoOpLoginCallback: the error changes nothing
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.imLoggedIn);
        // A failing login reported to a LoginCallback bound to this activity is expected to clear
        // imLoggedIn.
        EMChatManager.getInstance().login("", "t", new LoginCallback(a));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.imLoggedIn);
    }
}
