/*
 * Talks to the maps proxy and forms services to search places, turn a place id into coordinates,
 * save and delete commutes, and fetch travel times and routes. Saving a commute runs in two steps:
 * geocode the place first, then submit the geocoded location with its label and mode flags. If
 * geocoding returns an Error, no submission is made. Each network response is wrapped through
 * getResult, and a transform block turns the raw response into the entity the caller receives.
 */
package com.obrolio.android.core.data.commute.remote

import com.obrolio.android.core.SessionHandler
import com.obrolio.android.core.entity.AutoCompleteLocationResult
import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.MatchedSubstring
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.core.ext.toCommuteModeList
import com.obrolio.android.core.ext.toCommuteModeRequest
import com.obrolio.android.core.mapper.GMapsDirectionMapper
import com.obrolio.android.network.api.FormsApi
import com.obrolio.android.network.api.GMapsProxyApi
import com.obrolio.android.network.models.CommuteSubmissionData
import com.obrolio.android.network.models.CommuteSubmissionMetadata
import com.obrolio.android.network.models.CommuteSubmissionRequest
import com.obrolio.android.network.models.GeocodeResult
import java.io.IOException

class CommuteRemoteDataSource(
    private val gmapsProxyApi: GMapsProxyApi,
    private val formsApi: FormsApi,
    private val countryCode: String,
    private val countryName: String,
    private val pgutid: String,
    private val sessionHandler: SessionHandler,
    private val mapper: GMapsDirectionMapper
) {
    /**
     * The country filter upper-cases the code, so "sg" is sent as "country:SG". Each prediction
     * keeps its matched substrings as length and offset pairs for highlighting.
     */
    suspend fun getAutoCompleteResults(searchText: String) = getResult(
        gmapsProxyApi.placesAutoComplete(
            searchText, "country:${countryCode.toUpperCase()}")) { response ->
            response.predictions.map { prediction ->
                AutoCompleteLocationResult(
                    prediction.description,
                    prediction.matched_substrings.map { matchedSubstring ->
                        MatchedSubstring(matchedSubstring.length, matchedSubstring.offset)
                    },
                    prediction.place_id,
                    prediction.types)
            }
        }

    suspend fun getGeoCodeResult(placeId: String): Result<GeocodeResult> {
        val result = getResult(
            gmapsProxyApi.geoCode(placeId))
        return when (result) {
            is Result.Error -> result
            is Result.Success -> with(result.data) {
                // A success with no geocode results is turned into a failure. When there are
                // several results, only the first one is used.
                if (results.isEmpty()) {
                    Result.failed(IllegalArgumentException())
                } else {
                    Result.success(results.first())
                }
            }
        }
    }

    suspend fun saveCommute(label: String, placeId: String, commuteModeFlags: Int): Result<Commute> {
        val geoCodeResult = getGeoCodeResult(placeId)
        // After the Error check, the cast depends on the result being a Success.
        if (geoCodeResult is Result.Error) return geoCodeResult
        return submitCommute(label, commuteModeFlags, (geoCodeResult as Result.Success).data)
    }

    suspend fun removeCommute(id: String) =
        getResult(formsApi.deleteCommuteSubmission(id))

    suspend fun getDistanceResult(
        src: Pair<Double, Double>,
        dst: Pair<Double, Double>,
        mode: CommuteMode
    ) = getResult(
        gmapsProxyApi.distanceMatrix("${src.first}, ${src.second}",
            "${dst.first}, ${dst.second}",
            mode.stringValue)) {
            // The value is the duration of the first element of the first row. It is -1 when the
            // rows, the elements or the duration are missing.
            return@getResult it.rows.firstOrNull()?.elements?.firstOrNull()?.duration?.value ?: -1
        }

    suspend fun getDirections(
        src: Pair<Double, Double>,
        dst: Pair<Double, Double>,
        mode: CommuteMode
    ) = getResult(
        gmapsProxyApi.getDirections("${src.first}, ${src.second}",
            "${dst.first}, ${dst.second}",
            mode.stringValue,
            DEFAULT_LANGUAGE)) {
            // A status other than "OK", or an empty route list, throws inside the transform.
            // Otherwise only the first route is mapped.
            if (it.status != "OK" || it.routes.isEmpty())
                throw IOException()
            mapper.map(it.routes.first())
        }

    private suspend fun submitCommute(
        label: String,
        commuteModeFlags: Int,
        geoCodeResult: GeocodeResult
    ) = getResult(
        formsApi.addCommuteSubmission(
        CommuteSubmissionRequest(
            CommuteSubmissionData(geoCodeResult, label, commuteModeFlags.toCommuteModeRequest()),
            CommuteSubmissionMetadata(countryName, TYPE, pgutid, sessionHandler.session?.umstid)))) {
            // The returned Commute takes its id from the server response. Its address and
            // coordinates come from the geocode result, and its mode list is built back from the
            // same flags that were submitted.
            return@getResult Commute(it._id,
                label,
                geoCodeResult.formatted_address,
                geoCodeResult.geometry.location.lat,
                geoCodeResult.geometry.location.lng,
                commuteModeFlags.toCommuteModeList())
        }

    companion object {
        private const val DEFAULT_LANGUAGE = "en"
        private const val TYPE = "commute"
    }
}
