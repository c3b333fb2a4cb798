/*
 * Shows the districts and areas whose names contain a typed search term, with the matched text
 * coloured. The filter builds the result list off the main thread: all matching districts come
 * first, then matching areas in district order. publishResults swaps that list into dataList,
 * redraws every row and passes the list to the listener. Binding picks the row form by the item's
 * subtype. A click reports the district with a null area for a district row, or the district and
 * the area for an area row.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter.DistrictAreaFilteredData.FilteredArea
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter.DistrictAreaFilteredData.FilteredDistrict
import com.obrolio.android.core.entity.MalaysiaArea
import com.obrolio.android.core.entity.MalaysiaDistrict
import java.util.Locale

class MalaysiaDistrictFilterAdapter(
    val context: Context,
    val allDistricts: List<MalaysiaDistrict>,
    val listener: FilteredDistrictAreaSelectListener
) : RecyclerView.Adapter<MalaysiaDistrictFilterAdapter.DistrictFilterViewHolder>(), Filterable {

    /**
     * Starts empty, so no rows show until a filter result is published; only publishResults
     * changes it.
     */
    private val dataList = ArrayList<DistrictAreaFilteredData>()

    class DistrictFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(com.eldelor.android.consumer.sg.R.id.titleTextView)
        val subtitleTextView: TextView = itemView.findViewById(R.id.subtitleTextView)
    }

    interface FilteredDistrictAreaSelectListener {
        fun onItemSelect(district: MalaysiaDistrict, area: MalaysiaArea?)
        /**
         * Gets the adapter's own live dataList and the term, with a null constraint reported as an
         * empty string.
         */
        fun onFilterResult(filteredData: List<DistrictAreaFilteredData>, searchTerm: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistrictFilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_malaysia_district_filtered_list, parent, false)
        return DistrictFilterViewHolder(view)
    }

    private fun onBindViewHolderForDistrict(
        holder: DistrictFilterViewHolder,
        district: FilteredDistrict
    ) {
        holder.titleTextView.text = getHighlightText(district.district.value, district.searchTerm)
        // Rows are recycled, so a district row must hide the subtitle an area row may have left
        // visible.
        holder.subtitleTextView.isVisible = false

        holder.itemView.setOnClickListener {
            listener.onItemSelect(district.district, null)
        }
    }

    private fun onBindViewHolderForAreas(
        holder: DistrictFilterViewHolder,
        area: FilteredArea
    ) {
        holder.titleTextView.text = getHighlightText(area.area.value, area.searchTerm)

        with(holder.subtitleTextView) {
            // The formatted district subtitle is highlighted too, but only where the term appears
            // first within it.
            text = getHighlightText(
                this@MalaysiaDistrictFilterAdapter.context.getString(
                    R.string.select_districts_subtitle,
                    area.district.value
                ),
                area.searchTerm
            )
            isVisible = true
        }

        holder.itemView.setOnClickListener {
            listener.onItemSelect(area.district, area.area)
        }
    }

    override fun onBindViewHolder(holder: DistrictFilterViewHolder, position: Int) {
        // Returns early for a position that no longer points into the list.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        when (val previewData = dataList[position]) {
            is FilteredDistrict -> onBindViewHolderForDistrict(holder, previewData)
            is FilteredArea -> onBindViewHolderForAreas(holder, previewData)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Each call returns a new filter instance, though all of them write to the same dataList.
     */
    override fun getFilter(): Filter = DistrictAreaFilter()

    inner class DistrictAreaFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()

            val suggestions = ArrayList<DistrictAreaFilteredData>()
            // A null or empty term yields zero suggestions, so publishing it clears the list.
            if (!constraint.isNullOrEmpty()) {
                // The match is a case-insensitive substring test. For example, "klang" matches a
                // district named "Klang" and its area "Klang Lama", giving the district row first
                // and then the area row.
                val matchingDistricts = allDistricts.filter { district ->
                    district.value.contains(constraint, true)
                }
                suggestions.addAll(matchingDistricts.map {
                    FilteredDistrict(it, constraint.toString())
                })

                // Districts with null areas add nothing here. A district can appear both as its
                // own row and as the parent of matching areas.
                allDistricts.forEach { district ->
                    val matchingAreas = district.areas
                        ?.filter { area ->
                            area.value.contains(constraint, true)
                        }
                        ?.map { area ->
                            FilteredArea(area, district, constraint.toString())
                        }
                        .orEmpty()
                    suggestions.addAll(matchingAreas)
                }
            }

            results.count = suggestions.size
            results.values = suggestions

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results are ignored, so the current rows stay as they are.
            results?.let {
                dataList.clear()
                @Suppress("UNCHECKED_CAST")
                dataList.addAll(it.values as List<DistrictAreaFilteredData>)
                // The whole list is replaced, so every row is redrawn.
                notifyDataSetChanged()
                listener.onFilterResult(dataList, constraint?.toString().orEmpty())
            }
        }
    }

    /**
     * Colours only the first case-insensitive occurrence. Both strings are lowercased with
     * Locale.ROOT before indexOf. For example, text "Petaling Jaya" with term "jaya" gives
     * startIndex 9, so characters 9 to 12 are coloured. If the term is not found, the text is
     * returned unstyled.
     */
    private fun getHighlightText(text: String, searchTerm: String): SpannableString {
        val highlightedText = SpannableString(text)
        if (searchTerm.isNotEmpty() && text.isNotEmpty()) {
            val startIndex = text.lowercase(Locale.ROOT).indexOf(searchTerm.lowercase(Locale.ROOT))
            if (startIndex >= 0) {
                highlightedText.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.accent)),
                    startIndex,
                    startIndex + searchTerm.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return highlightedText
    }

}
