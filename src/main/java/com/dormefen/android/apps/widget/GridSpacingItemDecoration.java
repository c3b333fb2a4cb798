/*
 * Adds gaps between RecyclerView items in a grid: half the horizontal spacing on each inner column
 * edge, and the vertical spacing above every row but the first.
 */
package com.dormefen.android.apps.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int mHorizontalSpacing;
    private int mVerticalSpacing;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Layout managers other than GridLayoutManager count as one column, so they get no
        // horizontal gaps.
        int spanCount = 1;

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }

        int position = parent.getChildAdapterPosition(view);    // item position
        int column = position % spanCount;                      // item column

        // Example with 3 spans and spacing 20: column 0 gets left 0 and right 10, column 1 gets 10
        // and 10, column 2 gets 10 and 0. An odd spacing loses 1 to integer division.
        outRect.left = column == 0 ? 0 : mHorizontalSpacing / 2;
        outRect.right = column == spanCount - 1 ? 0 : mHorizontalSpacing / 2;

        // Positions below spanCount form the first row and get no top gap.
        if (position >= spanCount) {
            outRect.top = mVerticalSpacing;     // item top
        }
    }
}
