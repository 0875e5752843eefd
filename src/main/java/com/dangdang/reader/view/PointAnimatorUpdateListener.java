/*
 * Moves a drawable's point between two fixed points as a ValueAnimator runs: each frame, the point
 * comes from PointUtils.getPointByPercent and is passed to updatePoint.
 */
package com.dangdang.reader.view;

import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.dangdang.reader.utils.PointUtils;

final class PointAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final MyShapeDrawable drawable;
	final PointF startPoint;
	final PointF endPoint;

	PointAnimatorUpdateListener(MyShapeDrawable drawable, PointF startPoint, PointF endPoint) {
		this.drawable = drawable;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		float fraction = animation.getAnimatedFraction();
		// The fraction is inverted, so fraction 0 gives percent 1 and fraction 1 gives percent 0,
		// which runs the motion the opposite way to the raw fraction.
		PointF current = PointUtils.getPointByPercent(startPoint, endPoint, 1 - fraction);
		drawable.updatePoint(current.x, current.y);
	}
}
