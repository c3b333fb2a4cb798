/*
 * Swipe-to-refresh container with fixed accent and primary colours, plus helpers that start or
 * stop the spinner.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dormefen.android.apps.R

class ListSwipeRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(R.color.accent)
        setProgressBackgroundColorSchemeResource(R.color.primary)
    }

    fun showRefreshing() {
        // Does nothing when a refresh is already showing.
        if (isRefreshing) {
            return
        }

        isRefreshing = true
    }

    fun hideRefreshing() {
        // Clearing is posted to the view's message queue, so it runs after work already queued on
        // the UI thread, not immediately.
        post { isRefreshing = false }
    }
}
