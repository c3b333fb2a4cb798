/*
 * Hands every shortlist call straight to the one data source it is given, without changing
 * arguments or results.
 */
package com.obrolio.android.core.data.shortlists

import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.ShortListAddResponse
import com.obrolio.android.network.models.ShortListResponse

class ShortListRepository (private val remoteDataSource: ShortListDataSource) : ShortListDataSource {

    override suspend fun add(id: Long): Result<ShortListAddResponse> {
        return remoteDataSource.add(id)
    }

    override suspend fun get(vararg ids: Int): Result<ShortListResponse> {
        // The spread operator passes the vararg ids on unchanged.
        return remoteDataSource.get(*ids)
    }

    override suspend fun remove(id: Long) = remoteDataSource.remove(id)
}
