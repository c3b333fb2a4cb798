/*
 * Binds a seek-bar filter model to a list row. Each bind wraps the model in a fresh
 * SeekBarGroupFilterWidgetDataStore and gives its data list to the SeekBarWidget. Slider moves are
 * written back into the store, and then the selected-info label is refreshed. The store's current
 * selection is pushed to both the slider and the label, and the model's isExpanded flag is passed
 * to toggleWidget last.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.SeekBarGroupFilterWidgetDataStore
import com.dormefen.android.apps.widget.SeekBarWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SeekBarGroupFilterWidgetModel

class SeekBarListFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {

    /**
     * Rebuilt on every bind. setSelectionText reads it, so it must be assigned before any label
     * update.
     */
    private var dataStore: SeekBarGroupFilterWidgetDataStore? = null

    override fun bindView(
        widgetModel: IFilterWidgetModelDelegate,
        notifyOnSelectionChange: () -> Unit
    ) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        (widgetModel as? SeekBarGroupFilterWidgetModel)?.run {
            dataStore = SeekBarGroupFilterWidgetDataStore(this)
            dataStore?.let {
                view.findViewById<SeekBarWidget>(R.id.widget_filter_item_seekbar).apply {
                    dataSet = it.getDataList()
                    // The new index goes into the store before the label is rebuilt, so the label
                    // matches the stored selection.
                    setOnSelectionChange { seekBarSelection ->
                        it.setSelection(seekBarSelection)
                        setSelectionText(seekBarSelection)
                    }
                }
                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = it.getTitle()
                val currentSelection = it.getCurrentSelection()
                view.findViewById<SeekBarWidget>(R.id.widget_filter_item_seekbar).setSelection(currentSelection)
                setSelectionText(currentSelection)
            }

            toggleWidget(isExpanded)
        }
    }

    /**
     * Shows the store's label for selection. A non-null label is grey-dark when isDefaultSelection
     * accepts it and black otherwise. A null label clears the text and leaves the colour as it
     * was.
     */
    private fun setSelectionText(selection: Int) {
        val selectedInfo = dataStore?.getSelectedTitleLabel(selection)

        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = selectedInfo
        selectedInfo?.let {
            view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (dataStore?.isDefaultSelection(it) == true)
                        R.color.pg_grey_dark
                    else
                        R.color.pg_black
                )
            )
        }
    }

    /**
     * Passes the indicator checkbox and the slider to the base class's toggleFilterView, together
     * with expanded.
     */
    override fun toggleWidget(expanded: Boolean) {
        view.run {
            toggleFilterView(
                expanded,
                this.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon),
                this.findViewById<SeekBarWidget>(R.id.widget_filter_item_seekbar)
            )
        }
    }
}
