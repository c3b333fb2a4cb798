/*
 * Reorders a listing's MRT stations so that stations named in the search criteria come first, each
 * group ordered by distance, and gathers all of the listing's media into one ordered set.
 */
package com.obrolio.android.core.ext

import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Media
import com.obrolio.android.core.entity.SearchCriteriaParam

internal fun Listing.filterMrtStation(checkBoxBundle: SearchCriteriaParam?) = apply {
    // The criteria hold station names as one comma-separated string, and the stations list is
    // sorted in place.
    checkBoxBundle?.mrtStations?.let { mrtStations ->
        mrtStations.split(",").let { stationNames ->
            mrtStationList.apply {
                if (size > 1) {
                    sortBy { it.distanceKm }
                }
            }.apply {
                if (size > 1) {
                    // Stations matching the search criteria come first
                    sortBy {
                        // A station id can name several stations separated by "/", so "A/B"
                        // matches if either name was searched. The sort is stable, so each group
                        // keeps its distance order from the first sort.
                        if (it.stationId.split("/").intersect(stationNames).isEmpty()) 1 else -1
                    }
                }
            }
        }
    }
}

internal fun Listing.allImagesMedia(): LinkedHashSet<Media> {
    // Insertion order gives the cover first, then listing media, then property media, and repeated
    // items are kept only once.
    val media = linkedSetOf<Media>()

    projectListingMedia.coverMedia?.run { media.add(this) }
    media.addAll(projectListingMedia.listingMedia)
    media.addAll(projectListingMedia.propertyMedia)

    return media
}
