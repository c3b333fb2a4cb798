/*
 * Satisfies the deeplink contract by forwarding each call unchanged to one injected data source,
 * so callers depend on the interface rather than the network layer.
 */
package com.obrolio.android.core.data.deeplink

import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.DeeplinkResponse

class DeeplinkRepository(
    private val remoteDataSource: DeeplinkDataSource
): DeeplinkDataSource {

    override suspend fun parseDeeplink(link: String, domain: String, path: String): Result<DeeplinkResponse> {
        // The source's Result is returned as-is, and nothing here catches, retries or caches.
        return remoteDataSource.parseDeeplink(link, domain, path);
    }
}
