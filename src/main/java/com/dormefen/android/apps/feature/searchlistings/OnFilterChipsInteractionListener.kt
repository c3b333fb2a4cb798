/*
 * Notifies when the user changes the listing-type filter chip.
 */
package com.dormefen.android.apps.feature.searchlistings

interface OnFilterChipsInteractionListener {
    fun onFilterChanged(listingType: FilterChipListingType)
}
