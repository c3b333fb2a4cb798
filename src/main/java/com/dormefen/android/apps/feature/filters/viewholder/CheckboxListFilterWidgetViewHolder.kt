/*
 * Binds a checkbox-list filter model to a CheckBoxGroupWidget through a
 * CheckboxListFilterWidgetDataStore. bindView fills the widget with the descriptions, routes user
 * changes into the store and the summary label, shows the current selection and applies the
 * expanded state. For other model types, only the base binding runs.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.CheckboxListFilterWidgetDataStore
import com.dormefen.android.apps.widget.CheckBoxGroupWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.CheckBoxListFilterWidgetModel

class CheckboxListFilterWidgetViewHolder(
    val view: View
) : BaseWidgetViewHolder(view) {

    private var dataStore: CheckboxListFilterWidgetDataStore? = null

    override fun bindView(
        widgetModel: IFilterWidgetModelDelegate,
        notifyOnSelectionChange: () -> Unit,
        ) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        (widgetModel as? CheckBoxListFilterWidgetModel)?.let { mdl ->
            val store = CheckboxListFilterWidgetDataStore(mdl).apply {
                // This is kept in a field so setSelectionText can reach the store from the
                // listener.
                dataStore = this
            }

            // This replaces any earlier listener before the data set is assigned, so a listener
            // from a previous bind never handles the new data.
            view.findViewById<CheckBoxGroupWidget>(R.id.chbGroupWidget)
                .setOnSelectionChange { }

            // This must come before getCurrentSelection, because getDataList fills the code list
            // that the selection getters index into.
            view.findViewById<CheckBoxGroupWidget>(R.id.chbGroupWidget)
                .dataSet = store.getDataList()
            view.findViewById<CheckBoxGroupWidget>(R.id.chbGroupWidget)
                .setOnSelectionChange { list ->
                    store.setSelection(list)
                    setSelectionText(list)
                }
            view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv)
                .setText(store.getTitle())
            // The initial state uses currentSelectedCodes, so the same Boolean list drives both
            // the checkboxes and the label.
            store.getCurrentSelection().let {
                view.findViewById<CheckBoxGroupWidget>(R.id.chbGroupWidget)
                    .setSelection(it)
                setSelectionText(it)
            }
            toggleWidget(mdl.isExpanded)
        }
    }

    private fun setSelectionText(list: List<Boolean>) {
        // The text can be null when neither a formatter nor a title exists, and the color is left
        // unchanged then.
        val selectionText = dataStore?.getSelectedTitleLabel(list)
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).setText(selectionText)
        selectionText?.let {
            view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv)
                .setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        dataStore?.run {
                            // Grey marks a selection the store reports as the default, and black
                            // marks any other. Black is also used when no store was bound.
                            if(isDefaultSelection(it)) {
                                R.color.pg_grey_dark
                            } else {
                                R.color.pg_black
                            }
                        } ?: R.color.pg_black
                    )
                )
        }

    }

    /**
     * The indication icon and the group widget are shown or hidden together, following the model's
     * expanded flag.
     */
    override fun toggleWidget(expanded : Boolean) {
        toggleFilterView(
            isVisible = expanded,
            filterIndicationIconView = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon),
            widgetView = view.findViewById<CheckBoxGroupWidget>(R.id.chbGroupWidget),
        )
    }
}
