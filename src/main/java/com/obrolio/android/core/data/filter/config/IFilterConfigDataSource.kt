/*
 * Suspend contract for loading filter configuration, with success or failure carried in a Result.
 */
package com.obrolio.android.core.data.filter.config

import com.obrolio.android.core.entity.FilterConfig
import com.obrolio.android.core.entity.Result

interface IFilterConfigDataSource {
    suspend fun getFilterConfig(): Result<FilterConfig>
}
