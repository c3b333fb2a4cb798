/*
 * A clickable toolbar button built from an inflated layout with an icon, a label and a value, plus
 * an optional red count badge drawn beside the value. Label, value and icon come from XML
 * attributes at construction or can be set later through the properties. Those properties keep no
 * state of their own and read and write the inflated views directly, while the badge text lives in
 * one drawable.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R

class ToolbarHeaderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The same radius fills all eight entries of RoundRectShape's outer radii, an x and y pair for
     * each corner, so all four corners are rounded equally.
     */
    private val countRadius = resources.getDimensionPixelSize(R.dimen.radius_small).toFloat()
    /**
     * Declared above init so that it exists before init runs; the badge starts with empty text and
     * is attached only when countText gets a non-blank value.
     */
    private val countDrawable = TextDrawable.Builder("")
        .setColor(ContextCompat.getColor(context, R.color.pg_red))
        .setTextColor(ContextCompat.getColor(context, android.R.color.white))
        .setTextSize(resources.getDimensionPixelSize(R.dimen.text_extra_small))
        .setSize(resources.getDimensionPixelSize(R.dimen.filter_badge_size), resources.getDimensionPixelSize(R.dimen.filter_badge_size))
        .setShape(RoundRectShape(floatArrayOf(
            countRadius, countRadius, countRadius, countRadius,
            countRadius, countRadius, countRadius, countRadius), null, null))
        .build()

    init {
        isClickable = true
        isFocusable = true
        // The layout must be attached to this view before the attribute setters below run, because
        // they look up child views by id.
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar_header_button, this, true)
        attrs?.let { attrSet ->
            context.obtainStyledAttributes(attrSet, R.styleable.ToolbarHeaderButton, 0, 0).let {
                val labelText = it.getString(R.styleable.ToolbarHeaderButton_buttonLabel)
                val valueText = it.getString(R.styleable.ToolbarHeaderButton_buttonValue)
                val iconResourceId = it.getResourceId(R.styleable.ToolbarHeaderButton_buttonIcon, 0)
                this.labelText = labelText
                this.valueText = valueText
                setIconResource(iconResourceId)
                it.recycle()
            }
        }
    }

    var labelText: String?
        get() = findViewById<TextView>(R.id.buttonLabel).text.toString()
        set(value) {
            findViewById<TextView>(R.id.buttonLabel).text = value
        }

    var valueText: String?
        get() = findViewById<TextView>(R.id.buttonValue).text.toString()
        set(value) {
            findViewById<TextView>(R.id.buttonValue).text = value
        }

    var countText: String?
        get() = countDrawable.text
        set(value) {
            countDrawable.setText(value)
            // Null or blank text removes the badge from the end of the value view instead of
            // drawing an empty badge.
            findViewById<TextView>(R.id.buttonValue).setCompoundDrawablesWithIntrinsicBounds(null, null, if (value.isNullOrBlank()) null else countDrawable, null)
        }

    fun setIconResource(@DrawableRes iconResourceId: Int?) {
        // Null or 0 clears the icon, so a missing buttonIcon attribute leaves no image.
        if (iconResourceId == null || iconResourceId == 0) {
            findViewById<ImageView>(R.id.buttonIcon).setImageDrawable(null)
        } else {
            findViewById<ImageView>(R.id.buttonIcon).setImageResource(iconResourceId)
        }
    }
}
