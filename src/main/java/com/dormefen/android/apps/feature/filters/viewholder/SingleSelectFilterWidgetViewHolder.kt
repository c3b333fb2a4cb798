/*
 * Binds a single-choice filter model to a list row through a SingleSelectFilterWidgetDataStore
 * created on each bind. The choice widget gets the store's data list. Each tap writes the chosen
 * index back into the store and refreshes the selected-info label. The stored current selection is
 * then applied to the widget and the label, and the model's isExpanded flag is passed to
 * toggleWidget.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.SingleSelectFilterWidgetDataStore
import com.dormefen.android.apps.widget.SingleChoiceWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SingleSelectFilterWidgetModel

class SingleSelectFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {

    /**
     * Replaced on each bind and read by setSelectionText, which produces no label while it is
     * null.
     */
    private var dataStore: SingleSelectFilterWidgetDataStore? = null

    override fun bindView(
        widgetModel: IFilterWidgetModelDelegate,
        notifyOnSelectionChange: () -> Unit
    ) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        (widgetModel as? SingleSelectFilterWidgetModel)?.run {
            dataStore = SingleSelectFilterWidgetDataStore(this)
            dataStore?.let {
                // A no-op listener is installed before dataSet is assigned. If that assignment
                // reports a selection, it cannot reach the store from a previous bind.
                view.findViewById<SingleChoiceWidget>(R.id.single_select_widget).setOnSelectionChange { }
                view.findViewById<SingleChoiceWidget>(R.id.single_select_widget).dataSet = it.getDataList()
                // Attached only after the new data list is in place. It stores the index before
                // relabelling.
                view.findViewById<SingleChoiceWidget>(R.id.single_select_widget).setOnSelectionChange { selectedPosition ->
                    it.setSelection(selectedPosition)
                    setSelectionText(selectedPosition)
                }
                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = it.getTitle()

                val currentSelection = it.getCurrentSelection()
                view.findViewById<SingleChoiceWidget>(R.id.single_select_widget).setSelection(currentSelection)
                setSelectionText(currentSelection)
            }

            toggleWidget(isExpanded)
        }
    }

    /**
     * Shows the store's label for selection. When isDefaultSelection accepts the label it is
     * grey-dark, and otherwise it is black. A null label just clears the text.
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
     * Passes the indicator checkbox and the choice widget to toggleFilterView, together with
     * expanded.
     */
    override fun toggleWidget(expanded: Boolean) {
        view.run {
            toggleFilterView(
                expanded,
                this.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon),
                this.findViewById<SingleChoiceWidget>(R.id.single_select_widget)
            )
        }
    }
}
