/*
 * Binds a switch-list filter model to a SwitchGroupWidget. It wraps the model in a
 * SwitchGroupFilterWidgetDataStore, loads the switch data set and title, then restores the stored
 * selection. Each later change goes from the widget into the store and refreshes the summary
 * label. Unlike the range holder, it neither checks validity nor calls notifyOnSelectionChange on
 * a change.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.SwitchGroupFilterWidgetDataStore
import com.dormefen.android.apps.widget.SwitchGroupWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SwitchListFilterWidgetModel

class SwitchGroupFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {
    /**
     * Null until a SwitchListFilterWidgetModel is bound. setSelectionText shows a null label
     * before that.
     */
    private var dataStore: SwitchGroupFilterWidgetDataStore? = null

    override fun bindView(widgetModel: IFilterWidgetModelDelegate, notifyOnSelectionChange: () -> Unit) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        (widgetModel as? SwitchListFilterWidgetModel)?.let { model ->

            dataStore = SwitchGroupFilterWidgetDataStore(model)

            // The data set is loaded with the no-op listener in place. Only after that is the
            // writing listener attached.
            dataStore?.let { store ->
                // No-op listener while the options are loaded
                view.findViewById<SwitchGroupWidget>(R.id.switchGroupWidget).setOnSelectionChange { }
                view.findViewById<SwitchGroupWidget>(R.id.switchGroupWidget).dataSet = store.getDataList()
                view.findViewById<SwitchGroupWidget>(R.id.switchGroupWidget).setOnSelectionChange { list ->
                    store.setSelection(list)
                    setSelectionText(list)
                }
                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = store.getTitle()
                val currentSelection = store.getCurrentSelection()
                view.findViewById<SwitchGroupWidget>(R.id.switchGroupWidget).setSelection(currentSelection)
                setSelectionText(currentSelection)
            }
            // Runs for every SwitchListFilterWidgetModel, outside the store block.
            toggleWidget(model.isExpanded)
        }
    }

    internal fun setSelectionText(selection: List<Boolean>) {
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = dataStore?.getSelectedTitleLabel(selection)
    }

    override fun toggleWidget(checked: Boolean)  {
        val cbox = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon)
        val widget = view.findViewById<SwitchGroupWidget>(R.id.switchGroupWidget)
        toggleFilterView(checked, cbox, widget)
    }

    /**
     * No extra bottom spacing for this widget type.
     */
    override fun getBottomPadding(): Int {
        return 0
    }
}
