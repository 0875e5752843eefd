/*
 * Sets the target view to GONE when its animation ends, so it disappears and stops taking layout
 * space only after the animation has finished.
 */
package com.dangdang.reader.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideViewAnimatorListener extends AnimatorListenerAdapter {

	final HomeActivity activity;
	final View view;

	HideViewAnimatorListener(HomeActivity homeActivity, View targetView) {
		activity = homeActivity;
		view = targetView;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		view.setVisibility(View.GONE);
	}
}
