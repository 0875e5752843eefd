/*
 * Keeps a full-screen custom view in full-screen mode: on every system UI visibility change, the
 * view sets the fullscreen flag again, whatever visibility value was reported.
 */
package com.dangdang.reader.videoaudio;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
	final VideoAudioFragment.FullScreenChromeClient fullScreenClient;
	final View view;

	SystemUiVisibilityListener(VideoAudioFragment.FullScreenChromeClient fullScreenClient, View view) {
		this.fullScreenClient = fullScreenClient;
		this.view = view;
	}

	@Override
	public final void onSystemUiVisibilityChange(int visibility) {
		view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
	}
}
