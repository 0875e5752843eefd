/*
 * Computes a point part way along the straight line between two points.
 */
package com.dangdang.reader.utils;

import android.graphics.PointF;

/**
 * 两点之间的点的计算
 */
public final class PointUtils {

    private PointUtils() {
    }

    /**
     * 从 start 到 end 的直线上、走过 percent（0..1）的那个点
     */
    public static PointF getPointByPercent(PointF start, PointF end, float percent) {
        // Example: start (0,0), end (10,20) and percent 0.5 give (5,10); a percent outside 0..1
        // lands beyond the ends.
        return new PointF(start.x + (end.x - start.x) * percent, start.y + (end.y - start.y) * percent);
    }
}
