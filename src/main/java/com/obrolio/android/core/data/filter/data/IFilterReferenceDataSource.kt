/*
 * Contract for sources that supply the filter reference data list as a Result.
 */
package com.obrolio.android.core.data.filter.data

import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.Result

interface IFilterReferenceDataSource {
    suspend fun getFilterReferenceData(): Result<List<FilterReferenceData>>

}
