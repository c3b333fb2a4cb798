/*
 * Puts a remote and a local commute source behind CommuteDataSource. Autocomplete, geocoding and
 * directions go straight to the remote side. Saves and removals go to the remote side first and
 * are copied locally only when they succeed, so local storage follows the server. Distance results
 * are read through a local cache that is filled from the remote side on a miss, and the commute
 * list is observed only from local storage.
 */
package com.obrolio.android.core.data.commute

import androidx.lifecycle.LiveData
import com.obrolio.android.core.data.commute.local.CommuteLocalDataSource
import com.obrolio.android.core.data.commute.remote.CommuteRemoteDataSource
import com.obrolio.android.core.entity.AutoCompleteLocationResult
import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.DistanceResult
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.MapRoute
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.GeocodeResult

class CommuteRepository(
    private val localDataSource: CommuteLocalDataSource,
    private val remoteDataSource: CommuteRemoteDataSource): CommuteDataSource {

    override suspend fun getAutoCompleteResults(query: String): List<AutoCompleteLocationResult> {
        val result = remoteDataSource.getAutoCompleteResults(query)
        // Any result that is not a success, including an error, becomes an empty list, so callers
        // cannot tell a failed request from a query with no matches.
        return if (result is Result.Success) result.data else emptyList()
    }

    override suspend fun getGeocodeResult(address: String): Result<GeocodeResult> =
        remoteDataSource.getGeoCodeResult(address)

    override suspend fun saveCommute(name: String, address: String, radius: Int): Result<Any> {
        val result = remoteDataSource.saveCommute(name, address, radius)
        if (result is Result.Success) {
            // Only the data the server returns is stored locally, so a failed save leaves local
            // storage untouched; the remote result goes back to the caller either way.
            localDataSource.addCommute(result.data)
        }
        return result
    }

    override suspend fun removeCommute(id: String): Result<Any> {
        val result = remoteDataSource.removeCommute(id)
        if (result is Result.Success) {
            localDataSource.removeCommute(id)
        }
        return result
    }

    override suspend fun getDirections(
        origin: Pair<Double, Double>,
        destination: Pair<Double, Double>,
        commuteMode: CommuteMode
    ): Result<MapRoute> {
        return remoteDataSource.getDirections(origin, destination, commuteMode)
    }

    override suspend fun getDistanceResults(listing: Listing, commute: Commute): List<DistanceResult> {
        // Both coordinates are checked first so the !! conversions below cannot fail; a listing
        // without a location throws instead of returning an empty list.
        if (listing.latitude == null) throw IllegalArgumentException("Location Required")
        if (listing.longitude == null) throw IllegalArgumentException("Location Required")
        val distanceResults = arrayListOf<DistanceResult>()

        commute.travelModes.forEach { mode ->
            // first check if cached result
            var distanceResult: DistanceResult? = localDataSource.getDistanceResult(listing.id, commute.id, mode)
            // Each travel mode is looked up on its own, so a commute with three modes may mix
            // cached and freshly fetched results.
            if (distanceResult == null) {
                // check remote if cache missed
                val result = remoteDataSource.getDistanceResult(Pair(listing.latitude!!, listing.longitude!!), Pair(commute.latitude, commute.longitude), mode)
                if (result is Result.Success) {
                    // The remote value is read as a Number and stored as a Long, so a fractional
                    // value is truncated; for example, 1234.7 becomes 1234.
                    distanceResult = DistanceResult(commute.id, listing.id, mode, (result.data as Number).toLong())
                    localDataSource.saveDistanceResult(distanceResult)
                }
            }
            // Modes whose remote call failed are skipped, so the returned list can be shorter than
            // travelModes, or empty.
            if (distanceResult != null) {
                distanceResults.add(distanceResult)
            }
        }
        return distanceResults
    }

    override fun getCommutes(): LiveData<List<Commute>> {
        return localDataSource.getAllCommutes()
    }
}
