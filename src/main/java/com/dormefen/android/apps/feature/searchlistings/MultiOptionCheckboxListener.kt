package com.dormefen.android.apps.feature.searchlistings

import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.feature.filters.datahelper.MultiOptionCheckboxListFilterWidgetDataStore
import com.dormefen.android.apps.widget.MultiOptionCheckboxListWidget
import com.dormefen.android.apps.widget.QuickFilterChip

/**
 * Apply of a type/sub-type chip: stores the selection, shows the stored selection again in the
 * widget, updates the chip, reports the store, then refreshes the filter button.
 */
class MultiOptionCheckboxListener(
    private val dataStore: MultiOptionCheckboxListFilterWidgetDataStore,
    private val quickFilterFactory: QuickFilterFactory,
    private val quickFilterChip: QuickFilterChip,
    private val notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit,
    private val widget: MultiOptionCheckboxListWidget
) : (Map<String, Set<String>>) -> Unit {

    override fun invoke(selection: Map<String, Set<String>>) {
        dataStore.setSelection(selection)
        widget.setSelection(dataStore.getCurrentSelection())
        quickFilterFactory.onChipsCheckboxSelection(dataStore, selection, quickFilterChip)
        notifyOnApplyClick(dataStore)
        quickFilterFactory.notifyFilterApplied()
    }
}
