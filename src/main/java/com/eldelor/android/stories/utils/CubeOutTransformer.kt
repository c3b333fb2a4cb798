package com.eldelor.android.stories.utils

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns the pages like the outer faces of a cube, pivoting on the edge they share.
 */
class CubeOutTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
    }
}
