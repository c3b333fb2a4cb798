/*
 * Shows one bold, full-width switch per string in dataSet, stacked vertically, and exposes their
 * on/off states as a filter selection of booleans. Assigning dataSet rebuilds the switches and
 * resets every state to false. The dataStates setter pushes a new list onto the switches, while
 * each switch's listener writes its own change into that list by child index and reports the whole
 * list to the setOnSelectionChange callback.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterWidget<List<Boolean>> {

    var dataSet = listOf<String>()
        set(value) {
            field = value
            removeAllViews()
            // Assigning this list runs updateChildrenStates before populate; the children were
            // just removed, so that loop does nothing and the new switches start unchecked by
            // their own default.
            dataStates = value.map { false }.toMutableList()
            populate()
        }

    private var dataStates = mutableListOf<Boolean>()
        set(value) {
            field = value
            updateChildrenStates()
        }

    private var onDataStatesChangedListener: ((List<Boolean>) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    private fun populate() {
        removeAllViews()
        dataSet.forEach {
            val widget = SwitchMaterial(context).apply {
                text = it
                setTextColor(ContextCompat.getColor(context, R.color.pg_grey_darker))
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_medium_16))
                setTypeface(typeface, Typeface.BOLD)
            }
            addView(widget)
            // The layout params are read only after addView, which fills in the LinearLayout's
            // default params, and are then widened to match the parent.
            widget.layoutParams = widget.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The child index matches the position in dataSet because populate adds the switches
            // in the same order.
            widget.setOnCheckedChangeListener { buttonView, isChecked ->
                dataStates[indexOfChild(buttonView)] = isChecked
                onDataStatesChangedListener?.invoke(dataStates)
            }
        }
    }

    private fun updateChildrenStates() {
        (0 until childCount).forEach { i ->
            (getChildAt(i) as? SwitchMaterial)?.isChecked = dataStates[i]
        }
    }

    // Filter widget implementation
    override fun isFooterEnable() = true

    override fun clearSelection() {
        dataStates = dataSet.map { false }.toMutableList()
    }

    override fun validate(selection: List<Boolean>): Boolean {
        return true
    }

    override fun setSelection(selection: List<Boolean>) {
        dataStates = selection.toMutableList()
    }

    override fun getSelection(): List<Boolean> {
        return dataStates
    }

    override fun setOnSelectionChange(callback: (selection: List<Boolean>) -> Unit) {
        onDataStatesChangedListener = callback
    }
}
