/*
 * Shows the video/audio layout and sends the first press of the back key to an attached fragment
 * that implements BackPressHandler. If that handler returns false, or no handler is attached, the
 * default key handling runs.
 */
package com.dangdang.reader.videoaudio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dangdang.reader.R;

/**
 * 讲书Activity
 * 
 */
public class VideoAudioActivity extends FragmentActivity {

	private BackPressHandler backPressHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_audio);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);

		// Only the most recently attached fragment that implements the interface is kept; a later
		// one replaces an earlier one.
		if (fragment instanceof BackPressHandler) {
			backPressHandler = (BackPressHandler) fragment;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first press, so key repeats while the key is held
		// go straight to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {// 返回键交给Fragment处理
			if (backPressHandler != null) {
				return backPressHandler.onBackPressed() || super.onKeyDown(keyCode, event);
			} else {
				return super.onKeyDown(keyCode, event);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public interface BackPressHandler {
		boolean onBackPressed();
	}

}
