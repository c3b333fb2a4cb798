/*
 * RecyclerView that lays items out in a grid whose column count follows its measured width. init
 * reads the column width and spacing attributes, installs a GridLayoutManager starting at one span
 * and adds a spacing decoration. On every measure pass, onMeasure recomputes the span count from
 * the width and the configured column width.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldelor.android.R;

public class AutoFitRecyclerGridView extends RecyclerView {

    /**
     * -1 means no column width was given; onMeasure then leaves the span count at its initial 1.
     */
    private int mColumnWidth = -1;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    private GridLayoutManager mLayoutManager;

    public AutoFitRecyclerGridView(@NonNull final Context context) {

        super(context);
        init(context, null);
    }

    public AutoFitRecyclerGridView(@NonNull final Context context, @Nullable final AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs);
    }

    public AutoFitRecyclerGridView(@NonNull final Context context,
                                   @Nullable final AttributeSet attrs,
                                   final int defStyle) {

        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {

        super.onMeasure(widthSpec, heightSpec);

        if (mColumnWidth > 0) {

            // Each column is charged its width plus one horizontal gap; e.g. a 1080 px width, 300
            // px columns and 16 px spacing give 1080 / 316 = 3 columns. Math.max keeps at least
            // one column when the view is narrower than a single column.
            final int spanCount = Math.max(1, getMeasuredWidth() / (mColumnWidth + mHorizontalSpacing));
            mLayoutManager.setSpanCount(spanCount);
        }
    }

    private void init(@NonNull final Context context, @Nullable final AttributeSet attrs) {

        final TypedArray attrArray = context.getTheme().
                obtainStyledAttributes(attrs, R.styleable.AutoFitRecyclerGridView, 0, 0);
        try {

            mColumnWidth = attrArray.
                    getDimensionPixelSize(R.styleable.AutoFitRecyclerGridView_columnWidth, -1);
            mHorizontalSpacing = attrArray.
                    getDimensionPixelSize(R.styleable.AutoFitRecyclerGridView_horizontalSpacing, 0);
            mVerticalSpacing = attrArray.
                    getDimensionPixelSize(R.styleable.AutoFitRecyclerGridView_verticalSpacing, 0);

        } finally {

            attrArray.recycle();
        }

        // Created in the constructor path, so it exists before onMeasure reads it whenever a
        // column width is set.
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(mLayoutManager);

        // Vertical spacing is used only by this decoration, never by the span count calculation.
        addItemDecoration(new GridSpacingItemDecoration(mHorizontalSpacing, mVerticalSpacing));
    }
}
