/*
 * Defines shortlist operations: add or remove an entry by a Long id, or fetch shortlist data for
 * Int ids. Each one returns a Result.
 */
package com.obrolio.android.core.data.shortlists

import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.ShortListAddResponse
import com.obrolio.android.network.models.ShortListResponse

interface ShortListDataSource {
    suspend fun add(id: Long): Result<ShortListAddResponse>
    suspend fun get(vararg ids: Int): Result<ShortListResponse>
    suspend fun remove(id: Long): Result<Any>
}
