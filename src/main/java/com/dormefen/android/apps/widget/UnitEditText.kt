/*
 * Combines an inflated text field and a unit label into one ConstraintLayout and exposes their
 * texts as the text and unit properties. Construction runs init, which inflates the layout and
 * then reads the optional XML attributes for unit, input type and max length before recycling the
 * typed array.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import kotlinx.android.synthetic.main.view_unit_edittext.view.*

class UnitEditText @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // This must run before text or unit are read, because both properties read from the inflated
    // views.
    init {
        init()
    }

    var text: Editable
        get() = edittext.text
        set(value) {
            edittext.text = value
        }

    var unit: CharSequence
        get() = textview.text
        set(value) {
            textview.text = value
        }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_unit_edittext, this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitEditText, 0, 0)

            val unitStr = typedArray.getString(R.styleable.UnitEditText_unit)
            textview.text = unitStr


            // With TYPE_NULL as the default, a missing inputType attribute also gives a read-only
            // field.
            val inputType = typedArray.getInt(R.styleable.UnitEditText_android_inputType, InputType.TYPE_NULL)
            edittext.inputType = inputType

            // Without an input type the field is read-only and shown as disabled
            if (inputType == InputType.TYPE_NULL) {
                edittext.isFocusable = false
                edittext.setTextColor(ContextCompat.getColor(context, R.color.disabled_text))
            }

            // -1 marks a missing maxLength; any other value replaces the field's filters with one
            // length filter.
            val maxLength = typedArray.getInt(R.styleable.UnitEditText_android_maxLength, -1)
            if (maxLength != -1) {
                edittext.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
            typedArray.recycle()
        }
        // The parent's save and restore passes skip this view.
        isSaveFromParentEnabled = false
    }
}
