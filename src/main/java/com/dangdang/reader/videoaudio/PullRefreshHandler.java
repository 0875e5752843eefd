/*
 * Connects the pull-to-refresh layout to the fragment: a pull starts only when the content view
 * can be pulled down, and starting a refresh reloads the page.
 */
package com.dangdang.reader.videoaudio;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

final class PullRefreshHandler implements PtrHandler {
	final VideoAudioFragment fragment;

	PullRefreshHandler(VideoAudioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		fragment.reload();
	}
}
