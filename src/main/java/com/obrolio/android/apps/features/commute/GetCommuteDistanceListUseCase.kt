/*
 * Fetches distance results between a listing and one commute destination, then packs them, keyed
 * by travel mode, with the commute's details into a widget item.
 */
package com.obrolio.android.apps.features.commute

import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.core.data.commute.CommuteDataSource
import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.ext.secondsToHours
import com.obrolio.android.core.ext.secondsToMinutes
import java.util.concurrent.TimeUnit

class GetCommuteDistanceListUseCase(private val dataSource: CommuteDataSource) {

    suspend operator fun invoke(listing: Listing, commute: Commute): CommuteWidgetItem {
        val item = dataSource.getDistanceResults(listing, commute)

        // If two results share a travel mode, the later one wins.
        val distanceResult = item.associateBy(
            { it.travelMode },
            {
                // Values above 3600 go through secondsToHours and are tagged HOURS, so 5400 takes
                // that branch while exactly 3600 falls to the minutes branch. Negative values keep
                // their raw number.
                when {
                    it.travelTime < 0 -> {
                        it.travelTime to TimeUnit.MILLISECONDS
                    }
                    it.travelTime > 3600 -> {
                        it.travelTime.secondsToHours() to TimeUnit.HOURS
                    }
                    else -> {
                        it.travelTime.secondsToMinutes() to TimeUnit.MINUTES
                    }
                }
            }
        )

        return CommuteWidgetItem(
            commute.id,
            commute.destinationName,
            commute.location,
            commute.latitude to commute.longitude,
            distanceResult
        )
    }

}
