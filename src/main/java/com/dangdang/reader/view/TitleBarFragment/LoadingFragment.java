/*
 * Wraps TitleBarFragment's content area in a FrameLayout that stacks the content, a loading view
 * and a failure view, the latter two made by the subclass. Once the view is created it switches to
 * loading and calls reload. Subclasses report the result through showState, and retry repeats the
 * cycle.
 */
package com.dangdang.reader.view.TitleBarFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 带加载状态的 TitleBarFragment：内容、加载中、加载失败三个视图叠在一起，按 State 显示其一。
 * 界面建好后显示加载中并调用 reload()。
 */
public abstract class LoadingFragment extends TitleBarFragment {

    public enum State {
        STATE_SHOW_LOADING, STATE_SHOW_CONTENT, STATE_SHOW_LOADING_FAIL
    }

    public LoadingFailView loadingFailView;
    private View contentView;
    private View loadingView;

    /** 开始（重新）加载内容。 */
    protected abstract void reload();

    protected abstract View createLoadingView(Context context);

    protected abstract LoadingFailView createLoadingFailView(Context context);

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup root) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // super inflates getLayoutId's layout, using frame only as the parent for its layout
        // params.
        contentView = super.createContentView(inflater, frame);
        frame.addView(contentView);
        loadingView = createLoadingView(inflater.getContext());
        frame.addView(loadingView);
        loadingFailView = createLoadingFailView(inflater.getContext());
        frame.addView(loadingFailView);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after TitleBarFragment.onCreateView has already called onReady, so reload
        // comes after onReady.
        retry();
    }

    public void showState(State state) {
        // The content uses INVISIBLE rather than GONE, so it keeps its laid-out size while hidden;
        // the other two views use GONE.
        contentView.setVisibility(state == State.STATE_SHOW_CONTENT ? View.VISIBLE : View.INVISIBLE);
        loadingView.setVisibility(state == State.STATE_SHOW_LOADING ? View.VISIBLE : View.GONE);
        loadingFailView.setVisibility(state == State.STATE_SHOW_LOADING_FAIL ? View.VISIBLE : View.GONE);
    }

    /** 显示加载中并重新加载。 */
    public void retry() {
        showState(State.STATE_SHOW_LOADING);
        reload();
    }
}
