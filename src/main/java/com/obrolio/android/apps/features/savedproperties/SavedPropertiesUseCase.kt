/*
 * Fetches the user's shortlist from a data source and keeps its entries in memory, then removes
 * entries by listing id using that cache. removeShortList finds nothing until getShortLists has
 * succeeded. A failed fetch leaves the previous entries in place.
 */
package com.obrolio.android.apps.features.savedproperties

import com.obrolio.android.core.data.shortlists.ShortListDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.ShortList
import com.obrolio.android.network.models.ShortListResponse

class SavedPropertiesUseCase(
    private val dataSource: ShortListDataSource
) {
    /**
     * Replaced on each successful fetch, and it is the only place removeShortList looks up
     * entries.
     */
    val shortLists = mutableListOf<ShortList>()

    suspend fun getShortLists(): Result<List<ShortList>> {
        val response = dataSource.get()
        return when (response) {
            is Result.Success -> {
                shortLists.clear()
                // A null items list counts as an empty shortlist and clears the cache.
                val data = response.data.items ?: listOf()
                shortLists.addAll(data)
                Result.success(data)
            }
            is Result.Error -> return response
        }
    }

    // The data source removes by the shortlist entry's own id, so look it up from the listing id first.
    suspend fun removeShortList(listingId: Long): Result<Boolean> {
        val shortList = shortLists.find { it.listingId == listingId }
        // An unknown listing id, or an entry with a null id, fails without calling the data
        // source.
        val uid = shortList?.id ?: return Result.failed(RuntimeException())

        val response = dataSource.remove(uid)
        return when (response) {
            is Result.Success -> Result.success(true)
            is Result.Error -> return response
        }
    }
}
