/*
 * Passes the region and URL to the data source as the country id and query string, and returns its
 * Result.
 */
package com.obrolio.android.apps.features.deeplink

import com.obrolio.android.core.data.deeplink.DeeplinkDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.DeeplinkResponse

class DeeplinkUseCase(private val deeplinkDataSource: DeeplinkDataSource) {

    suspend fun parseDeeplink(locale: String, countryId: String, queryString: String): Result<DeeplinkResponse> {
        val result = deeplinkDataSource.parseDeeplink(locale, countryId, queryString)
        // A success is rewrapped with the same data, and an error falls through unchanged.
        when (result) {
            is Result.Success -> return Result.success(result.data)
        }
        return result
    }
}
