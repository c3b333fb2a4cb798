/*
 * Builds a scrolling list of themed radio buttons from dataSet, one per label, and keeps only one
 * checked by hand inside each button's checked-change listener. Assigning dataSet clears
 * selectedPosition and rebuilds the buttons. A check made by the user or by code goes through that
 * listener, which records the index and notifies the callback. clearSelection checks the first
 * button instead of leaving none checked.
 */
package com.dormefen.android.apps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.dormefen.android.apps.R
import com.google.android.material.radiobutton.MaterialRadioButton
import kotlinx.android.synthetic.main.layout_widget_sortlist.view.*

@SuppressLint("ClickableViewAccessibility")
class SortListingsWidget @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), FilterWidget<Int> {

    private var onSelectionChange: ((Int) -> Unit)? = null

    var dataSet: List<String> = emptyList()
        set(value) {
            field = value
            selectedPosition = -1
            populate()
        }

    // Stays -1 until a radio button is checked, and again after a new dataSet.
    private var selectedPosition = -1

    private val radioButtonList = ArrayList<MaterialRadioButton>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_sortlist, this, true)
    }

    private fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Expects an index within radioButtonList; -1 or an index past the end throws. Checking
        // the button fires its listener, which stores this same index again.
        radioButtonList[position].isChecked = true
    }

    private fun populate() {
        // Removes only the buttons added earlier, leaving any other children of sortFilterWidget
        // in place.
        radioButtonList.forEach { sortFilterWidget.removeView(it) }
        radioButtonList.clear()
        dataSet.forEachIndexed { index, text ->
            MaterialRadioButton(
                ContextThemeWrapper(context, R.style.SearchWidget_RadioButton), null, 0
            ).also {
                it.text = text
                it.id = ViewCompat.generateViewId()
                it.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it.context, R.color.pg_black
                    )
                )
                radioButtonList.add(it)
            }.also { button ->
                button.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // Unchecks every other button and stores this one's index; for example,
                        // checking the third of three unchecks the first two, records 2 and
                        // reports 2. The unchecked buttons' listeners ignore the uncheck.
                        radioButtonList.forEachIndexed { loopIndex, radio ->
                            if (radio != buttonView) radio.isChecked = false
                            else setSelectedPosition(loopIndex)
                        }
                        onSelectionChange?.invoke(selectedPosition)
                    }
                }
            }.also {
                // Inserting at index puts the buttons in dataSet order, ahead of any children
                // already in the container.
                sortFilterWidget.addView(it, index)
            }
        }
    }

    override fun setSelection(position: Int) {
        setSelectedPosition(position)
    }

    override fun clearSelection() {
        // Goes through the listener, so it resets to index 0 and notifies; with no buttons it does
        // nothing.
        if (radioButtonList.isNotEmpty()) radioButtonList[0].isChecked = true
    }

    override fun getSelection(): Int = selectedPosition

    override fun setOnSelectionChange(callback: (position: Int) -> Unit) {
        onSelectionChange = callback
    }

    override fun validate(position: Int) = true

    override fun isClearFilterEnable(): Boolean = false

    // Height is measured unconstrained so the list takes its full content height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, 0)
    }

    override fun isFooterEnable(): Boolean = false
}
