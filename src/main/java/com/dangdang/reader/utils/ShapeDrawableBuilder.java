package com.dangdang.reader.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a solid, optionally rounded, rectangle drawable.
 */
public class ShapeDrawableBuilder {
    private int color;
    private float cornerRadius;

    public ShapeDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /** Radius in pixels. */
    public ShapeDrawableBuilder setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /** A new drawable on every call. */
    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
