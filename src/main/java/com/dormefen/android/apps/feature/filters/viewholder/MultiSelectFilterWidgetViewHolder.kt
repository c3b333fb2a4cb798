/*
 * Binds a multiple-choice filter model to a `MultipleChoiceWidget` and keeps a summary label of
 * the chosen indices. Unlike the other holders, every bind builds a fresh data store and fully
 * resets the widget. The order is: silence the listener, replace the data set, attach a listener
 * tied to the new store, set the title, push the stored selection, then apply the expansion state.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.MultiSelectFilterWidgetDataStore
import com.dormefen.android.apps.widget.MultipleChoiceWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiSelectFilterWidgetModel

class MultiSelectFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {
    /**
     * Replaced on each bind; `setSelectionText` reads it to build and colour the label.
     */
    private var dataStore: MultiSelectFilterWidgetDataStore? = null

    override fun bindView(
        widgetModel: IFilterWidgetModelDelegate,
        notifyOnSelectionChange: () -> Unit
    ) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        val model = widgetModel as? MultiSelectFilterWidgetModel ?: return
        // Any store from an earlier bind is dropped, and its listener is swapped out below.
        val ds =
            MultiSelectFilterWidgetDataStore(model).also { dataStore = it } ?: return
        // Detach the selection listener while the data set is replaced
        view.findViewById<MultipleChoiceWidget>(R.id.multi_select_widget).setOnSelectionChange {  }
        // Reset the dataSet
        view.findViewById<MultipleChoiceWidget>(R.id.multi_select_widget).dataSet = ds.getDataList()
        // The closure captures the local `ds`, so each tap writes into the store created by this
        // bind.
        view.findViewById<MultipleChoiceWidget>(R.id.multi_select_widget).setOnSelectionChange { set ->
            ds.setSelection(set)
            setSelectionText(set)
        }
        view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = ds.getTitle()
        ds.getCurrentSelection().let { set ->
            view.findViewById<MultipleChoiceWidget>(R.id.multi_select_widget).setSelection(set)
            setSelectionText(set)
        }

        // Expansion is reapplied on every bind, so the view follows the model's `isExpanded` each
        // time.
        toggleWidget(model.isExpanded)
    }

    /**
     * For example, the default selection gets a dark grey label and any other set a black one,
     * while a null label clears the text.
     */
    internal fun setSelectionText(set: Set<Int>) {
        val label = dataStore?.getSelectedTitleLabel(set)
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = label
        label?.let {
            view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (dataStore?.isDefaultSelection(it) == true) R.color.pg_grey_dark else R.color.pg_black
                )
            )
        }
    }

    override fun toggleWidget(expanded: Boolean) {
        val toggleButton = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon)
        val widgetView = view.findViewById<MultipleChoiceWidget>(R.id.multi_select_widget)
        toggleFilterView(expanded, toggleButton, widgetView)
    }
}
