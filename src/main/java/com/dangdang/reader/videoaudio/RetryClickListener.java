/*
 * Click handler for the loading-fail view that asks the owning listener's fragment to retry
 * loading.
 */
package com.dangdang.reader.videoaudio;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final FragmentPageListener owner;

	RetryClickListener(FragmentPageListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.fragment.retry();
	}
}
