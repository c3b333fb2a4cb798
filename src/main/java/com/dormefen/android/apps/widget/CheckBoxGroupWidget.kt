/*
 * Vertical list of check boxes that acts as a filter widget whose selection is a list of booleans,
 * one per label. Assigning dataSet rebuilds one check box per label and resets every state to
 * false. Each box's change listener writes its state at its own index in dataStates and passes the
 * whole list to the registered callback.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.dormefen.android.apps.R
import com.google.android.material.checkbox.MaterialCheckBox

class CheckBoxGroupWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterWidget<List<Boolean>> {

    var dataSet: List<String> = listOf()
        set(value) {
            field = value
            populate()
            // States are reset after populate so that updateChildrenStates finds one child per
            // entry; for example, three labels give [false, false, false].
            setDataStates(value.map { false }.toMutableList())
        }

    private var dataStates: MutableList<Boolean> = mutableListOf()

    private var onDataStatesChangedListener: ((@JvmSuppressWildcards List<Boolean>) -> Unit)? =
        null

    init {
        orientation = VERTICAL
    }

    private fun setDataStates(dataStates: MutableList<Boolean>) {
        this.dataStates = dataStates
        updateChildrenStates()
    }

    private fun populate() {
        removeAllViews()
        dataSet.forEach { data ->
            val checkbox = MaterialCheckBox(context)
            checkbox.text = data
            checkbox.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.pg_black
                )
            )
            this@CheckBoxGroupWidget.addView(checkbox)
            checkbox.updateLayoutParams {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                dataStates.set(indexOfChild(buttonView), isChecked)
                onDataStatesChangedListener?.invoke(dataStates)
            }
        }
    }

    private fun updateChildrenStates() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? MaterialCheckBox)?.let {
                it.isChecked = dataStates[i]
            }
        }
    }

    override fun clearSelection() {
        setDataStates(dataSet.map { false }.toMutableList())
    }

    override fun setSelection(selection: @JvmSuppressWildcards List<Boolean>) {
        // The list is copied, so later changes to the caller's list do not touch the stored
        // states; it must hold at least one entry per check box, or updateChildrenStates indexes
        // past its end.
        setDataStates(selection.toMutableList())
    }

    override fun getSelection(): @JvmSuppressWildcards List<Boolean> {
        // Returns the live internal list, which later clicks keep modifying in place.
        return dataStates
    }

    override fun setOnSelectionChange(callback: (@JvmSuppressWildcards List<Boolean>) -> Unit) {
        onDataStatesChangedListener = callback
    }

    override fun isFooterEnable(): Boolean {
        return true
    }

    override fun validate(selection: List<Boolean>): Boolean {
        return true
    }
}
