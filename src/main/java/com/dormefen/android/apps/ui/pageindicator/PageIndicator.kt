package com.dormefen.android.apps.ui.pageindicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one for each page of the attached [ViewPager]; the current page's dot is filled
 * white, the others are half transparent.
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotRadius = DOT_RADIUS_DP * density
    private val dotSpacing = DOT_SPACING_DP * density

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x80, 0xff, 0xff, 0xff) }

    private var pageCount = 0
    private var currentPage = 0

    private var viewPager: ViewPager? = null
    private var adapter: PagerAdapter? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            invalidate()
        }
    }

    private val adapterChangeListener = ViewPager.OnAdapterChangeListener { _, _, newAdapter ->
        setAdapter(newAdapter)
    }

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            updatePageCount()
        }
    }

    /**
     * Follows [pager]'s pages from now on, and stops following the pager attached before, if any.
     * Attaching the same pager again changes nothing.
     */
    fun attachTo(pager: ViewPager) {
        if (viewPager === pager) return
        viewPager?.let {
            it.removeOnPageChangeListener(pageChangeListener)
            it.removeOnAdapterChangeListener(adapterChangeListener)
        }
        viewPager = pager
        pager.addOnPageChangeListener(pageChangeListener)
        pager.addOnAdapterChangeListener(adapterChangeListener)
        setAdapter(pager.adapter)
    }

    private fun setAdapter(newAdapter: PagerAdapter?) {
        adapter?.unregisterDataSetObserver(dataSetObserver)
        adapter = newAdapter
        newAdapter?.registerDataSetObserver(dataSetObserver)
        updatePageCount()
    }

    private fun updatePageCount() {
        pageCount = adapter?.count ?: 0
        currentPage = viewPager?.currentItem ?: 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = (pageCount * 2 * dotRadius + (pageCount - 1).coerceAtLeast(0) * dotSpacing).toInt() +
            paddingLeft + paddingRight
        val desiredHeight = (2 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 1) return
        val dotsWidth = pageCount * 2 * dotRadius + (pageCount - 1) * dotSpacing
        val contentWidth = width - paddingLeft - paddingRight
        var cx = paddingLeft + (contentWidth - dotsWidth) / 2 + dotRadius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (page in 0 until pageCount) {
            canvas.drawCircle(cx, cy, dotRadius, if (page == currentPage) selectedPaint else unselectedPaint)
            cx += 2 * dotRadius + dotSpacing
        }
    }

    private companion object {
        const val DOT_RADIUS_DP = 3f
        const val DOT_SPACING_DP = 6f
    }
}
