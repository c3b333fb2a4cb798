package com.dormefen.android.apps.feature.searchlistings

import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.feature.filters.datahelper.NestedCheckboxListFilterWidgetDataStore
import com.dormefen.android.apps.widget.QuickFilterChip

/**
 * Apply of a nested checkbox chip (e.g. property types): stores the checked groups, updates the
 * chip, reports the store, then refreshes the filter button.
 */
class NestedCheckboxListener(
    private val dataStore: NestedCheckboxListFilterWidgetDataStore,
    private val quickFilterFactory: QuickFilterFactory,
    private val quickFilterChip: QuickFilterChip,
    private val notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit
) : (Map<String, Set<String>>) -> Unit {

    override fun invoke(selection: Map<String, Set<String>>) {
        dataStore.setSelection(selection)
        quickFilterFactory.onNestedCheckboxSelection(dataStore, selection, quickFilterChip)
        notifyOnApplyClick(dataStore)
        quickFilterFactory.notifyFilterApplied()
    }
}
