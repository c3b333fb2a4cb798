/*
 * Forwards a directions request to the data source, with origin and destination as coordinate
 * pairs plus a travel mode. The Result comes back as is, whether success or error.
 */
package com.obrolio.android.apps.features.commute

import com.obrolio.android.core.data.commute.CommuteDataSource
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.MapRoute
import com.obrolio.android.core.entity.Result

class GetDirectionsUseCase(private val dataSource: CommuteDataSource){

    suspend operator fun invoke(origin: Pair<Double, Double>, destination: Pair<Double, Double>, mode: CommuteMode): Result<MapRoute> =
        dataSource.getDirections(origin, destination, mode)
}
