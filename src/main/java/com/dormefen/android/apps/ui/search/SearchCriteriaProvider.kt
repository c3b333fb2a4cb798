/*
 * Contract for returning the current SearchCriteria or null, optionally given a source string, and
 * for receiving a filter chip listing-type change.
 */
package com.dormefen.android.apps.ui.search

import com.dormefen.android.apps.feature.searchlistings.FilterChipListingType
import com.dormefen.android.apps.models.SearchCriteria

interface SearchCriteriaProvider {

    fun getSearchCriteria(source: String? = null): SearchCriteria?

    fun onSearchCriteriaChanged(filterValue: FilterChipListingType)
}
