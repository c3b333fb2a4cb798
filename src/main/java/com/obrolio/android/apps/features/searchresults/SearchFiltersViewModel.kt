/*
 * Loads filter widget models for a market type, listing type and locale on a background context
 * and publishes them through two LiveData streams, one for the full filter list and one for quick
 * filters. Both loads call the same use case method, told apart by its boolean argument, and each
 * call launches its own coroutine, so results arrive in completion order. onCleared hands teardown
 * to the injected coroutine contexts.
 */
package com.obrolio.android.apps.features.searchresults

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.MarketType
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchFiltersViewModel(
    private val searchFiltersUseCase: SearchFiltersUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    private val _filtersLiveData by lazy { MutableLiveData<List<IFilterWidgetModelDelegate>>() }
    /**
     * Reading the lazy delegate here forces it to initialize during construction.
     */
    val filtersLiveData: LiveData<List<IFilterWidgetModelDelegate>> = _filtersLiveData

    private val _quickFiltersLiveData by lazy { MutableLiveData<List<IFilterWidgetModelDelegate>>() }
    val quickFiltersLiveData: LiveData<List<IFilterWidgetModelDelegate>> = _quickFiltersLiveData

    fun getFilters(
        marketType: MarketType,
        listingType: ListingType,
        locale: String,
        selectionMap: HashMap<String, Any>? = null,
        selectedFilter: String? = null,
    ) {
        CoroutineScope(coroutineContexts.background).launch {
            val filters = searchFiltersUseCase.getFilters(
                marketType,
                listingType,
                locale, false,
                savedFilterData = selectionMap,
                selectedPropertyTypes = selectedFilter
            )
            // postValue is needed because this runs off the main thread; if several loads finish
            // before the main thread runs, observers get only the last posted list.
            _filtersLiveData.postValue(filters)
        }
    }

    fun prefetchFilters() {
        CoroutineScope(coroutineContexts.background).launch {
            searchFiltersUseCase.prefetchFilters()
        }
    }

    fun getQuickFilters(
        marketType: MarketType,
        listingType: ListingType,
        locale: String,
        selectionMap: HashMap<String, Any>?
    ) {
        CoroutineScope(coroutineContexts.background).launch {
            // Passing true and omitting selected property types are the only differences from
            // getFilters.
            val filters = searchFiltersUseCase.getFilters(
                marketType, listingType, locale, true, savedFilterData = selectionMap
            )
            _quickFiltersLiveData.postValue(filters)
        }
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContexts.cancel()
    }
}
