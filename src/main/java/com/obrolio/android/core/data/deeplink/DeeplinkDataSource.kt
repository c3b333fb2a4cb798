/*
 * Declares the suspend contract for resolving a link, given its domain and path, into a
 * Result-wrapped response.
 */
package com.obrolio.android.core.data.deeplink

import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.DeeplinkResponse

interface DeeplinkDataSource {

    suspend fun parseDeeplink(link: String, domain: String, path: String): Result<DeeplinkResponse>
}
