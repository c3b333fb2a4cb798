package com.dormefen.android.apps.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that darkens its image while it is pressed. A tap on it goes to the listener set on
 * it, or else to its parent (a photo page's listener).
 */
class ClickableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isPressed) setColorFilter(PRESSED_TINT) else clearColorFilter()
    }

    private companion object {
        val PRESSED_TINT = Color.argb(0x40, 0, 0, 0)
    }
}
