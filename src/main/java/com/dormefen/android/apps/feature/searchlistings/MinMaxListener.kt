package com.dormefen.android.apps.feature.searchlistings

import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.feature.filters.datahelper.PreFixRangeFilterWidgetDataStore
import com.dormefen.android.apps.widget.QuickFilterChip

/**
 * Apply of a prefix range chip (e.g. price): stores the min/max pair, updates the chip, reports
 * the store, then refreshes the filter button.
 */
class MinMaxListener(
    private val dataStore: PreFixRangeFilterWidgetDataStore,
    private val quickFilterFactory: QuickFilterFactory,
    private val quickFilterChip: QuickFilterChip,
    private val notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit
) : (Pair<Long, Long>) -> Unit {

    override fun invoke(selection: Pair<Long, Long>) {
        dataStore.setSelection(selection)
        quickFilterFactory.onPrefixMinMaxSelection(dataStore, selection, quickFilterChip)
        notifyOnApplyClick(dataStore)
        quickFilterFactory.notifyFilterApplied()
    }
}
