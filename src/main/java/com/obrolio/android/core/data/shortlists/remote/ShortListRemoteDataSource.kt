/*
 * Calls the shortlist API and turns each response into a Result. For add and get, a failed
 * response becomes UnauthorisedException on HTTP 403 and IOException otherwise, and both carry the
 * response message. Remove uses the default conversion.
 */
package com.obrolio.android.core.data.shortlists.remote

import com.obrolio.android.core.data.shortlists.ShortListDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.network.api.ShortListApi
import com.obrolio.android.network.models.ShortListAddResponse
import com.obrolio.android.network.models.ShortListResponse
import com.obrolio.android.network.exception.UnauthorisedException
import java.io.IOException

class ShortListRemoteDataSource(private val api: ShortListApi) :
    ShortListDataSource {

    override suspend fun add(id: Long): Result<ShortListAddResponse> {
        return api.add(id).getResult({ it }, {
            if (it.code() == 403) UnauthorisedException(it.message()) else IOException(
                it.message()
            )
        })
    }

    override suspend fun get(vararg ids: Int): Result<ShortListResponse> {
        // Only the first id is sent to the API, and null is sent when no ids are given.
        return api.get(ids.firstOrNull()).getResult({ it }, {
            if (it.code() == 403) UnauthorisedException(it.message()) else IOException(
                it.message()
            )
        })
    }

    override suspend fun remove(id: Long): Result<Any> = api.remove(id).getResult()

}
