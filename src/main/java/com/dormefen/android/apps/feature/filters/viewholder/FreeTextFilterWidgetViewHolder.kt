/*
 * Shows a free-text filter entry in a list row. bindView wraps the model in a data store, writes
 * each edit into it and mirrors the text in the row's selected-info label. The end icon empties
 * store, label and field, then reports the removed keyword. The store exists only after a bind
 * with a matching model. Expanding the row focuses the field, and collapsing drops focus.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.hideKeyboardOnFocusOut
import com.dormefen.android.apps.extensions.onTextChanged
import com.dormefen.android.apps.feature.filters.datahelper.FreeTextFilterWidgetDataStore
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.FreeTextFilterWidgetModel

class FreeTextFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {

    /**
     * Stays null until bindView gets a FreeTextFilterWidgetModel; a bind with any other model type
     * keeps the previous store.
     */
    private var dataStore: FreeTextFilterWidgetDataStore? = null

    override fun getBottomPadding() =
        itemView.context.resources.getDimension(R.dimen.spacing_large).toInt()

    /**
     * Defaults to a no-op. The end-icon listener reads this property when clicked, so a handler
     * set after binding is still used.
     */
    private var onClearFreeText: (String) -> Unit = { }

    override fun bindView(widgetModel: IFilterWidgetModelDelegate, notifyOnSelectionChange: () -> Unit) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        // For any other model type the bind ends here, after the base class has run, and no views
        // or listeners are touched.
        val model = widgetModel as? FreeTextFilterWidgetModel ?: return
        dataStore = FreeTextFilterWidgetDataStore(model).also { dataStore ->
            val freeTextView: View = view.findViewById(R.id.widget_free_text)
            val etText = freeTextView.findViewById<TextInputEditText>(R.id.widgetEtText)
            etText.hideKeyboardOnFocusOut()
            etText.onTextChanged { }
            view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text =
                dataStore.getTitle()
            freeTextView.findViewById<TextInputLayout>(R.id.widgetLayoutFreeText).hint =
                model.getPlaceholder()
            // Each edit is stored first, then shown in the selected-info label.
            etText.onTextChanged {
                dataStore.setSelection(it)
                setSelectionText(it)
            }
            freeTextView.findViewById<TextInputLayout>(R.id.widgetLayoutFreeText).setEndIconOnClickListener {
                // Read before clearSelection so the handler gets the value being removed; no
                // selection is reported as an empty string.
                val previousKeyword = dataStore.getCurrentSelection() ?: ""
                dataStore.clearSelection()
                view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = ""
                freeTextView.findViewById<TextInputLayout>(R.id.widgetLayoutFreeText)
                    .findViewById<TextInputEditText>(R.id.widgetEtText).setText("")
                // Called last, once store, label and field are all empty.
                onClearFreeText.invoke(previousKeyword)
            }
            // On rebind this restores the stored selection into field and label; a null selection
            // passes null to both.
            val text = dataStore.getCurrentSelection()
            freeTextView.findViewById<TextInputEditText>(R.id.widgetEtText).setText(text)
            setSelectionText(text)
            view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv)
                .setTextColor(ContextCompat.getColor(view.context, R.color.pg_black))
            toggleWidget(model.isExpanded)
        }
    }

    private fun setSelectionText(query: String?) {
        // With no store the label becomes null, which empties the text view.
        val selectedText = dataStore?.getSelectedTitleLabel(query)

        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text =
            selectedText
    }

    override fun toggleWidget(isExpanded: Boolean) {
        val indicationCheckBox: CheckBox = view.findViewById(R.id.filterItemTypeIndicationIcon)
        val freeTextView: View = view.findViewById(R.id.widget_free_text)
        toggleFilterView(isExpanded, indicationCheckBox, freeTextView)
        if (isExpanded) {
            // The safe call does nothing if the field is not in this row.
            view.findViewById<EditText>(R.id.widgetEtText)?.requestFocus()
        } else {
            view.findViewById<EditText>(R.id.widgetEtText)?.clearFocus()
        }
    }

    fun setOnFreeTextClearHandler(onClearFreeText: (String) -> Unit) {
        this.onClearFreeText = onClearFreeText
    }
}
