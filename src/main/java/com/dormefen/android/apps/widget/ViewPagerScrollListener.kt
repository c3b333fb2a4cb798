/*
 * Passes a page selection to the callback only when a user drag caused it. The flag is set when
 * the scroll state goes straight from dragging to settling, and it is cleared on any other state
 * change.
 */
package com.dormefen.android.apps.widget

import androidx.viewpager.widget.ViewPager

class ViewPagerScrollListener(val onPageSelectedCallback: (position: Int) -> Unit) : ViewPager.SimpleOnPageChangeListener() {
    var isUserScrolledChange = false
    var previousState = 0

    override fun onPageScrollStateChanged(state: Int) {
        isUserScrolledChange = if (previousState == ViewPager.SCROLL_STATE_DRAGGING &&
                state == ViewPager.SCROLL_STATE_SETTLING) {
            // User actively scroll the view
            true
        } else {
            // Some other event has caused the page to be scrolled
            false
        }
        // Kept for the next transition check.
        previousState = state
    }

    override fun onPageSelected(position: Int) {
        if (isUserScrolledChange) {
            onPageSelectedCallback.invoke(position)
        }
    }
}
