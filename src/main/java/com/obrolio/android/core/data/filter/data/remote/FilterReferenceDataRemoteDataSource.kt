/*
 * Fetches filter reference data from FilterReferenceDataApi and converts each returned item into a
 * FilterReferenceData with the mapper. getResult builds the Result that callers receive.
 */
package com.obrolio.android.core.data.filter.data.remote

import com.obrolio.android.core.data.filter.data.IFilterReferenceDataSource
import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.core.mapper.FilterReferenceDataMapper
import com.obrolio.android.network.api.FilterReferenceDataApi

class FilterReferenceDataRemoteDataSource(private val api: FilterReferenceDataApi, private val mapper: FilterReferenceDataMapper) :
    IFilterReferenceDataSource {

    override suspend fun getFilterReferenceData(): Result<List<FilterReferenceData>> =
        api.getFilterReferenceDataAsync().getResult {
            // The mapping runs once per item in the list handed to the getResult block, and
            // List.map keeps the original order.
            it.map { mapper.map(it) }
        }
}
