/*
 * Resolves a deeplink over the network by passing link, domain and path to the API. The raw reply
 * is then turned into a Result by the getResult extension, so this class adds no error handling of
 * its own.
 */
package com.obrolio.android.core.data.deeplink.remote

import com.obrolio.android.core.data.deeplink.DeeplinkDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.network.api.DeeplinkApi
import com.obrolio.android.network.models.DeeplinkResponse

internal class DeeplinkRemoteDataSource(
    private val api: DeeplinkApi
) : DeeplinkDataSource {

    override suspend fun parseDeeplink(link: String, domain: String, path: String): Result<DeeplinkResponse> {
        return api.parseDeeplink(link, domain, path).getResult()
    }

}
