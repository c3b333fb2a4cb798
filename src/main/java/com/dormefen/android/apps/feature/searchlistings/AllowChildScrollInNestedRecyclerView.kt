package com.dormefen.android.apps.feature.searchlistings

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a list nested in a scrolling parent scroll itself: while the list can scroll, its parents
 * may not take the touch away from it.
 */
class AllowChildScrollInNestedRecyclerView : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            val canScroll = rv.canScrollVertically(1) || rv.canScrollVertically(-1)
            rv.parent?.requestDisallowInterceptTouchEvent(canScroll)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
