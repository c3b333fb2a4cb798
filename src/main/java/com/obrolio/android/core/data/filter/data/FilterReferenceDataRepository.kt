/*
 * Passes filter reference data requests to the wrapped IFilterReferenceDataSource and returns its
 * Result unchanged, while implementing the same interface itself.
 */
package com.obrolio.android.core.data.filter.data

import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.Result

class FilterReferenceDataRepository(private val remoteDataSource: IFilterReferenceDataSource) : IFilterReferenceDataSource {
    override suspend fun getFilterReferenceData(): Result<List<FilterReferenceData>> {
        return remoteDataSource.getFilterReferenceData()
    }
}
