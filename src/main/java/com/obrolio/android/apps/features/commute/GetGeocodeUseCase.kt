/*
 * Looks up a formatted address for a coordinate string through the data source.
 */
package com.obrolio.android.apps.features.commute

import com.obrolio.android.core.data.commute.CommuteDataSource
import com.obrolio.android.core.entity.Result

class GetGeocodeUseCase(private val dataSource: CommuteDataSource) {

    suspend operator fun invoke(latLng: String): String {
        with(dataSource.getGeocodeResult(latLng)) {
            // Errors map to an empty string, so callers always get a String back, never a Result.
            return when(this) {
                is Result.Success -> { this.data.formatted_address }
                is Result.Error -> { "" }
            }
        }
    }

}
