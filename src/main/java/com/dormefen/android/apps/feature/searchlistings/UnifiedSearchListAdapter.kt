/*
 * Extends the search list adapter with a filter row at the top of the results. It forwards the
 * shared settings to SearchListAdapter and registers the filter row as a custom view type at
 * construction. It then builds that row's view holder on demand. The quick filter flag picks
 * between a filter header with a save button and a plain chip row.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.util.AnimUtils

class UnifiedSearchListAdapter(
    isWhatsAppEnabled: Boolean,
    canUserHideListings: Boolean,
    listingType: SearchCriteria.ListingType = SearchCriteria.ListingType.sale,
    animUtils: AnimUtils,
    private val isQuickFilterEnabled: Boolean,
    private val showUnifiedSearch: Boolean,
    interactionListener: OnSearchResultItemInteractionListener,
    private val selectedFilterChip: FilterChipListingType?,
    private val filterListener: OnFilterChipsInteractionListener?,
    childFragmentManager: FragmentManager?,
    retryCallback: () -> Unit,
    private val onButtonSaveClick: () -> Unit
) :
    SearchListAdapter(
        isWhatsAppEnabled = isWhatsAppEnabled,
        canUserHideListings = canUserHideListings,
        listingType = listingType,
        animUtils = animUtils,
        interactionListener = interactionListener,
        childFragmentManager = childFragmentManager,
        retryCallback = retryCallback
    ) {

    init {
        // filter chips row at position 0
        addCustomItemViewType(0, ViewType.FilterChips)
    }

    /**
     * Only the filter row type is handled here, and any other custom type goes to the superclass.
     */
    override fun onCreateCustomItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.FilterChips -> if (isQuickFilterEnabled) {
                FilterHeaderViewHolder.create(parent, showUnifiedSearch, selectedFilterChip, filterListener, onButtonSaveClick)
            } else {
                FilterChipsViewHolder.create(parent, selectedFilterChip, filterListener)
            }
            else -> super.onCreateCustomItemViewHolder(parent, viewType)
        }
    }

    private object ViewType {
        /**
         * This value is registered in init and matched when creating the custom view holder, so
         * both places must use the same constant.
         */
        const val FilterChips = 1
    }

    /**
     * Shows or hides the list footer by passing show straight to updateFooterViewHolder.
     */
    fun update(show: Boolean) {
        updateFooterViewHolder(show)
    }
}
