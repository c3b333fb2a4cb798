/*
 * Orders items by ascending distanceKm; every item must be a Listing.MrtStation, or the cast
 * throws.
 */
package com.dormefen.android.apps.feature.listing

import com.obrolio.android.core.entity.Listing
import kotlin.comparisons.compareValues

class MrtStationDistanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as Listing.MrtStation).distanceKm,
        (o2 as Listing.MrtStation).distanceKm
    )
}
