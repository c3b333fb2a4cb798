package com.dormefen.android.apps.feature.searchlistings

/**
 * Filter types for the chips.
 */
sealed class FilterChipListingType {
    /**
     * The fallback type: chip handlers report it whenever a checked chip has no other mapping.
     */
    object All : FilterChipListingType()
    object NewLaunch : FilterChipListingType()
}
