/*
 * ViewPager whose swiping can be switched off through swipeLocked, which blocks touch
 * interception, touch handling and horizontal scroll checks. Both touch handlers catch
 * IllegalArgumentException thrown by the base pager, log it and report the event as unhandled.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.dormefen.android.apps.util.LogUtils

class LockableViewPager : ViewPager {

    var swipeLocked: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // Short-circuit evaluation means the superclass never sees events while the pager is
            // locked, so no drag can begin.
            !swipeLocked && super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            LogUtils.e(LockableViewPager::class.java.name, ex)
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
             !swipeLocked && super.onTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            LogUtils.e(LockableViewPager::class.java.name, ex)
            ex.printStackTrace()
            false
        }
    }

    /**
     * While locked, the pager reports that it cannot scroll in either direction.
     */
    override fun canScrollHorizontally(currentItem: Int) = !swipeLocked && super.canScrollHorizontally(currentItem)
}
