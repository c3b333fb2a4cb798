/*
 * Shape drawable that fills its shape with a background colour and draws one string centred over
 * it, configured through the nested Builder. The text paint's colour, alignment and antialiasing
 * are set once at construction; afterwards only the text can change, and setText requests a
 * redraw. Layout uses the intrinsic size, not the drawable's bounds.
 */
package com.dormefen.android.apps.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * TextDrawable is used for generating {@link android.graphics.drawable.Drawable}
 * from string content.
 * <p>
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint();

    private String text;

    private int textSize;

    private int textColor;

    private TextDrawable(Builder builder) {
        this.text = builder.text;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;

        if (builder.shape != null) {
            setShape(builder.shape);
        }

        // getPaint is the shape's fill paint; the Builder's default colour is transparent.
        getPaint().setColor(builder.color);
        // Without setSize these stay 0, so text is drawn at the origin with size 0.
        setIntrinsicWidth(builder.width);
        setIntrinsicHeight(builder.height);
        init();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getIntrinsicWidth();
        int height = getIntrinsicHeight();

        // A negative size means the Builder's unset default; for example, 120×80 gives size 40.
        int textSize = this.textSize < 0
            ? Math.min(width, height) / 2
            : this.textSize;
        textPaint.setTextSize(textSize);
        // Align.CENTER centres the text on width / 2. Ascent is negative, so with ascent −30 and
        // descent 8 the baseline goes to height / 2 + 11, which centres the text vertically.
        canvas.drawText(
            text,
            width / 2,
            height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2),
            textPaint
        );
    }

    private void init() {
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static class Builder {

        private final String text;

        private Shape shape = null;

        private int color = Color.TRANSPARENT;

        private int textColor = Color.BLACK;

        /**
         * Negative sentinel that makes draw derive the size from the smaller side.
         */
        private int textSize = Integer.MIN_VALUE;

        private int width;

        private int height;

        public Builder(final String text) {
            this.text = text;
        }

        public Builder setShape(final Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setColor(final int color) {
            this.color = color;
            return this;
        }

        public Builder setTextColor(final int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(final int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setSize(final int width, final int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public TextDrawable build() {
            return new TextDrawable(this);
        }
    }
}
