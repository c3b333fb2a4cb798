/*
 * Fetches filter configuration from the network API and converts it into the domain FilterConfig.
 * The API reply passes through getResult, whose lambda hands the payload to FilterConfigMapper.
 */
package com.obrolio.android.core.data.filter.config.remote

import com.obrolio.android.core.data.filter.config.IFilterConfigDataSource
import com.obrolio.android.core.entity.FilterConfig
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.core.mapper.FilterConfigMapper
import com.obrolio.android.network.api.FilterConfigApi

internal class FilterConfigRemoteDataSource(
    private val api: FilterConfigApi,
    private val mapper: FilterConfigMapper
) : IFilterConfigDataSource {

    override suspend fun getFilterConfig(): Result<FilterConfig> {
        return api.getFilterConfigAsync().getResult {
            // Mapping runs only inside getResult's transform, so it receives whatever payload that
            // extension passes in.
            mapper.map(it)
        }
    }
}
