/*
 * Builds filter chips whose close icon flips between two arrow drawables as selection changes, and
 * whose active flag is mirrored into the view's activated state. The Builder sets up a chip and
 * makes a close-icon tap act as a click on the chip.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.google.android.material.chip.Chip

class QuickFilterChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Chip(context, attrs, R.attr.quickFilterChipStyle) {

    /**
     * Mirroring into isActivated lets state-based drawables follow this flag.
     */
    var isActive: Boolean = false
        set(value) {
            field = value
            this.isActivated = value
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        this.closeIcon = ContextCompat.getDrawable(
            context,
            if (selected) IC_SELECTED else IC_UNSELECTED
        )

        // A Boolean tag of true keeps the chip active even when it is deselected. A null or
        // non-Boolean tag makes active equal to selected.
        var isActive = selected
        tag?.let {
            if (tag is Boolean) {
                isActive = (tag as Boolean || selected)
            }
        }
        this.isActive = isActive
    }

    data class Builder(
        val context: Context,
        val label: String? = null,
        @DrawableRes val startIcon: Int? = null,
        val isEndIconVisible: Boolean = false,
        val isActive: Boolean = false
    ) {

        fun build(): QuickFilterChip {
            return QuickFilterChip(context).also { chip ->
                label?.let(chip::setText)
                startIcon?.let { chip.chipIcon = ContextCompat.getDrawable(chip.context, it) }
                chip.isCloseIconVisible = isEndIconVisible
                // Forwards to the chip's own click and briefly sets pressed so the press feedback
                // shows.
                chip.setOnCloseIconClickListener {
                    it.apply {
                        callOnClick()
                        isPressed = true
                        isPressed = false
                    }
                }
                // This must run before isActive is set, because setSelected overwrites isActive.
                chip.isSelected = false
                chip.isActive = isActive
            }
        }
    }

    private companion object {
        @DrawableRes
        const val IC_SELECTED = R.drawable.ic_arrow_up_black
        @DrawableRes
        const val IC_UNSELECTED = R.drawable.ic_arrow_down_black
    }
}
