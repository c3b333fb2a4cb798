package com.dormefen.android.apps.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Stacks a vertical list: every item but the first is pulled up over the one before it by
 * [overlap] pixels.
 */
class OverlapDecoration(private val overlap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.set(0, -overlap, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
