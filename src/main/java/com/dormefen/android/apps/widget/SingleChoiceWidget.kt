/*
 * Shows the dataSet as a group of chips built from a layout, one per label, and tracks the index
 * of the checked one. Assigning dataSet rebuilds the chips. Checking a chip or calling
 * setSelection updates selectedPosition and each chip's checked state. clearSelection falls back
 * to the first chip.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormefen.android.apps.R
import com.google.android.material.chip.Chip
import kotlinx.android.synthetic.main.layout_widget_single_choice.view.*

class SingleChoiceWidget @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterWidget<Int> {

    private var onSelectionChange: ((Int) -> Unit)? = null

    var dataSet: List<String> = emptyList()
        set(value) {
            field = value
            populate()
        }

    private var selectedPosition = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_single_choice, this, true)
    }

    private fun populate() {
        chipGroup.removeAllViews()
        chipIdList.clear()
        dataSet.forEachIndexed { index, text ->
            with(LayoutInflater.from(context).inflate(
                R.layout.layout_item_widget_single_choice, chipGroup, false
            ) as Chip) {
                this.text = text
                // Keeps an earlier selection when the list is rebuilt, as long as its index still
                // exists.
                isChecked = selectedPosition == index
                id = View.generateViewId()
                chipIdList.add(id)
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) setSelection(index)
                    onSelectionChange?.invoke(selectedPosition)
                }
                this@SingleChoiceWidget.chipGroup.addView(this)
            }
        }
    }

    private val chipIdList = ArrayList<Int>()

    override fun setSelection(position: Int) {
        selectedPosition = position
        with(chipGroup) {
            for (i in 0 until this.childCount) {
                val chip = getChildAt(i)
                if (chip is Chip) {
                    // Setting isChecked fires the chip listeners in populate, so a call from code
                    // can also run onSelectionChange.
                    chip.isChecked = i == position
                }
            }
        }
    }

    override fun clearSelection() {
        // Unchecks all chips and then checks the first, so a non-empty list resets to index 0
        // through the chip listener.
        chipGroup.clearCheck()
        if (chipIdList.size > 0)
            chipGroup.check(chipIdList[0])
    }

    override fun getSelection(): Int = selectedPosition

    override fun setOnSelectionChange(callback: (position: Int) -> Unit) {
        onSelectionChange = callback
    }

    override fun validate(position: Int) = true

    override fun isFooterEnable(): Boolean = true
}
