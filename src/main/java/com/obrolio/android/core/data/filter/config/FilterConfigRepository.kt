/*
 * Repository for filter configuration that delegates directly to one injected source, adding no
 * caching or error handling of its own.
 */
package com.obrolio.android.core.data.filter.config

import com.obrolio.android.core.entity.FilterConfig
import com.obrolio.android.core.entity.Result

class FilterConfigRepository(
    private val remoteDataSource: IFilterConfigDataSource
) : IFilterConfigDataSource {
    override suspend fun getFilterConfig(): Result<FilterConfig> {
        return remoteDataSource.getFilterConfig()
    }
}
