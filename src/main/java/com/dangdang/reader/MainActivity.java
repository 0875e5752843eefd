package com.dangdang.reader;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.reader.db.service.ShelfBookService;
import com.dangdang.reader.find.FindActivity;
import com.dangdang.reader.personal.DangLoginActivity;
import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.read.ReadActivity;
import com.dangdang.reader.request.GetTagContentListRequestV2;
import com.dangdang.reader.request.GetUpdateCustomerSubscribeRequest;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.reader.utils.FirstGuideManager;
import com.dangdang.statistics.DDStatistics;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：底部五个标签（首页、商城、书架、发现、我），并接收推送、跳转和下载的广播。
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";
    /** Tags of the books put on a new user's shelf (first select). */
    static final String FIRST_SELECT_TAG_IDS = "1,2,3";

    /** Posted when books were added to the shelf; the shelf page shows them again. */
    public static class BooksAddedEvent {
    }

    Context context;
    final DDStatistics statistics = new DDStatistics();
    String baiduUserId;
    String baiduChannelId;
    boolean imLoggedIn;
    private int currentTab = -1;
    private ViewGroup tabPages;
    private View[] tabs;
    private final BaiduDataReceiver baiduDataReceiver = new BaiduDataReceiver(this);
    private final JumpActionReceiver jumpActionReceiver = new JumpActionReceiver(this);
    private final MainActivityReceiver mainActivityReceiver = new MainActivityReceiver(this);
    private final InviteHelper inviteHelper = new InviteHelper(this);

    /** IM sign-in result: 1001 success, 1002 error. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1001 || msg.what == 1002) {
                imLoggedIn = msg.what == 1001;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_main);
        tabPages = (ViewGroup) findViewById(R.id.tab_pages);
        tabs = new View[] { findViewById(R.id.tab_home_ll), findViewById(R.id.tab_store),
                findViewById(R.id.tab_shelf), findViewById(R.id.tab_find_rl), findViewById(R.id.tab_personal_rl) };
        TabClickListener tabClickListener = new TabClickListener(this);
        for (int id : new int[] { R.id.tab_home_ll, R.id.tab_home, R.id.tab_store, R.id.tab_shelf,
                R.id.tab_find_rl, R.id.tab_find, R.id.tab_personal_rl, R.id.tab_personal }) {
            findViewById(id).setOnClickListener(tabClickListener);
        }
        changeTab(0, false);

        register(baiduDataReceiver, new IntentFilter("com.dangdang.reader.broadcast.send_baidu_data"));
        IntentFilter jumpFilter = new IntentFilter();
        jumpFilter.addAction("com.dangdang.reader.action.findread");
        jumpFilter.addAction("com.dangdang.reader.action.jumpfanpian");
        jumpFilter.addAction("com.dangdang.reader.action.jumpqiangxiandu");
        jumpFilter.addAction("com.dangdang.reader.action.gotocolumn");
        register(jumpActionReceiver, jumpFilter);
        register(mainActivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        EventBus.getDefault().register(this);
        register(inviteHelper, new IntentFilter(DangLoginActivity.ACTION_LOGIN_SUCCESS));
        EventBus.getDefault().register(inviteHelper);

        if (FirstGuideManager.getInstance(this).isFirstGuide(FirstGuideManager.FirstGuideTag.IS_FIRST_SELECT)) {
            new GetTagContentListRequestV2(new TagContentListener(this), FIRST_SELECT_TAG_IDS).send();
        }
        imLogin(new LoginCallback(this));
        openBook(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openBook(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: renew the IM session; the earlier result still stands.
        if (imLoggedIn) {
            imLogin(new NoOpLoginCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshShelf();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(inviteHelper);
        unregisterReceiver(inviteHelper);
        unregisterReceiver(baiduDataReceiver);
        unregisterReceiver(jumpActionReceiver);
        unregisterReceiver(mainActivityReceiver);
        super.onDestroy();
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Shows tab index (0 home, 1 store, 2 shelf, 3 find, 4 personal) and marks it selected. The
     * current tab is shown again only when force is true.
     */
    void changeTab(int index, boolean force) {
        if (index == currentTab && !force) {
            return;
        }
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabPages.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBooksAdded(BooksAddedEvent event) {
        refreshShelf();
    }

    /** The shelf page lists the books, the last put on the shelf first. */
    private void refreshShelf() {
        StringBuilder titles = new StringBuilder();
        for (ShelfBook book : ShelfBookService.getInstance(this).getShelfBookList()) {
            titles.append(book.getTitle()).append('\n');
        }
        ((TextView) findViewById(R.id.shelf_books)).setText(titles);
    }

    /** Sends the push ids to the server; SubscribeRequestListener notes that they were pushed. */
    void startBaiduPush() {
        new GetUpdateCustomerSubscribeRequest(baiduUserId, baiduChannelId, new SubscribeRequestListener(this)).send();
    }

    void jumpToPlugin(String plugin) {
        startActivity(new Intent(this, FindActivity.class).putExtra(FindActivity.EXTRA_PLUGIN, plugin));
    }

    /** Tries again to put on the shelf the books that could not be saved (kept by DDApplication). */
    void continueDownload() {
        DDApplication application = (DDApplication) getApplication();
        List<ShelfBook> failed = new ArrayList<ShelfBook>();
        for (ShelfBook book : application.getmImportBookList()) {
            if (ShelfBookService.getInstance(this).saveOneBook(book) == null) {
                failed.add(book);
            }
        }
        application.setmImportBookList(failed);
        refreshShelf();
    }

    /** Signs in to IM with the account's user id and token, when signed in to the app. */
    private void imLogin(EMCallBack callback) {
        AccountManager account = new AccountManager(this);
        if (account.isLogin()) {
            EMChatManager.getInstance().login(account.getUserId(), account.getToken(), callback);
        }
    }

    /** Logs; a debug build also shows the line on screen (callers may be on any thread). */
    void printLog(String msg) {
        Log.d(TAG, msg);
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            runOnUiThread(new ToastRunnable(this, msg));
        }
    }

    /** Opens a book file handed in a VIEW intent (a file: uri or a path). */
    private void openBook(Intent intent) {
        if (inviteHelper.onIntent(intent)) { // an invite link or a tab to show
            return;
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            new ImportBookTask(this, intent.getDataString()).execute();
        }
    }

    void startReadActivity(ShelfBook book) {
        Intent intent = new Intent(this, ReadActivity.class);
        intent.putExtra("book_id", book.getMediaId());
        intent.putExtra("book_name", book.getTitle());
        intent.putExtra("book_path", book.getBookDir());
        startActivity(intent);
    }
}
