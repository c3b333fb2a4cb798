package com.dormefen.android.apps.feature.searchlistings

import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.feature.filters.datahelper.SortFilterWidgetDataStore
import com.dormefen.android.apps.widget.QuickFilterChip

/**
 * Apply of the sort chip: stores the chosen position, updates the chip, reports the store, then
 * refreshes the filter button.
 */
class SortByListener(
    private val dataStore: SortFilterWidgetDataStore,
    private val quickFilterFactory: QuickFilterFactory,
    private val quickFilterChip: QuickFilterChip,
    private val notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit
) : (Int) -> Unit {

    override fun invoke(selection: Int) {
        dataStore.setSelection(selection)
        quickFilterFactory.onSortSelection(selection, quickFilterChip, dataStore)
        notifyOnApplyClick(dataStore)
        quickFilterFactory.notifyFilterApplied()
    }
}
