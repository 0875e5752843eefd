/*
 * A ShapeDrawable placed by its center: updatePoint sets square bounds of side 2*radius around a
 * point, and animateBack moves that point over time with an animator.
 */
package com.dangdang.reader.view;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * 以某一点为中心画出其形状的 ShapeDrawable；可沿两点间的直线动画移动。
 */
public class MyShapeDrawable extends ShapeDrawable {

    private final int radius;

    /**
     * @param radius 形状中心到边的距离（像素）
     */
    public MyShapeDrawable(Shape shape, int radius) {
        super(shape);
        this.radius = radius;
    }

    /**
     * 把形状的中心移到 (x, y) 并重画
     */
    public void updatePoint(float x, float y) {
        int cx = Math.round(x);
        int cy = Math.round(y);
        // Example: radius 10 at (50.4, 20.6) rounds to (50, 21) and gives bounds (40, 11, 60, 31).
        setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
        invalidateSelf();
    }

    /**
     * 从 endPoint 沿直线动画回到 startPoint，历时 duration 毫秒
     */
    public ValueAnimator animateBack(PointF startPoint, PointF endPoint, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // The animator runs from 0 to 1 over duration and starts at once. The returned animator
        // lets callers cancel it or add listeners.
        animator.addUpdateListener(new PointAnimatorUpdateListener(this, startPoint, endPoint));
        animator.start();
        return animator;
    }
}
