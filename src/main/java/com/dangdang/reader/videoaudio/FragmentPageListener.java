/*
 * Connects page-load results from the web client to the fragment's loading states: an error shows
 * a fail view with a retry action, and success shows the content and ends any pull-to-refresh in
 * progress.
 */
package com.dangdang.reader.videoaudio;

import com.dangdang.reader.R;
import com.dangdang.reader.view.TitleBarFragment.LoadingFragment;

final class FragmentPageListener implements VideoAudioFragment.PageLoadClient.PageLoadListener {
	final VideoAudioFragment fragment;

	FragmentPageListener(VideoAudioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageLoadError(int errorCode, String description, String url) {
		fragment.loadingFailView.setMessage("网络错误，请重试");
		fragment.loadingFailView.setImageResId(R.drawable.icon_error_no_net);
		// Each error installs a new retry listener, which reaches back to the fragment through
		// this listener's fragment field.
		fragment.loadingFailView.setOnRefreshListener(new RetryClickListener(this));
		fragment.showState(LoadingFragment.State.STATE_SHOW_LOADING_FAIL);
	}

	@Override
	public final void onPageLoadSuccess() {
		fragment.showState(LoadingFragment.State.STATE_SHOW_CONTENT);
		// Only this success path calls refreshComplete, so the refresh header is closed here.
		fragment.binding.ptrFrameLayout.refreshComplete();
	}
}
