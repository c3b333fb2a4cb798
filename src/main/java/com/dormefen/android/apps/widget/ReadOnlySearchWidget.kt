/*
 * Shows a non-editable search box that displays either the current text or a hint, and swaps a
 * left icon for a right clear icon to match. Setting text or hint goes through the text setter,
 * which picks the colours and icons and redraws the container background tinted to the text
 * colour. Clicks on the widget go to the inner container, while the right icon clears the text and
 * then runs the clear callback.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dormefen.android.apps.R

class ReadOnlySearchWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconRight: ImageView
    private val iconLeft: ImageView
    private val textView: TextView
    private val container: View
    private var onClearAction: (() -> Unit)? = null

    var hint: CharSequence? = null
        set(value) {
            field = value
            // Re-runs the text setter with the current text so a blank box shows the new hint at
            // once.
            text = text
        }

    private var colorHint = ContextCompat.getColor(context, R.color.pg_grey_medium)
    private var colorBoxStrokeHint = colorHint
    private var colorText = ContextCompat.getColor(context, R.color.pg_black)
    private var colorBoxStrokeText = colorText
    private val widgetBackgroundDrawable: Int = R.drawable.background_fake_search

    init {
        inflate(context, R.layout.layout_widget_read_only_search_text, this)

        iconRight = findViewById(R.id.iconRightFakeSearch)
        iconLeft = findViewById(R.id.iconLeftFakeSearch)
        textView = findViewById(R.id.textFakeSearch)
        container = findViewById(R.id.widgetFakeSearchContainer)

        initView()

        if (isInEditMode) hint = "Search"
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Routes clicks to the inner container rather than this FrameLayout, so a listener set
        // here fires for taps on the box.
        container.setOnClickListener(listener)
    }

    fun setOnClearListener(action: () -> Unit) {
        onClearAction = action
    }

    var text: CharSequence? = null
        set(value) {
            field = value
            // Null, empty and whitespace-only text all count as blank; for example, "  " shows the
            // hint with the left icon and hides the clear icon.
            if (value.isNullOrBlank()) {
                setTextInternal(hint, colorHint, colorBoxStrokeHint)
                iconLeft.visibility = View.VISIBLE
                iconRight.visibility = View.GONE
            } else {
                setTextInternal(value, colorText, colorBoxStrokeText)
                iconLeft.visibility = View.GONE
                iconRight.visibility = View.VISIBLE
            }
        }

    private fun setTextInternal(text: CharSequence?, color: Int, boxStrokeColor: Int) {
        textView.setTextColor(color)
        textView.text = text
        // Loads the background again on each call and tints it with SRC_IN, so its drawn pixels
        // take boxStrokeColor.
        container.background = ResourcesCompat.getDrawable(
            context.resources, widgetBackgroundDrawable, null
        )?.apply {
            colorFilter = PorterDuffColorFilter(boxStrokeColor, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun initView() {
        iconRight.setOnClickListener {
            // Resets to the hint state before the callback runs, so the callback already sees text
            // as null.
            text = null
            onClearAction?.invoke()
        }
    }
}
