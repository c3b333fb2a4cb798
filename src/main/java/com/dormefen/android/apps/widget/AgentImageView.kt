/*
 * Image view that loads a picture through AnimUtils either as a round image or as a rectangle.
 * Before each load it reshapes its own layout width from its current height, and it also offers
 * show and hide helpers that toggle visibility.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.util.AnimUtils

class AgentImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    fun loadImage(round: Boolean = true, animUtils: AnimUtils, imageUrl: String?, placeholder: Int, borderWidth: Int = 0, crop: Boolean = false) {
        // The round flag only chooses the path; borderWidth and crop reach the round path alone
        // and are ignored for rectangles.
        if (round) loadRoundImage(animUtils, imageUrl, placeholder, borderWidth, crop)
        else loadRectImage(animUtils, imageUrl, placeholder)
    }

    fun loadRoundImage(animUtils: AnimUtils, imageUrl: String?, placeholder: Int, borderWidth: Int, crop: Boolean = false) {
        // Make the view square before loading the round image
        this.layoutParams?.width = this.layoutParams.height
        animUtils.fadeInRoundedImage(context, this, imageUrl, placeholder, borderWidth, crop)
        setBackgroundResource(R.drawable.empty_circle)
    }

    fun loadRectImage(animUtils: AnimUtils, imageUrl: String?, placeholder: Int) {
        // Width becomes 1.33 times the height, truncated, so a height of 300 gives a width of 399.
        this.layoutParams?.width = (this.layoutParams.height * 1.33).toInt()
        animUtils.fadeInImage(context, this, imageUrl, placeholder, R.drawable.empty_rect, false)
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
