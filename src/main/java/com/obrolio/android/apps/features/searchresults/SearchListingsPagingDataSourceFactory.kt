/*
 * Builds the paging source for a search. Each time Paging asks for a source, for example after
 * invalidation, it makes a new `SearchListingsPagingDataSource` with the same settings and
 * publishes it. Observers can then reach that source's `networkState`, `totalItems` and `retry`.
 */
package com.obrolio.android.apps.features.searchresults

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.listings.ListingsDataSource
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.SearchCriteriaParam

class SearchListingsPagingDataSourceFactory(
    private val searchCriteria: SearchCriteriaParam,
    private val listingsDataSource: ListingsDataSource,
    private val shouldExcludeHiddenListings: Boolean,
    private val coroutineContexts: CoroutineContexts,
    private val searchResultsSort: SearchResultsSort?
) : DataSource.Factory<Int, Listing>() {

    /**
     * Always points at the most recently created source. Any older source is replaced.
     */
    internal val sourceLiveData = MutableLiveData<SearchListingsPagingDataSource>()

    override fun create(): DataSource<Int, Listing> {
        val source = SearchListingsPagingDataSource(searchCriteria, listingsDataSource, shouldExcludeHiddenListings, coroutineContexts, searchResultsSort)
        // `postValue` delivers on the main thread later, so observers may see the source after
        // Paging has started loading it.
        sourceLiveData.postValue(source)
        return source
    }
}
