/*
 * Shows location options as a checkable, text-searchable RecyclerView list and reports clicks and
 * empty searches to a listener. setData fills a master list and shows all of it, and the inner
 * filter builds a narrowed list that holds the same option objects, so a checkbox toggled in a
 * filtered view also changes the master entry. Selection lives in each option's isSelected flag,
 * which getSelectedLocations reads across the whole master list and resetSelections clears.
 */
package com.dormefen.android.apps.ui.locationsearch.options.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.obrolio.android.apps.features.locationsearch.LocationOptionUiModel
import java.util.ArrayList
import java.util.Locale

class LocationOptionsAdapter
constructor(private val locationSelectListener: LocationItemSelectListener) :
    RecyclerView.Adapter<LocationOptionsAdapter.LocationOptionViewHolder>(), Filterable, ILocationSearchAdapter {

    private val allLocations: MutableList<LocationOptionUiModel> = mutableListOf()
    private val filter = SingleListLocationFilter()
    // Rows currently shown; setData and each filter result replace this list wholesale, and after
    // an empty query it is the master list itself.
    private var filteredLocations: MutableList<LocationOptionUiModel> = mutableListOf()

    inner class LocationOptionViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: AppCompatCheckBox
        var textView: AppCompatTextView
        var locationCheckBoxGroup: View

        init {
            checkBox = itemView.findViewById(R.id.locationOptionChb)
            textView = itemView.findViewById(R.id.locationOptionTxt)
            locationCheckBoxGroup = itemView.findViewById(R.id.locationCheckBoxGroup)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationOptionViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_location_option_listitem, parent, false)
        return LocationOptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocationOptionViewHolder, position: Int) {
        val item: LocationOptionUiModel = filteredLocations[position]
        holder.textView.text = item.value
        holder.checkBox.isChecked = item.isSelected

        // Toggles the bound option and updates the box, then mirrors the flag into the master
        // entry found by equality; the reported position is the row's place in the shown list, not
        // in the master list.
        holder.locationCheckBoxGroup.setOnClickListener {
            item.isSelected = !item.isSelected
            holder.checkBox.isChecked = item.isSelected
            val index = allLocations.indexOf(item)
            if (index >= 0) {
                allLocations[index].isSelected = item.isSelected
            }
            locationSelectListener.onLocationSelect(position, item.isSelected, item)
        }
    }

    override fun getItemCount(): Int {
        return filteredLocations.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    // Scans the master list, so checked options hidden by the current query still count, in the
    // order setData received them.
    override fun getSelectedLocations(): List<LocationOptionUiModel> {
        return ArrayList<LocationOptionUiModel>().apply {
            allLocations.forEach { if (it.isSelected) this.add(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun resetSelections() {
        // Shown rows share these objects, so the full redraw unchecks them too.
        allLocations.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    inner class SingleListLocationFilter : Filter() {
        /**
         * Filter runs this off the main thread; a null or empty query returns the master list
         * itself, and any other query keeps case-insensitive substring matches, e.g. "ber" becomes
         * "BER" and keeps "Berlin" and "Alberta".
         */
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults: FilterResults = FilterResults()
            if (charSequence.isNullOrEmpty()) {
                filterResults.count = allLocations.size
                filterResults.values = allLocations
            } else {
                val filteredListItems: MutableList<LocationOptionUiModel> = mutableListOf()
                val filterString: String = charSequence.toString().uppercase(Locale.ROOT)
                for (index in allLocations.indices) {
                    val searchableString = allLocations[index].value
                    val searchableStringForChar: String = searchableString.uppercase(Locale.ROOT)
                    if (searchableStringForChar.contains(filterString)) {
                        filteredListItems.add(allLocations[index])
                    }
                }
                filterResults.count = filteredListItems.size
                filterResults.values = filteredListItems
            }
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
            filteredLocations = filterResults.values as MutableList<LocationOptionUiModel>
            // Any match hides the empty view; no match shows it with the query as message unless
            // the query is empty, and a null query with no matches leaves the empty view
            // untouched.
            if (filteredLocations.size > 0) {
                locationSelectListener.onShowEmptyView(false, "")
            } else if (charSequence != null) {
                locationSelectListener.onShowEmptyView(charSequence.isNotEmpty(), charSequence.toString())
            }
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(locations: List<LocationOptionUiModel>) {
        allLocations.clear()
        allLocations.addAll(locations)
        // A separate copy, so any active query is dropped and every option shows until the filter
        // runs again.
        filteredLocations = allLocations.toMutableList()
        notifyDataSetChanged()
    }
}
