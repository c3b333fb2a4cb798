/*
 * Binds a single-choice filter row backed by a RadioGroupWidget. bindView wraps the model in a
 * data store, fills the group with its options and the row title, and restores the store's current
 * index. A tap goes from the widget callback into the store and then to the summary label.
 * notifyOnSelectionChange is handed to the base bind but is not called by this class.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.RadioButtonGroupFilterWidgetDataStore
import com.dormefen.android.apps.widget.RadioGroupWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.RadioButtonGroupFilterWidgetModel

class RadioButtonGroupFilterWidgetViewHolder(
    val view: View
) : BaseWidgetViewHolder(view) {
    /**
     * Replaced on every matching bind. setSelectionText reads it, so the label stays empty until a
     * RadioButtonGroupFilterWidgetModel has been bound.
     */
    private var dataStore: RadioButtonGroupFilterWidgetDataStore? = null

    override fun bindView(widgetModel: IFilterWidgetModelDelegate, notifyOnSelectionChange: () -> Unit) {
        // Only a RadioButtonGroupFilterWidgetModel gets past the cast below. Other models leave
        // the views and store unchanged.
        super.bindView(widgetModel, notifyOnSelectionChange)

        (widgetModel as? RadioButtonGroupFilterWidgetModel)?.let { model->
            dataStore = RadioButtonGroupFilterWidgetDataStore(model)

            // Detach the previous listener while the widget is being repopulated
            view.findViewById<RadioGroupWidget>(R.id.radio_group_widget).setOnSelectionChange {

            }

            dataStore?.apply {
                view.findViewById<RadioGroupWidget>(R.id.radio_group_widget).dataSet = getDataList()
                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = getTitle()

                // The tapped index is saved in the store before the label is redrawn for it.
                view.findViewById<RadioGroupWidget>(R.id.radio_group_widget).setOnSelectionChange { index->
                    setSelection(index)
                    setSelectionText(index)
                }
                // Restores the saved index without going through the tap callback, then draws the
                // label for it.
                val currentSelection = getCurrentSelection()
                view.findViewById<RadioGroupWidget>(R.id.radio_group_widget).setSelection(currentSelection)

                setSelectionText(currentSelection)

                toggleWidget(model.isExpanded)
            }
        }
    }

    /**
     * The colour changes only when a label exists. A null label keeps whatever colour the reused
     * view last had, otherwise the label is grey for the store's default selection and black for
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
     * Shows or hides the radio group, with the checkbox as the indicator.
     */
    override fun toggleWidget(isVisible: Boolean) {
        toggleFilterView(
            isVisible = isVisible,
            filterIndicationIconView = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon),
            widgetView = view.findViewById<RadioGroupWidget>(R.id.radio_group_widget)
        )
    }
}
