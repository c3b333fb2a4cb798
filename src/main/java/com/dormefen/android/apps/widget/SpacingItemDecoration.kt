package com.dormefen.android.apps.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [horizontalSpacing] before and [verticalSpacing] above every item but the first, so items
 * are spaced apart and the list's outer edges get none.
 */
class SpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.set(horizontalSpacing, verticalSpacing, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
