/*
 * Shows one web page under a title bar. launch puts the title and url into the intent, onCreate
 * builds a vertical layout of TitleBar over a WebView and loads the url, and onDestroy releases
 * the WebView.
 */
package com.dangdang.reader.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dangdang.reader.view.TitleBarDialog.TitleBar;

/**
 * 静态网页：标题栏显示 title，WebView 打开 url。
 */
public class StaticWebPageActivity extends Activity {

    static final String EXTRA_TITLE = "title";
    static final String EXTRA_URL = "url";

    WebView webView;

    /** activity 为 null 时什么也不做。 */
    public static void launch(Activity activity, String title, String url) {
        if (activity == null) {
            return;
        }
        // An activity context is given, so the page opens in the caller's task without extra
        // flags.
        Intent intent = new Intent(activity, StaticWebPageActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        root.addView(titleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        webView = new WebView(this);
        // 页面内的链接留在本 WebView 中打开
        webView.setWebViewClient(new WebViewClient());
        // A height of 0 with weight 1 makes the WebView take all the space left below the title
        // bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView's resources before the activity finishes tearing down.
        webView.destroy();
        super.onDestroy();
    }
}
