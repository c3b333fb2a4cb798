/*
 * Lists Malaysian states and filters them by a case-insensitive substring of their name. setData
 * replaces the full list under a lock and starts the Filter. Per Android's Filter, the Filter
 * matches on a worker thread against a locked copy and then publishes on the UI thread. Publishing
 * swaps the visible list, refreshes it and reports the results with the query to the listener.
 * Tapping a row's title sends that state to the listener.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.obrolio.android.core.entity.MalaysiaState

class MalaysiaStateListAdapter(val listener: StateSelectListener) : RecyclerView.Adapter<MalaysiaStateListAdapter.StateItemViewHolder>(), Filterable {

    private val filteredStates: MutableList<MalaysiaState> = mutableListOf()
    private val allStates: MutableList<MalaysiaState> = mutableListOf()

    /**
     * allStates is the source for every filter run. filteredStates is what the rows show.
     */
    fun setData(stateList: List<MalaysiaState>, filterString: String) {
        synchronized(allStates) {
            allStates.clear()
            allStates.addAll(stateList)
        }
        // getFilter returns a new StateFilter on each call. Filtering is asynchronous, so the
        // notify below redraws the old filtered rows, and the new ones appear in publishResults.
        filter.filter(filterString)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return StateFilter()
    }

    inner class StateFilter : Filter() {
        override fun performFiltering(chars: CharSequence?): FilterResults {
            val results = FilterResults()
            // Taking a snapshot under the lock lets matching run on the worker thread while
            // setData may replace allStates.
            synchronized(allStates) { allStates.toList() }.run {
                // A null or empty query returns every state. Otherwise "jo" matches "Johor"
                // regardless of case.
                if (chars != null && chars.isNotEmpty()) {

                    val filterStates = this.filter {
                        it.value.contains(chars, true)
                    }

                    results.count = filterStates.size
                    results.values = filterStates
                } else {
                    results.count = this.size
                    results.values = this
                }
            }

            return results
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // When results are null, the list stays as it is and the listener is not called.
            filterResults?.run {
                with(filteredStates) {
                    clear()
                    addAll(filterResults.values as Collection<MalaysiaState>)
                    notifyDataSetChanged()
                }
                // The listener gets the published list and the query, with an empty string for a
                // null query.
                listener.onFilterResult(values as List<MalaysiaState>, charSequence?.toString() ?: "")
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateItemViewHolder {
        return StateItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_malaysia_state_list,
            parent, false))
    }

    override fun onBindViewHolder(holder: StateItemViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        filteredStates[position].run {
            holder.titleTextView.text = value
            // The click handler captures the state bound at this position and is replaced whenever
            // the row is rebound.
            holder.titleTextView.setOnClickListener {
                listener.onStateSelect(this)
            }
        }
    }

    override fun getItemCount() = filteredStates.size

    class StateItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(com.eldelor.android.consumer.sg.R.id.titleTextView)
    }

    interface StateSelectListener {
        fun onStateSelect(MalaysiaState: MalaysiaState)
        fun onFilterResult(results: List<MalaysiaState>, filterString: String)
    }
}
