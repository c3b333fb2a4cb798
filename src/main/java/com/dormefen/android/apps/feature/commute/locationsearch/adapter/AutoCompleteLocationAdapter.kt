/*
 * A RecyclerView adapter that shows location autocomplete results as rows whose matched substrings
 * are highlighted, and reports the tapped row's description through the click callback. The
 * adapter keeps its own copy of the results, and updateDateSet swaps in a new list.
 * ViewHolder.bind turns each result's matched substrings into spans and wires up the click.
 */
package com.dormefen.android.apps.feature.commute.locationsearch.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.createSpannedText
import com.obrolio.android.core.entity.AutoCompleteLocationResult

class AutoCompleteLocationAdapter(
    private val onItemClickListener: (String) -> Unit
) : RecyclerView.Adapter<AutoCompleteLocationAdapter.ViewHolder>() {

    private val dataSet = ArrayList<AutoCompleteLocationResult>()

    /**
     * Replaces the whole list rather than merging it, so the rows always mirror the latest list
     * passed in; notifyDataSetChanged redraws every visible row.
     */
    fun updateDateSet(list: List<AutoCompleteLocationResult>) {
        dataSet.clear()
        dataSet.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_location_search, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataSet[position], onItemClickListener)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("ResourceType")
        fun bind(
            item: AutoCompleteLocationResult,
            onItemClickListener: (String) -> Unit
        ) {
            // Each pair puts the length first and the offset second.
            val matchedSubStr = item.matchedSubstrings.map { it.length to it.offset }
            // Reads the color resource as a string value, which is why ResourceType lint is
            // suppressed on bind.
            val textColor = itemView.context.getString(R.color.pg_red)
            // The inflated item layout's root must be a TextView, or this cast throws
            // ClassCastException.
            with(itemView as TextView) {
                text = createSpannedText(
                    text = item.description,
                    matchedSubStr = matchedSubStr,
                    textColor = textColor
                )
                // Passes the full description to the callback, not just the matched parts.
                setOnClickListener { onItemClickListener(item.description) }
            }
        }
    }
}
