/*
 * Loads one channel's article groups through a request whose result arrives as a Message on the
 * main looper; handleMessage then builds the adapter. A HomeActivityReceiver built with this
 * activity is registered for ACTIONS in onCreate and unregistered in onDestroy. A click records
 * the opened article's group and article index in packageIndex and articleIndex. The subscribe
 * state lives in subscribeStatus and is passed back to the caller through setResult.
 */
package com.dangdang.reader.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.reader.R;
import com.dangdang.reader.checkin.StaticWebPageActivity;
import com.dangdang.reader.request.GetChannelArticleListRequest;
import com.dangdang.reader.store.domain.Article;
import com.dangdang.reader.store.domain.ArticlePackage;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.reader.utils.DangdangConfig;

/**
 * 频道首页：频道的文章列表与订阅状态；文章被点赞、评论、删除，频道被订阅，回到顶部，登录成功时更新。
 * 启动参数：channelId（String）；isArticle（boolean，默认 true：每篇文章一行；false：每组一行）。
 */
public class HomeActivity extends Activity implements Handler.Callback, AdapterView.OnItemClickListener {

    /** HomeActivityReceiver 处理的广播 */
    private static final String[] ACTIONS = {"action_dd_praise_num", "action_dd_comment_num",
            "action_dd_reduce_comment_num", "action_channel_top", "com.dangdang.reader.action.login.success",
            "android.dangdang.reader.action.channel.delete.article.success",
            "android.dangdang.reader.action.channel.subscribe.op.success"};

    /**
     * Null until the first successful load; each later success replaces it.
     */
    ArticleListAdapter adapter;
    boolean isArticle;
    /** 用户打开的文章所在的组、组内下标 */
    int packageIndex;
    int articleIndex;
    /** 1 已订阅，0 未订阅 */
    int subscribeStatus;

    private ListView listView;
    private TextView subscribeView;
    private View loginTip;
    private HomeActivityReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        isArticle = getIntent().getBooleanExtra("isArticle", true);
        listView = (ListView) findViewById(R.id.article_list);
        listView.setOnItemClickListener(this);
        subscribeView = (TextView) findViewById(R.id.subscribe_status);
        loginTip = findViewById(R.id.login_tip);
        // Checked only once here; a later login goes through onLoginSuccess.
        loginTip.setVisibility(new AccountManager(this).isLogin() ? View.GONE : View.VISIBLE);
        // subscribeStatus is still 0 here, so the page shows unsubscribed until the load result
        // arrives.
        showSubscribeStatus(subscribeStatus);

        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        receiver = new HomeActivityReceiver(this);
        // The overload with a flag exists from API 33; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app and the system.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // The Handler delivers the result on the main thread, so handleMessage can touch views;
        // channelId is null when the extra is absent.
        new GetChannelArticleListRequest(getIntent().getStringExtra("channelId"),
                new Handler(Looper.getMainLooper(), this)).send();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver stops calling into a destroyed
        // activity.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** 频道加载结果：101 成功，102 失败 */
    @Override
    public boolean handleMessage(Message msg) {
        // Any other what value, not only 102, counts as failure and leaves the current list as it
        // is.
        if (msg.what == 101) {
            GetChannelArticleListRequest.Holder holder = (GetChannelArticleListRequest.Holder) msg.obj;
            subscribeStatus = holder.getSubscribeStatus();
            showSubscribeStatus(subscribeStatus);
            // A new adapter on each success, so the scroll position and earlier list edits are
            // dropped.
            adapter = new ArticleListAdapter(holder.getArticlePackageList());
            adapter.setIsArticle(isArticle);
            listView.setAdapter(adapter);
        } else {
            Toast.makeText(this, R.string.home_load_failed, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /** 打开一篇文章（按组列出时为该组第一篇），记下它的位置 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In grouped mode locate gives article index 0, so a click opens the group's first
        // article.
        int[] index = adapter.locate(position);
        packageIndex = index[0];
        articleIndex = index[1];
        // Guards an empty group, including one emptied by onArticleDeleted. Index 0 of a group of
        // size 0 would throw, so nothing opens, though the indices are still recorded.
        if (articleIndex >= adapter.getArticlePackageList().get(packageIndex).getArticlePackage().size()) {
            return;
        }
        Article article = adapter.getArticlePackageList().get(packageIndex).getArticlePackage().get(articleIndex);
        // Example: article id 42 opens the H5 host followed by
        // /media/h5/article.html?articleId=42, titled with the article title.
        StaticWebPageActivity.launch(this, article.getTitle(),
                DangdangConfig.getAppH5Host() + "/media/h5/article.html?articleId=" + article.getId());
    }

    /** 回到列表顶部 */
    void onChannelTop() {
        listView.setSelection(0);
    }

    /** 已登录：登录提示淡出后隐藏 */
    void onLoginSuccess() {
        loginTip.animate().alpha(0f).setDuration(300).setListener(new HideViewAnimatorListener(this, loginTip));
    }

    /** 文章已被删除：从列表中去掉 */
    void onArticleDeleted(long articleId) {
        for (ArticlePackage articlePackage : adapter.getArticlePackageList()) {
            // Walks backwards, so removing index i does not shift items not yet visited. Every
            // matching article is removed, not only the first.
            for (int i = articlePackage.getArticlePackage().size() - 1; i >= 0; i--) {
                if (articlePackage.getArticlePackage().get(i).getId() == articleId) {
                    articlePackage.getArticlePackage().remove(i);
                }
            }
        }
        // The adapter holds this same list, so notifying it is enough to redraw rows and counts.
        adapter.notifyDataSetChanged();
    }

    void showSubscribeStatus(int status) {
        // Any value other than 1 shows as unsubscribed.
        subscribeView.setText(status == 1 ? R.string.home_subscribed : R.string.home_unsubscribed);
    }

    /** 订阅状态变了：告诉打开本页的页面 */
    void onSubscribeChanged() {
        // Sends whatever subscribeStatus holds; this method changes neither the field nor the
        // label.
        setResult(RESULT_OK, new Intent().putExtra("subscribe_status", subscribeStatus));
    }
}
