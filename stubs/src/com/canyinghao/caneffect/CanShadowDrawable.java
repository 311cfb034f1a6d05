/*
 * Stand-in for the CanEffect library's shadow drawable, which no registry serves: a background
 * that fills bgColor inside the offsets and casts a shadow of shadowColor, shadowRange wide, around
 * it.
 */
package com.canyinghao.caneffect;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Fills the drawable's bounds, inset by the builder's four offsets, with bgColor, and adds a
 * shadow of shadowColor blurred by shadowRange. Builder gathers these settings; create() puts the
 * drawable on the view's background and switches the view to a software layer. Any setting left
 * unset stays 0.
 */
public class CanShadowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Builder builder;

    private CanShadowDrawable(Builder builder) {
        this.builder = builder;
        paint.setColor(builder.bgColor);
        paint.setShadowLayer(builder.shadowRange, 0, 0, builder.shadowColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRect(bounds.left + builder.offsetLeft, bounds.top + builder.offsetTop,
                bounds.right - builder.offsetRight, bounds.bottom - builder.offsetBottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private final View view;
        private int bgColor;
        private int shadowColor;
        private int shadowRange;
        private int offsetTop;
        private int offsetBottom;
        private int offsetLeft;
        private int offsetRight;

        private Builder(View view) {
            this.view = view;
        }

        public static Builder on(View view) {
            return new Builder(view);
        }

        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder shadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder shadowRange(int shadowRange) {
            this.shadowRange = shadowRange;
            return this;
        }

        public Builder offsetTop(int offsetTop) {
            this.offsetTop = offsetTop;
            return this;
        }

        public Builder offsetBottom(int offsetBottom) {
            this.offsetBottom = offsetBottom;
            return this;
        }

        public Builder offsetLeft(int offsetLeft) {
            this.offsetLeft = offsetLeft;
            return this;
        }

        public Builder offsetRight(int offsetRight) {
            this.offsetRight = offsetRight;
            return this;
        }

        /**
         * Sets the drawable as the view's background; a blurred shadow needs a software layer.
         */
        public CanShadowDrawable create() {
            CanShadowDrawable drawable = new CanShadowDrawable(this);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            view.setBackground(drawable);
            return drawable;
        }
    }
}
