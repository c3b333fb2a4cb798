/*
 * Binds a single-choice list filter row drawn by the RadioGroupWidget with id rdGroupWidget. On
 * bind it builds a data store from the model, gives the widget the option list and the row title,
 * and selects the stored index. A user tap saves the index in the store and then refreshes the
 * summary label. This class never invokes notifyOnSelectionChange itself, only passing it to the
 * base bind.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.RadioButtonListFilterWidgetDataStore
import com.dormefen.android.apps.widget.RadioGroupWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.RadioButtonListFilterWidgetModel

class RadioButtonListFilterWidgetViewHolder(
    val view: View
) : BaseWidgetViewHolder(view) {
    /**
     * Recreated for each RadioButtonListFilterWidgetModel bind. While it is null, setSelectionText
     * clears the label.
     */
    private var dataStore: RadioButtonListFilterWidgetDataStore? = null

    override fun bindView(widgetModel: IFilterWidgetModelDelegate, notifyOnSelectionChange: () -> Unit) {
        // Everything after the shared binding is skipped unless the model is a
        // RadioButtonListFilterWidgetModel.
        super.bindView(widgetModel, notifyOnSelectionChange)

        (widgetModel as? RadioButtonListFilterWidgetModel)?.let { model->
            dataStore = RadioButtonListFilterWidgetDataStore(model)

            // Detach the previous listener while the widget is being repopulated
            view.findViewById<RadioGroupWidget>(R.id.rdGroupWidget).setOnSelectionChange {

            }

            dataStore?.apply {
                view.findViewById<RadioGroupWidget>(R.id.rdGroupWidget).dataSet = getDataList()
                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = getTitle()

                // The store is updated first, then the label is rebuilt from the same index.
                view.findViewById<RadioGroupWidget>(R.id.rdGroupWidget).setOnSelectionChange { index->
                    setSelection(index)
                    setSelectionText(index)
                }
                // The widget and label are set from the store's saved index here, not through the
                // callback above.
                val currentSelection = getCurrentSelection()
                view.findViewById<RadioGroupWidget>(R.id.rdGroupWidget).setSelection(currentSelection)

                setSelectionText(currentSelection)

                toggleWidget(model.isExpanded)
            }
        }
    }

    /**
     * The colour is set only for a non-null label. If the label is null, the previous colour
     * remains on the recycled view, otherwise it is grey for the default selection and black for
     * any other.
     */
    fun setSelectionText(index: Int) {
        val selectedText = dataStore?.getSelectedTitleLabel(index)
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = selectedText

        if (selectedText != null) {
            view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (dataStore?.isDefaultSelection(selectedText) == true) R.color.pg_grey_dark else R.color.pg_black
                )
            )
        }
    }

    /**
     * Expands or collapses rdGroupWidget and syncs the indicator checkbox.
     */
    override fun toggleWidget(isVisible: Boolean) {
        toggleFilterView(
            isVisible = isVisible,
            filterIndicationIconView = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon),
            widgetView = view.findViewById<RadioGroupWidget>(R.id.rdGroupWidget)
        )
    }
}
