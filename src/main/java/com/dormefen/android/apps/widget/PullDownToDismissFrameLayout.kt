package com.dormefen.android.apps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * A [android.widget.FrameLayout] wrapper that allows content residing in its sole direct child
 * to be pulled down in order to dismiss it.
 */
open class PullDownToDismissFrameLayout : FrameLayout {

    private var mVerticalTouchSlop = 0f
    private var mAnimateAlpha: Boolean = false
    protected lateinit var mViewDragHelper: ViewDragHelper
    protected var mMinFlingVelocity: Float = 0.toFloat()
    private var mDragListener: PullDownToDismissListener? = null

    interface PullDownToDismissListener {
        /**
         * Notifies the presenter that the child has been swiped away entirely.
         */
        fun onDismissed()

        fun onShouldInterceptTouchEvent(): Boolean

        fun shouldBlockChildTouchEvent(shouldBlock: Boolean)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        if (isInEditMode) return

        mMinFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity.toFloat()
        mViewDragHelper = ViewDragHelper.create(this, ViewDragCallback(this))
    }

    override fun computeScroll() {
        super.computeScroll()

        // Deferring callbacks posts the drag-state change, so the removal in
        // onViewDragStateChanged runs outside drawing. Keep invalidating each frame while the
        // settle animation runs.
        if (mViewDragHelper.continueSettling(/*deferCallbacks*/ true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var yDiff = false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Holds the down y as the reference for downward travel, reset on up or cancel.
                mVerticalTouchSlop = event.y
                yDiff = event.y - mVerticalTouchSlop > mViewDragHelper.touchSlop
            }
            MotionEvent.ACTION_MOVE -> yDiff = event.y - mVerticalTouchSlop > mViewDragHelper.touchSlop
            MotionEvent.ACTION_CANCEL -> mVerticalTouchSlop = 0f
            MotionEvent.ACTION_UP -> mVerticalTouchSlop = 0f
        }

        // Start a drag only when the helper is not already intercepting, the pointer has moved
        // down past the touch slop, nothing is dragging or settling, and the vertical slop check
        // passes. Upward movement gives a negative difference, so it never starts a drag.
        if (!mViewDragHelper.shouldInterceptTouchEvent(event) && yDiff &&
            mViewDragHelper.viewDragState == ViewDragHelper.STATE_IDLE &&
            mViewDragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL)
        ) {
            // Scrolling vertically. Capture the child after asking the listener if we can do so.
            val child = getChildAt(0)
            mDragListener?.let {
                if (child != null && it.onShouldInterceptTouchEvent()) {
                    mViewDragHelper.captureChildView(child, event.getPointerId(0))
                    // Claim the gesture only if capture actually started dragging; otherwise
                    // children keep receiving touches.
                    return mViewDragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
                }
            }
        }
        // We haven't found a child in the correct start state or the drag listener won't let us
        // capture it yet.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        mViewDragHelper.processTouchEvent(event)
        // Intercept all touch events that deal with current pull
        return mViewDragHelper.capturedView != null
    }

    /**
     * Custom [androidx.customview.widget.ViewDragHelper.Callback] to implement drag/swipe.
     */
    open class ViewDragCallback(
        /**
         * The target layout which will be dragged
         */
        private val pullDownToDismissFrameLayout: PullDownToDismissFrameLayout
    ) : ViewDragHelper.Callback() {
        // The view that we can capture.
        private var mCapturedView: View? = null
        // The top that the child was when captured.
        private var mStartTop: Int = 0
        // The progress from the top to bottom that the view has been positioned.
        private var mDragPercent: Float = 0.toFloat()
        private var mDismissed: Boolean = false

        override fun tryCaptureView(view: View, i: Int): Boolean {
            return mCapturedView == null
        }

        override fun onViewCaptured(view: View, i: Int) {
            mCapturedView = view
            mStartTop = view.top
            mDragPercent = 0f
            mDismissed = false
        }

        @SuppressLint("NewApi")
        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            val target = pullDownToDismissFrameLayout.getHeight()
            val currentOffset = Math.abs(top - mStartTop)
            if (target > 0) {
                // Fraction of the layout height travelled, e.g. 500 px of 2000 gives 0.25. Before
                // layout the height is 0, so the previous value is kept instead of dividing by
                // zero.
                mDragPercent = currentOffset.toFloat() / target.toFloat()
            }
            if (pullDownToDismissFrameLayout.mAnimateAlpha) {
                // Fades linearly, so a 0.25 drag gives alpha 0.75.
                changedView.alpha = 1 - mDragPercent
                pullDownToDismissFrameLayout.invalidate()
            }
        }

        override fun onViewDragStateChanged(state: Int) {
            // Removal waits for settling to finish, so the child slides fully off first. A snap
            // back leaves mDismissed false and removes nothing.
            if (mCapturedView != null && mDismissed && state == ViewDragHelper.STATE_IDLE) {
                pullDownToDismissFrameLayout.removeView(mCapturedView)
                val dragListener = pullDownToDismissFrameLayout.mDragListener
                dragListener?.onDismissed()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Dismiss at half the layout height, or past 20% on a fling faster than
            // mMinFlingVelocity. E.g. height 1000: an offset of 500 always dismisses, and 250
            // dismisses only with a fling.
            mDismissed =
                mDragPercent >= 0.5f || Math.abs(yvel) > pullDownToDismissFrameLayout.mMinFlingVelocity && mDragPercent > 0.2f
            val finalTop = if (mDismissed) {
                // A top equal to the layout height puts the child below the bottom edge.
                pullDownToDismissFrameLayout.getHeight()
            } else {
                mStartTop
            }
            pullDownToDismissFrameLayout.mViewDragHelper.settleCapturedViewAt(0, finalTop)
            pullDownToDismissFrameLayout.invalidate()
        }

        override fun clampViewPositionVertical(
            child: View,
            top: Int,
            dy: Int
        ): Int {
            // The child can't be dragged above the layout top, while downward travel is unbounded.
            return if (top < 0) {
                0
            } else top
        }
    }

    /**
     * Allow code to set the MinFlingVelocity.
     */
    fun setMinFlingVelocity(minFlingVelocity: Float) {
        mMinFlingVelocity = minFlingVelocity
    }

    /**
     * Allow code to set if the alpha is animating or not.
     */
    fun setAnimateAlpha(animateAlpha: Boolean) {
        mAnimateAlpha = animateAlpha
    }

    fun setListener(listener: PullDownToDismissListener) {
        mDragListener = listener
    }
}
