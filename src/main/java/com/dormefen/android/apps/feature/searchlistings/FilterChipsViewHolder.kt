package com.dormefen.android.apps.feature.searchlistings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter
import kotlinx.android.synthetic.main.item_filter_chips.view.*

/**
 * Filter Chips ViewHolder for Chips Filter
 */
class FilterChipsViewHolder(itemView: View) :
    ExtendedPagedListAdapter.HeaderViewHolder(itemView) {

    companion object {
        /**
         * Chip view ids mapped to filter types. A chip added to the layout must also be listed
         * here, or selecting it reports All.
         */
        private val map = mapOf(
            R.id.chipAll to FilterChipListingType.All,
            R.id.chipNewLaunch to FilterChipListingType.NewLaunch
        )

        /**
         * Create the ViewHolder that will be used on
         * [com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter]
         *
         * @param parent A parent view
         * @param filter Selected filter types
         * @param interactionListener A listener for chip selection changed
         */
        fun create(
            parent: ViewGroup,
            filter: FilterChipListingType?,
            interactionListener: OnFilterChipsInteractionListener?
        ): FilterChipsViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.item_filter_chips, parent, false)

            val viewHolder = FilterChipsViewHolder(itemView)

            // Reverse lookup from type to chip id. A null or unmapped filter checks nothing,
            // leaving the layout's default state.
            val item = map.entries.firstOrNull { it.value == filter }?.key
            item?.let { viewHolder.itemView.chipGroup.check(it) }

            // Registered after the initial check, so restoring the selection does not fire
            // onFilterChanged.
            viewHolder.itemView.chipGroup.setOnCheckedChangeListener { group, checkedID ->
                when (val id = group.checkedChipId) {
                    // If id == -1 it means that no chips are selected.
                    // This could happens only with single-selection
                    -1 -> group.check(R.id.chipAll)
                    else -> {
                        interactionListener?.let {
                            val listingType = map[id] ?: FilterChipListingType.All
                            it.onFilterChanged(listingType)
                        }
                    }
                }
            }

            return viewHolder
        }
    }
}
