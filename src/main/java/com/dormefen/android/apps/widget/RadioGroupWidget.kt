/*
 * Lists the strings of dataSet as single-choice radio buttons arranged by a Flow helper in
 * numColumns columns, and reports the chosen index as an Int filter selection. Assigning dataSet
 * rebuilds the buttons and resets the selection to -1. Checking a button, by tap or through
 * selectedPosition, makes its listener uncheck the others, record the index and fire the callback.
 * The footer is always shown and every selection validates; the clear button appears only when
 * enableClearButton is set.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.dormefen.android.apps.R
import com.google.android.material.radiobutton.MaterialRadioButton

open class RadioGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), FilterWidget<Int> {

    /**
     * Kept in dataSet order, so a list index equals a dataSet index and a selectedPosition.
     */
    private val radioButtonList = mutableListOf<MaterialRadioButton>()

    internal var enableClearButton: Boolean = false

    /**
     * A new value takes effect only the next time dataSet is assigned, because populate reads it.
     */
    internal var numColumns: Int = 1
        set(value) {
            if (value < 0) return
            field = value
        }

    var dataSet: List<String> = emptyList()
        set(value) {
            field = value
            // Reset before populate so the setter, given -1, never indexes the list that is about
            // to be rebuilt.
            selectedPosition = -1
            populate()
        }

    /**
     * Must be a valid index into dataSet, or -1 for no selection; an out-of-range value throws.
     * Checking the button fires onSelectionChange.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            if (value != -1) radioButtonList[value].isChecked = true
        }


    private var onSelectionChange: ((Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_radio_group, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.RadioGroupWidget, 0, 0).apply {
            // Reads the first attribute of the styleable, defaulting to a single column.
            numColumns = getInt(0, 1)
        }.recycle()
    }

    private fun populate() {
        // Flow references are dropped before the old buttons are removed, so it points at no
        // detached ids.
        findViewById<Flow>(R.id.widgetFlow).setReferencedIds(intArrayOf())

        // Copy to a list first so removing views does not disturb the iteration
        children.filterIsInstance<MaterialRadioButton>().toList().forEach {
            removeView(it)
        }
        radioButtonList.clear()

        dataSet.forEachIndexed { index, label ->
            val rb = MaterialRadioButton(
                ContextThemeWrapper(
                    context,
                    R.style.SearchWidget_RadioButton
                ), null, 0
            ).apply {
                text = label
                id = ViewCompat.generateViewId()
                buttonTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.pg_black
                        )
                    )
                radioButtonList.add(this)
                // Unchecking the others fires this listener with false, which is ignored, so the
                // callback runs once per new choice.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // Setting selectedPosition rechecks the already checked button, which
                        // causes no change and no second callback.
                        radioButtonList.forEachIndexed { i, radioButton ->
                            if (radioButton != buttonView) radioButton.isChecked = false
                            else selectedPosition = i
                        }
                        onSelectionChange?.invoke(selectedPosition)
                    }
                }
            }

            // Inserted at index so the buttons come before the inflated layout's own children.
            addView(rb, index)
            findViewById<Flow>(R.id.widgetFlow).addView(rb)

            // One column fills the width; otherwise width 0 lets percent width 1/numColumns apply,
            // for example 3 columns giving each button about 33%.
            val columnWidth = if (numColumns == 1) LayoutParams.MATCH_PARENT else 0

            val set = ConstraintSet().apply {
                clone(this@RadioGroupWidget)
                constrainHeight(rb.id, LayoutParams.WRAP_CONTENT)
                constrainWidth(rb.id, columnWidth)
                constrainPercentWidth(rb.id, 1f / numColumns)
            }

            // Each button clones and applies the whole constraint set again, so the work grows
            // with every button added.
            set.applyTo(this)
        }
    }

    override fun isClearFilterEnable(): Boolean {
        return enableClearButton
    }

    override fun clearSelection() {
        if (radioButtonList.isNotEmpty()) {
            // Clearing checks the first option instead of leaving none, so the callback reports 0.
            radioButtonList.first().isChecked = true
        }
    }

    override fun setSelection(selection: Int) {
        selectedPosition = selection
    }

    override fun getSelection(): Int {
        return selectedPosition
    }

    override fun setOnSelectionChange(callback: (Int) -> Unit) {
        onSelectionChange = callback
    }

    override fun isFooterEnable(): Boolean {
        return true
    }

    override fun validate(selection: Int): Boolean {
        // Every index is accepted, so Apply stays enabled once the panel opens.
        return true
    }

}
