/*
 * Draws a ring chart from parallel arrays of values and color resources. bind turns each value
 * into an arc whose sweep is its share of 360 degrees, placed one after another from an optional
 * start rotation. onMeasure makes the content area square from the width, onSizeChanged builds the
 * arc rectangle inset by the stroke width, and onDraw strokes each arc starting from the top.
 * Nothing is drawn until a bind succeeds.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eldelor.android.R;

import java.util.ArrayList;
import java.util.List;

public class RingChartView extends View {

    // Ring width
    private int mArcWidth;
    private Paint mArcPaint;
    private RectF mRectF;

    // Items
    private List<Item> mItemList;

    public RingChartView(Context context) {
        this(context, null, 0);
    }

    public RingChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RingChartView,
                0, 0);

        Resources res = getResources();

        try {
            // Stroke width comes from the arc_width attribute or the default dimension, in pixels.
            mArcWidth = a.getDimensionPixelSize(R.styleable.RingChartView_arc_width,
                    res.getDimensionPixelSize(R.dimen.default_ring_chart_arc_width));
        } finally {
            a.recycle();
        }

        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStrokeWidth(mArcWidth);
        mArcPaint.setStyle(Paint.Style.STROKE);

        if (isInEditMode()) {
            // Layout editor preview: three equal segments, the middle one transparent.
            bind(new float[]{120f, 120f, 120f}, new int[]{R.color.primary_dark, android.R.color.transparent, R.color.accent_blue});
        }
    }

    /**
     * Starts the first segment at rotation 0.
     */
    public void bind(float[] values, int[] colors) {
        bind(values, colors, 0f);
    }

    public void bind(float[] values, int[] colors, float rotate) {
        // Colors are color resource ids, resolved here. Empty or mismatched arrays, any negative
        // value, or a zero sum are ignored silently and keep the previous items.
        if (values.length == 0 || colors.length == 0 || values.length != colors.length) {
            return;
        }

        float sum = 0;
        for (float value : values) {
            if (value < 0) {
                return;
            }
            sum += value;
        }
        if (sum == 0) return;

        if (mItemList == null) {
            mItemList = new ArrayList<>();
        } else {
            mItemList.clear();
        }

        for (int i = 0; i < values.length; i++) {
            // Example: values {1, 1, 2} with rotate 0 give sweeps 90, 90 and 180 starting at 0, 90
            // and 180.
            float sweepAngle = values[i] / sum * 360f;
            mItemList.add(new Item(rotate, sweepAngle, ContextCompat.getColor(getContext(), colors[i])));
            rotate += sweepAngle;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is consulted; the height is set so the content height equals the
        // content width. Example: width 200 with 10 px padding on each side gives content 180 and
        // a height of 180 plus top and bottom padding.
        int width = View.resolveSize(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getPaddingBottom() + getPaddingTop() + width - getPaddingLeft() - getPaddingRight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle is the padded content area inset by the full arc width; strokes are
        // centred on the path, so half the width remains as a margin.
        mRectF = new RectF(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        mRectF.inset(mArcWidth, mArcWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to draw before a successful bind.
        if (mItemList == null) return;

        canvas.save();
        // drawArc measures 0 degrees at three o'clock going clockwise, so rotating -90 starts the
        // first segment at twelve o'clock.
        canvas.rotate(-90f, mRectF.centerX(), mRectF.centerY());
        for (int i = 0; i < mItemList.size(); i++) {
            mArcPaint.setColor(mItemList.get(i).color);
            // useCenter is false, so each item draws as a stroked arc rather than a pie wedge.
            canvas.drawArc(mRectF, mItemList.get(i).startAngle, mItemList.get(i).sweepAngle, false, mArcPaint);
        }

        canvas.restore();
    }

    private static class Item {

        float sweepAngle;
        float startAngle;
        int color;

        Item(float startAngle, float sweepAngle, int color) {
            this.sweepAngle = sweepAngle;
            this.startAngle = startAngle;
            this.color = color;
        }
    }
}
