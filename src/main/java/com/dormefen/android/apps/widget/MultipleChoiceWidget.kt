/*
 * A ChipGroup filter with one chip per dataSet entry, whose selection is the set of checked chip
 * indexes. Setting dataSet rebuilds the chips from selectedPosition. Each chip's listener then
 * adds or removes its index and reports the whole set. setSelection and clearSelection replace the
 * set before changing chip states.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormefen.android.apps.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.SortedSet

class MultipleChoiceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterWidget<Set<Int>> {

    var dataSet = listOf<String>()
        set(value) {
            field = value
            populate()
        }

    /**
     * Sorted, so getSelection returns indexes in ascending order.
     */
    private var selectedPosition: SortedSet<Int> = sortedSetOf() // use set for selection
    private var onSelectionChange: ((Set<Int>) -> Unit)? = null

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.layout_widget_multiple_choice, this, true)
    }

    override fun setOnSelectionChange(callback: (Set<Int>) -> Unit) {
        this.onSelectionChange = callback
    }

    private fun populate() {
        findViewById<ChipGroup>(R.id.chipGroup).removeAllViews()
        dataSet.forEachIndexed { index, data ->
            val chip = LayoutInflater.from(context).inflate(
                R.layout.layout_item_widget_multiple_choice,
                findViewById(R.id.chipGroup),
                false
            ) as Chip

            chip.text = data
            // The checked state is set before the listener is attached, so populate does not
            // report changes.
            chip.isChecked = selectedPosition.contains(index)
            chip.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    selectedPosition.add(index)
                } else {
                    selectedPosition.remove(index)
                }
                // The callback receives the live set, the same object that getSelection returns.
                onSelectionChange?.invoke(selectedPosition)
            }

            findViewById<ChipGroup>(R.id.chipGroup).addView(chip)
        }
    }

    override fun setSelection(selection: Set<Int>) {
        // The set is replaced first, so listener updates from the isChecked changes below act on
        // the new set. Indexes beyond the chip count stay in the set but check no chip.
        selectedPosition = selection.toSortedSet()

        val chipGroup = findViewById<ChipGroup>(R.id.chipGroup)
        val count = chipGroup.childCount

        for (i in 0 until count) {
            val view = chipGroup.getChildAt(i)
            if(view is Chip) {
                view.isChecked = (selection.contains(i))
            }
        }
    }

    override fun clearSelection() {
        selectedPosition = sortedSetOf()
        findViewById<ChipGroup>(R.id.chipGroup).clearCheck()
    }

    override fun getSelection(): Set<Int> {
        return selectedPosition
    }

    override fun isFooterEnable(): Boolean {
        return true
    }

    override fun validate(selection: Set<Int>): Boolean {
        return true
    }
}
