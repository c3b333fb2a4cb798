package com.dormefen.android.apps.util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of the given height under each item, inset from the start and the end. A listener
 * may keep it from some items.
 */
class InsetItemDecoration(
    private val drawable: Drawable,
    @Px private val startInset: Int,
    @Px private val endInset: Int,
    @ColorInt color: Int?,
    @Px private val height: Int,
    private val listener: Listener?
) : RecyclerView.ItemDecoration() {

    interface Listener {
        fun shouldDrawDivider(position: Int): Boolean
    }

    init {
        // The given colour tints the divider; without one the drawable keeps its own.
        color?.let { drawable.setTint(it) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.bottom = height
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + startInset
        val right = parent.width - parent.paddingRight - endInset
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child))) {
                continue
            }
            val top = child.bottom + Math.round(child.translationY)
            drawable.setBounds(left, top, right, top + height)
            drawable.draw(canvas)
        }
    }

    private fun hasDivider(position: Int): Boolean =
        position != RecyclerView.NO_POSITION && (listener?.shouldDrawDivider(position) ?: true)
}
