/*
 * Builds and fills the header row of the paged search results list. create inflates the layout
 * and, when the tile is shown, preselects a chip from the given filter type and wires chip changes
 * and the save-search button to the passed callbacks; otherwise it hides the chip scroller. update
 * later writes a title built from the metadata's rent or sale flag, residential or commercial flag
 * and formatted item count.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter
import kotlinx.android.synthetic.main.item_filter_header.view.*
import java.text.DecimalFormat
import java.util.Locale

class FilterHeaderViewHolder(itemView: View) :
    ExtendedPagedListAdapter.HeaderViewHolder(itemView) {
    override fun update(metaData: ExtendedPagedListAdapter.MetaData) {
        val resources = itemView.resources
        val forRentSale = resources.getString(
            if (metaData.isRent) R.string.ANDROID_FOR_RENT
            else R.string.ANDROID_FOR_SALE
        ).toLowerCase(Locale.ROOT)
        val propertyType = resources
            .getString(
                if (metaData.isResidential) R.string.title_Residential
                else R.string.title_Commercial
            )
            .toLowerCase(Locale.ROOT)
        // DecimalFormat() uses the default locale's grouping, so 12345 shows as "12,345" in an
        // English locale.
        val itemCount = DecimalFormat()
            .format(metaData.itemCount)

        // The integer count picks the plural form, while the formatted count and the lowercase
        // property type fill its arguments.
        val languageQuantityText = resources.getQuantityString(
            R.plurals.quick_filter_count,
            metaData.itemCount.toInt(),
            itemCount,
            propertyType
        )

        itemView.srpTvTitle.text = resources.getString(
            R.string.quick_filter_search_title,
            languageQuantityText, forRentSale
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            isNeedToDisplayTile: Boolean,
            selectedFilterType: FilterChipListingType?,
            chipsInteractionListener: OnFilterChipsInteractionListener?,
            onButtonSaveClick: () -> Unit
        ): FilterHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.item_filter_header, parent, false)
            val viewHolder = FilterHeaderViewHolder(itemView)
            // When false, no chip is preselected and neither the chips nor the save button get
            // listeners.
            if (isNeedToDisplayTile) {
                // Any other value, including null, starts on chipAll.
                if (selectedFilterType == FilterChipListingType.NewLaunch)
                    // The initial check happens before the listener is set, so it does not report
                    // a filter change.
                    viewHolder.itemView.chipGroup.check(R.id.chipNewProject)
                else
                    viewHolder.itemView.chipGroup.check(R.id.chipAll)

                viewHolder.itemView.chipGroup.setOnCheckedChangeListener { _, checkedID ->
                    when (checkedID) {
                        // If id == -1 it means that no chips are selected.
                        // This could happens only with single-selection
                        -1 -> viewHolder.itemView.chipGroup.check(R.id.chipAll)

                        else -> {
                            chipsInteractionListener?.let {
                                // Every checked id other than chipNewProject maps to All.
                                val listingType =
                                    if (checkedID == R.id.chipNewProject)
                                        FilterChipListingType.NewLaunch
                                    else FilterChipListingType.All
                                it.onFilterChanged(listingType)
                            }
                        }
                    }
                }

                viewHolder.itemView.srpBtnSaveSearch.setOnClickListener {
                    onButtonSaveClick.invoke()
                }
            } else {
                viewHolder.itemView.horizontal_scroll.visibility = View.GONE
            }
            return viewHolder
        }
    }
}
