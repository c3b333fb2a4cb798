package com.dormefen.android.apps.feature.searchlistings

import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.feature.filters.datahelper.SuffixRangeFilterWidgetDataStore
import com.dormefen.android.apps.widget.QuickFilterChip

/**
 * Apply of a suffix range chip (e.g. size): stores the min/max pair, updates the chip, reports
 * the store, then refreshes the filter button.
 */
class SuffixListener(
    private val dataStore: SuffixRangeFilterWidgetDataStore,
    private val quickFilterFactory: QuickFilterFactory,
    private val quickFilterChip: QuickFilterChip,
    private val notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit
) : (Pair<Long, Long>) -> Unit {

    override fun invoke(selection: Pair<Long, Long>) {
        dataStore.setSelection(selection)
        quickFilterFactory.onSuffixMinMaxSelection(dataStore, selection, quickFilterChip)
        notifyOnApplyClick(dataStore)
        quickFilterFactory.notifyFilterApplied()
    }
}
