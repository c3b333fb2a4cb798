/*
 * Presents the dataSet labels as discrete steps on a slider, one step per index, with the first
 * and last labels shown at the ends. Assigning dataSet rebuilds the range. User drags update
 * selectedPosition and notify the callback, while setSelection moves the thumb without notifying.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormefen.android.apps.R
import kotlinx.android.synthetic.main.layout_widget_seek_bar.view.*
import kotlin.math.roundToInt

open class SeekBarWidget @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), FilterWidget<Int> {

    private var onSelectionChange: ((Int) -> Unit)? = null
    var dataSet: List<String> = emptyList()
        set(value) {
            field = value
            populate()
        }
    var selectedPosition = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_seek_bar, this, true)

        seek_view.setLabelFormatter {
            // Maps the slider value to its label; values outside the list show an empty label.
            dataSet.getOrNull(it.roundToInt()) ?: ""
        }

        seek_view.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                setSelection(value.roundToInt())
                onSelectionChange?.invoke(selectedPosition)
            }
        }
    }

    private fun populate() {
        // Expects a non-empty list, because first() and last() throw on an empty one.
        seek_min_value.text = dataSet.first()
        seek_max_value.text = dataSet.last()
        seek_view.valueFrom = 0f
        seek_view.stepSize = 1f
        // Pulls the thumb back before lowering valueTo so it stays in range; for example, value 6
        // with five labels becomes 4, then valueTo becomes 4.
        if (seek_view.value > dataSet.lastIndex) setSelection(dataSet.lastIndex)
        seek_view.valueTo = dataSet.lastIndex.toFloat()

    }

    override fun setSelection(position: Int) {
        selectedPosition = position

        seek_view.value = position.toFloat()
    }

    override fun getSelection(): Int = selectedPosition

    override fun setOnSelectionChange(callback: (position: Int) -> Unit) {
        onSelectionChange = callback
    }

    override fun validate(position: Int) = true

    override fun isClearFilterEnable(): Boolean = false

    override fun isFooterEnable(): Boolean = true
    override fun clearSelection() = Unit
}
