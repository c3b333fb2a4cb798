/*
 * A radio button that carries a string value and an any-option flag from XML, draws its text bold,
 * and lets a click uncheck it. It keeps the client's checked-change listener and a second widget
 * listener, and routes both through one wrapper registered with the base class.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.dormefen.android.apps.R

class UnifiedSearchRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatRadioButton(context, attrs, defStyleAttr) {

    private var listener: OnCheckedChangeListener? = null
    var value: String = ""
        private set
    var isAnyButton: Boolean = false
        private set

    init {
        attrs.let {
            context.theme.obtainStyledAttributes(attrs, R.styleable.UnifiedSearchRadioButton, 0, 0).apply {
                try {
                    value = getString(R.styleable.UnifiedSearchRadioButton_value) ?: ""
                    isAnyButton = getBoolean(R.styleable.UnifiedSearchRadioButton_isAnyButton, false)
                } finally {
                    recycle()
                }
            }
        }

        typeface = Typeface.DEFAULT_BOLD
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener

        // The wrapper is installed even when the listener is null, so the widget listener still
        // fires; setOnCheckedChangeWidgetListener re-registers the stored listener to get here.
        super.setOnCheckedChangeListener { buttonView, isChecked ->
            this.listener?.onCheckedChanged(buttonView, isChecked)
            onCheckedChangeWidgetListener?.onCheckedChanged(buttonView, isChecked)
        }
    }

    private var onCheckedChangeWidgetListener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeWidgetListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeWidgetListener = listener
        setOnCheckedChangeListener(this.listener)
    }

    /**
     * The base radio button's toggle only checks the button; flipping the state here lets a click
     * on a checked button clear it.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

}
