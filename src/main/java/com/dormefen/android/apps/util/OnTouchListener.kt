package com.dormefen.android.apps.util

import android.view.MotionEvent
import android.view.View

/**
 * Treats a touch as a click when the finger lifts within TOLERANCE pixels of where it went down on
 * both axes, then calls the optional callback.
 */
class OnTouchListener(val callback: (() -> Unit)?) : View.OnTouchListener {
    private var pointX = 0f
    private var pointY = 0f
    private val TOLERANCE = 50

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pointX = event.x
                pointY = event.y
            }

            MotionEvent.ACTION_UP -> {
                val isAClick = (pointX + TOLERANCE > event.x && pointX - TOLERANCE < event.x) &&
                        (pointY + TOLERANCE > event.y && pointY - TOLERANCE < event.y)

                if (isAClick) {
                    callback?.invoke()
                }
            }
        }
        // Returning false leaves every event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
