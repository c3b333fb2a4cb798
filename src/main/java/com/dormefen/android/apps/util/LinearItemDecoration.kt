package com.dormefen.android.apps.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider drawn over a background colour, so a divider drawable with transparent parts
 * (an inset) shows that colour there instead of the list behind it. -1 means no background.
 */
class LinearItemDecoration(
    context: Context,
    private val orientation: Int,
    @ColorInt private val backgroundColor: Int
) : DividerItemDecoration(context, orientation) {

    private val paint = Paint().apply { color = backgroundColor }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable
        if (backgroundColor != -1 && divider != null) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (orientation == VERTICAL) {
                    val top = child.bottom.toFloat()
                    canvas.drawRect(parent.paddingLeft.toFloat(), top,
                        (parent.width - parent.paddingRight).toFloat(), top + divider.intrinsicHeight, paint)
                } else {
                    val left = child.right.toFloat()
                    canvas.drawRect(left, parent.paddingTop.toFloat(),
                        left + divider.intrinsicWidth, (parent.height - parent.paddingBottom).toFloat(), paint)
                }
            }
        }
        super.onDraw(canvas, parent, state)
    }
}
