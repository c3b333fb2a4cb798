/*
 * Builds a Filter from remote config and reference data and memoizes it in FilterCache. getFilter
 * returns the cached value when one exists. On a miss it fetches config and then reference data on
 * the background context, and combines them only when both succeed. The result, which may be null,
 * is written back to the cache before it is returned.
 */
package com.obrolio.android.core.data.filter

import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.filter.config.IFilterConfigDataSource
import com.obrolio.android.core.data.filter.data.IFilterReferenceDataSource
import com.obrolio.android.core.entity.Filter
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FilterRepository(
    private val filterReferenceRepository: IFilterReferenceDataSource,
    private val filterConfigRepository: IFilterConfigDataSource,
    private val filterCache: FilterCache,
    private val coroutineContexts: CoroutineContexts
) : IFilterDataSource {
    override suspend fun getFilter(): Filter? {
        var filters: Filter? = filterCache.filter
        // A cache hit skips all network work.
        if (filters != null) return filters
        // Both config and reference data must succeed to build a filter
        CoroutineScope(coroutineContexts.background).async {
            val filterConfig = filterConfigRepository.getFilterConfig()
            // When config fails, reference data is never requested, so filters stays null.
            if (filterConfig !is Result.Success) return@async
            val filterReferenceData = filterReferenceRepository.getFilterReferenceData()
            if (filterReferenceData is Result.Success) {
                // This assigns the captured local from inside the coroutine, and await finishes
                // before the value is read below.
                filters = Filter(filterConfig.data, filterReferenceData.data)
            }
        }.await()
        // Storing null leaves the cache empty, so the next call fetches again.
        filterCache.setFilters(filters)
        return filters
    }
}
