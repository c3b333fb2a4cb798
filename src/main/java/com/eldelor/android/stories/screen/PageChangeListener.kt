package com.eldelor.android.stories.screen

import androidx.viewpager.widget.ViewPager

/**
 * Page change listener that also tells when a drag ends back on the page it started from.
 */
abstract class PageChangeListener : ViewPager.OnPageChangeListener {

    private var pageSelectedDuringScroll = false
    private var dragging = false

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                dragging = true
                pageSelectedDuringScroll = false
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                if (dragging && !pageSelectedDuringScroll) {
                    onPageScrollCanceled()
                }
                dragging = false
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        pageSelectedDuringScroll = true
    }

    abstract fun onPageScrollCanceled()
}
