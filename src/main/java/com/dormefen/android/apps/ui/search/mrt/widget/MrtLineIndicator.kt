/*
 * Draws a card with 4dp rounded corners whose full area is split into equal-width vertical
 * stripes, one per colour from setMrtLineColors, painted left to right in array order. Until
 * colours are set, it paints a single fully transparent stripe.
 */
package com.dormefen.android.apps.ui.search.mrt.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

class MrtLineIndicator : MaterialCardView {

    private val mPaint: Paint = Paint()
    private var colors: Array<Int> = arrayOf(Color.parseColor("#00000000"))

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true

        this.radius = toPx(context, 4)
    }

    fun setMrtLineColors(mrtColors: Array<Int>) {
        this.colors = mrtColors
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var left = 0.0F
        // Each stripe is width divided by the colour count: a 90px view with three colours gives
        // stripes at 0–30, 30–60 and 60–90. With an empty array nothing is drawn.
        val splitWidth = (this.width * 1.0F) / colors.size
        var right = splitWidth

        colors.forEach {
            mPaint.color = it
            canvas.drawRect(left, 0f, right, this.height * 1.0F, mPaint)

            left = right
            right += splitWidth
        }
    }

    /**
     * Converts dp to pixels by screen density, so 4dp at density 2.0 becomes 8px.
     */
    fun toPx(context: Context, dp: Int): Float {
        val metrics = context.resources.displayMetrics
        return dp * metrics.density
    }
}
