/*
 * Base Fragment that builds its view in code: a vertical LinearLayout with the TitleBar above a
 * content area that takes the remaining height. onCreateView fixes the order for subclasses:
 * createContentView, setupTitleBar, onCreateViewImpl, then onReady. onDestroyView calls
 * onDestroyImpl before the Fragment's own teardown.
 */
package com.dangdang.reader.view.TitleBarFragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.reader.view.TitleBarDialog.TitleBar;

/**
 * 带标题栏的 Fragment：根布局自上而下是 TitleBar 和 getLayoutId() 的内容。
 */
public abstract class TitleBarFragment extends Fragment {

    protected TitleBar titleBar;

    /** 内容布局。 */
    protected abstract int getLayoutId();

    /** 设置标题栏（标题、按钮）。 */
    protected abstract void setupTitleBar(TitleBar titleBar);

    /** 内容建好后调用；返回的 View 不为 null 时加在内容下面。 */
    public abstract View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** 界面建好后调用。 */
    public abstract void onReady();

    /** 界面销毁时调用，释放资源。 */
    public abstract void onDestroyImpl();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(createContentView(inflater, root), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setupTitleBar(titleBar);
        // Receives the container the Fragment was given, not root. A non-null result is appended
        // below the content with default layout params.
        View extra = onCreateViewImpl(inflater, container, savedInstanceState);
        if (extra != null) {
            root.addView(extra);
        }
        onReady();
        return root;
    }

    /** 标题栏下面的内容区域。 */
    protected View createContentView(LayoutInflater inflater, ViewGroup root) {
        // attachToRoot is false, so the caller adds the view itself with its own layout params.
        return inflater.inflate(getLayoutId(), root, false);
    }

    @Override
    public void onDestroyView() {
        onDestroyImpl();
        super.onDestroyView();
    }
}
