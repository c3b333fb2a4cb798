/*
 * Declares the commute operations the rest of the app calls. Lookups for place autocompletion,
 * geocoding, directions and travel distances suspend, as do saving and removing a commute, which
 * report success or failure through Result. The stored commutes come back as LiveData.
 */
package com.obrolio.android.core.data.commute

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.AutoCompleteLocationResult
import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.DistanceResult
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.MapRoute
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.GeocodeResult

interface CommuteDataSource {

    suspend fun getAutoCompleteResults(query: String): List<AutoCompleteLocationResult>

    suspend fun getGeocodeResult(address: String): Result<GeocodeResult>

    suspend fun saveCommute(name: String, address: String, radius: Int): Result<Any>

    suspend fun removeCommute(id: String): Result<Any>

    suspend fun getDirections(origin: Pair<Double, Double>, destination: Pair<Double, Double>, commuteMode: CommuteMode): Result<MapRoute>

    suspend fun getDistanceResults(listing: Listing, commute: Commute): List<DistanceResult>

    /**
     * This does not suspend: it returns an observable LiveData holder rather than a one-off
     * snapshot.
     */
    fun getCommutes(): LiveData<List<Commute>>
}
