/*
 * Draws up to four compound icons around the text, all tinted one color and optionally sized to a
 * square. The color is drawableTint when it is set, otherwise the text color for the current
 * enabled state. Enable changes, text color changes and setIconDrawable each rerun
 * updateDrawables, so the icons stay in step. The icons and the size are read from XML attributes.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.eldelor.android.R

class TintableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var drawableTint: Int? = null
        set(value) {
            field = value
            updateDrawables()
        }

    /**
     * Side length in pixels for every icon; 0, the default when the attribute is absent, keeps
     * each drawable's intrinsic size.
     */
    private val iconSize: Int

    private var iconStart: Int

    private var iconTop: Int

    private var iconEnd: Int

    private var iconBottom: Int

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TintableTextView, 0, 0)
        iconSize = typedArray.getDimensionPixelSize(R.styleable.TintableTextView_iconSize, 0)
        iconStart = typedArray.getResourceId(R.styleable.TintableTextView_iconStart, 0)
        iconTop = typedArray.getResourceId(R.styleable.TintableTextView_iconTop, 0)
        iconEnd = typedArray.getResourceId(R.styleable.TintableTextView_iconEnd, 0)
        iconBottom = typedArray.getResourceId(R.styleable.TintableTextView_iconBottom, 0)
        // hasValue tells a missing attribute apart from any real color, so only a missing one
        // leaves the tint null and defers to the text color.
        drawableTint = if (typedArray.hasValue(R.styleable.TintableTextView_drawableTint))
            typedArray.getColor(R.styleable.TintableTextView_drawableTint, 0)
        else
            null
        typedArray.recycle()
        updateDrawables()
    }

    /**
     * A positive state_enabled entry asks the color list for its enabled color, and a negated
     * entry asks for its not-enabled color; defaultColor is used when no state matches.
     */
    private fun textColorByState() = textColors?.run {
        intArrayOf((if (isEnabled) 1 else -1) * android.R.attr.state_enabled)
            .let { getColorForState(it, defaultColor) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateDrawables()
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        updateDrawables()
    }

    override fun setTextColor(colors: ColorStateList) {
        super.setTextColor(colors)
        updateDrawables()
    }

    fun setIconDrawable(@DrawableRes iconStart: Int = 0, @DrawableRes iconTop: Int = 0, @DrawableRes iconEnd: Int = 0, @DrawableRes iconBottom: Int = 0) {
        this.iconStart = iconStart
        this.iconTop = iconTop
        this.iconEnd = iconEnd
        this.iconBottom = iconBottom
        updateDrawables()
    }

    private fun updateDrawables() {
        (drawableTint ?: textColorByState())
            ?.let {
                // setCompoundDrawables draws each drawable with its own bounds, which is why every
                // icon goes through resize first.
                setCompoundDrawables(
                    tint(iconStart, it)?.resize(iconSize),
                    tint(iconTop, it)?.resize(iconSize),
                    tint(iconEnd, it)?.resize(iconSize),
                    tint(iconBottom, it)?.resize(iconSize)
                )
            }
    }

    /**
     * Mutating after wrap gives the icon its own state, so setting the tint does not recolor other
     * uses of the same drawable resource.
     */
    private fun tint(@DrawableRes drawableId: Int, @ColorInt color: Int) =
        if (drawableId == 0)
            null
        else
            ContextCompat.getDrawable(context, drawableId)
                ?.let { DrawableCompat.wrap(it).mutate() }
                ?.apply { DrawableCompat.setTint(this, color) }

    private fun Drawable.resize(size: Int) = apply {
        // For example, iconSize 48 sets the bounds to 0,0,48,48, while iconSize 0 falls back to
        // the intrinsic width and height.
        setBounds(0, 0, size.takeIf { it > 0 } ?: intrinsicWidth, size.takeIf { it > 0 } ?: intrinsicHeight)
    }
}
