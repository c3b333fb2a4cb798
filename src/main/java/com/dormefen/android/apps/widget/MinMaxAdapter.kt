/*
 * Lists MinMaxItem choices in a RecyclerView and shades the row whose value equals currentValue.
 * Each row is bound with a click lambda that routes the tap to the callback. The no-value item
 * triggers onClearSelected, and every other item sends its value through onItemSelected.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.google.android.material.textview.MaterialTextView

class MinMaxAdapter(
    val context: Context,
    val data: List<MinMaxItem>,
    val currentValue: Long
) :
    RecyclerView.Adapter<MinMaxAdapter.ViewHolder>() {

    interface MinMaxAdapterCallback {
        fun onItemSelected(value: Long)
        fun onClearSelected()
    }

    /**
     * Optional, and taps are dropped while it is null. It is read when the tap happens, so it can
     * be set after rows are bound.
     */
    var callback: MinMaxAdapterCallback? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: MinMaxItem, currentValue: Long, onSelected: () -> Unit) {
            // Assumes the root view of the inflated row is itself a MaterialTextView.
            val textView = itemView as MaterialTextView
            textView.text = item.text
            // For example, with currentValue -1, the MinMaxNoValueItem (value -1) is the row
            // shaded grey.
            val bgResId = if (item.value == currentValue) R.color.pg_grey else R.color.pg_white
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    textView.context, bgResId
                )
            )
            textView.setOnClickListener {
                onSelected()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.layout_item_minmax_widget, parent, false
            )
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Guards against a stale or out-of-range position. Such a row keeps whatever it was bound
        // to before.
        if (position == -1 || position >= data.size) {
            return
        }
        val item = data[position]
        holder.bind(item, currentValue) {
            if (item is MinMaxItem.MinMaxNoValueItem) {
                callback?.onClearSelected()
            } else {
                callback?.onItemSelected(item.value)
            }
        }
    }

}
