package com.dormefen.android.apps.feature.searchlistings

import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.feature.filters.datahelper.MultiSelectFilterWidgetDataStore
import com.dormefen.android.apps.widget.QuickFilterChip

/**
 * Apply of a multi-select chip (e.g. bedrooms): stores the chosen positions, updates the chip,
 * reports the store, then refreshes the filter button.
 */
class MultiSelectListener(
    private val dataStore: MultiSelectFilterWidgetDataStore,
    private val quickFilterFactory: QuickFilterFactory,
    private val quickFilterChip: QuickFilterChip,
    private val notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit
) : (Set<Int>) -> Unit {

    override fun invoke(selection: Set<Int>) {
        dataStore.setSelection(selection)
        quickFilterFactory.onMultiSelection(dataStore, selection, quickFilterChip)
        notifyOnApplyClick(dataStore)
        quickFilterFactory.notifyFilterApplied()
    }
}
