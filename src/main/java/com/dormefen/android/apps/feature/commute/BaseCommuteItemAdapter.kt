/*
 * Shows commute widget items as RecyclerView rows, plus a trailing add-button row while there are
 * fewer than three items. updateDataSet swaps in new data, dispatches a DiffUtil result for the
 * items, and then inserts or removes the button row. onBindViewHolder passes each position to the
 * subclass's ViewHolder, either as the button or as an item with its click callback.
 */
package com.dormefen.android.apps.feature.commute

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil.calculateDiff
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.commute.utils.CommuteWidgetItemDiffCallback
import com.obrolio.android.apps.entity.CommuteWidgetItem
import java.util.concurrent.TimeUnit

abstract class BaseCommuteItemAdapter<T : BaseCommuteItemAdapter.ViewHolder>(
    internal val onButtonAddClick: (View) -> Unit,
    internal val onItemClick: (CommuteWidgetItem) -> Unit,
    private val layoutItemRes: Int,
    private val buttonAddRes: Int
) : RecyclerView.Adapter<T>() {

    /**
     * Tracks whether the add-button row is shown; getItemCount counts this row, but dataSet does
     * not hold it.
     */
    internal var buttonAddEnabled = false
    internal val dataSet = mutableListOf<CommuteWidgetItem>()

    fun updateDataSet(data: List<CommuteWidgetItem>) {
        // With two old items the button sits at position 2, so it is removed first. hadButton is
        // then false, and the button is inserted again below if the new list stays under three
        // items.
        if (dataSet.size == 2) {
            buttonAddEnabled = false
            notifyItemRemoved(2)
        }
        val hadButton = buttonAddEnabled
        // The diff is computed while dataSet still holds the old items.
        val diffCallback = CommuteWidgetItemDiffCallback(dataSet, data)
        val diffResult = calculateDiff(diffCallback)

        dataSet.clear()
        dataSet.addAll(data)
        buttonAddEnabled = data.size < 3

        diffResult.dispatchUpdatesTo(this)
        // The diff moves only items, so the button row is inserted or removed after them.
        if (buttonAddEnabled && !hadButton) notifyItemInserted(data.size)
        if (!buttonAddEnabled && hadButton) notifyItemRemoved(data.size)
    }

    /**
     * Returns the add-button layout for the value 1 and the item layout for any other value.
     */
    internal fun getLayoutRes(position: Int): Int {
        return if (position == 1) buttonAddRes else layoutItemRes
    }

    override fun getItemCount(): Int {
        return dataSet.size + if (buttonAddEnabled) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the last row as the add button only while the button is enabled. Every
        // other row is type 0 and binds the dataSet entry at the same index.
        return if (buttonAddEnabled && position == itemCount - 1) 1 else 0
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        if (getItemViewType(position) == 1) {
            bindButtonAdd(holder)
        } else {
            bindItem(position, holder)
        }
    }

    private fun bindButtonAdd(holder: T) {
        holder.bindButtonAdd(onButtonAddClick)
    }

    private fun bindItem(position: Int, holder: T) {
        holder.bindItem(dataSet[position], onItemClick)
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        internal abstract fun bindButtonAdd(onButtonClick: (View) -> Unit)

        internal abstract fun bindItem(
            item: CommuteWidgetItem,
            onItemClick: (CommuteWidgetItem) -> Unit
        )

        /**
         * The JVM name is changed so this extension does not clash with the member below, which
         * has the same parameter types.
         */
        @JvmName("setDurationTextOf")
        internal fun TextView.setDurationText(duration: Pair<Long, TimeUnit>?) = setDurationText(this, duration)

        internal fun setDurationText(textView: TextView, duration: Pair<Long, TimeUnit>?) {
            if (duration == null) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                // A negative amount shows the no-route text. Otherwise MINUTES uses the minute
                // string and any other unit uses the hour string; for example, (25, MINUTES)
                // formats 25 into the minute text.
                if (duration.first < 0) {
                    val text = textView.context.getString(R.string.commute_widget_no_route)
                    textView.text = text
                } else {
                    val text = textView.context.getString(
                        when (duration.second) {
                            TimeUnit.MINUTES -> R.string.commute_widget_time_min
                            else -> R.string.commute_widget_time_hour
                        },
                        duration.first
                    )
                    textView.text = text
                }
            }
        }
    }
}
