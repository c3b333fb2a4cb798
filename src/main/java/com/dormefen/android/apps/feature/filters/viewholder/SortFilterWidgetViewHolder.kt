/*
 * Binds a sort filter model to a list row. A SortFilterWidgetDataStore built on each bind supplies
 * the sort options and the title, and the SortListingsWidget reports each pick back into it. The
 * selected-info label here is only rewritten and never recoloured, unlike the seek-bar and
 * single-select rows.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.SortFilterWidgetDataStore
import com.dormefen.android.apps.widget.SortListingsWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SortFilterWidgetModel

class SortFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {

    private var dataStore: SortFilterWidgetDataStore? = null

    override fun bindView(
        widgetModel: IFilterWidgetModelDelegate,
        notifyOnSelectionChange: () -> Unit
    ) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        (widgetModel as? SortFilterWidgetModel)?.run {
            dataStore = SortFilterWidgetDataStore(this)
            dataStore?.let {
                // The listener is blanked before dataSet is assigned, so loading the options
                // cannot reach the previous bind's store through an old callback.
                view.findViewById<SortListingsWidget>(R.id.sort_filter_widget).run {
                    setOnSelectionChange { }
                    dataSet = it.getDataList()
                }

                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = it.getTitle()

                view.findViewById<SortListingsWidget>(R.id.sort_filter_widget).run {
                    // A pick is stored first, and then its label is read back from the store and
                    // shown.
                    setOnSelectionChange { selectedAtIndex ->
                        it.setSelection(selectedAtIndex)
                        val selectionTitleLabel = it.getSelectedTitleLabel(selectedAtIndex)
                        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = selectionTitleLabel
                    }
                    // The store's saved index is applied only after the new listener is attached.
                    setSelection(it.getSelection())
                }
            }
            toggleWidget(isExpanded)
        }
    }

    /**
     * Passes the indicator checkbox and the sort widget to toggleFilterView, together with
     * expanded.
     */
    override fun toggleWidget(expanded: Boolean) {
        view.run {
            toggleFilterView(
                expanded,
                this.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon),
                this.findViewById<SortListingsWidget>(R.id.sort_filter_widget)
            )
        }
    }
}
