/*
 * Shows a location filter row with a read-only location field. bindView builds a data store for
 * the title and current selection. Clearing the field empties the store and reports the removed
 * location. The caller handles picking through onLocationRequest, which gets the field's text on
 * click. toggleWidget is empty, so this row never expands or collapses.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.LocationFilterWidgetDataStore
import com.dormefen.android.apps.widget.ReadOnlySearchWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.LocationFilterWidgetModel

class LocationFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {
    private var dataStore: LocationFilterWidgetDataStore? = null

    override fun getBottomPadding() =
        itemView.context.resources.getDimension(R.dimen.spacing_large).toInt()

    /**
     * No-op default; the clear listener reads this property when fired, so a handler may be set
     * after binding.
     */
    private var onClearLocation: (String) -> Unit = { }

    override fun toggleWidget(isExpanded: Boolean) {
    }

    override fun bindView(widgetModel: IFilterWidgetModelDelegate, notifyOnSelectionChange: () -> Unit) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        // Other model types end the bind silently.
        val model = widgetModel as? LocationFilterWidgetModel ?: return
        dataStore = LocationFilterWidgetDataStore(model).also { dataStore ->
            view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text =
                dataStore.getTitle()
            val text = dataStore.getCurrentSelection()
            view.findViewById<ReadOnlySearchWidget>(R.id.widget_location_text).apply {
                hint = model.getPlaceholder()

                setOnClearListener {
                    // Read before clearSelection so the removed value can be passed on; null
                    // becomes an empty string.
                    val previousLocation = dataStore.getCurrentSelection() ?: ""
                    dataStore.clearSelection()
                    onClearLocation.invoke(previousLocation)
                }

                // this.text is the widget's text, while the bare text is the selection read above.
                this.text = text
            }
        }
    }

    fun onLocationRequest(action: (String) -> Unit) {
        view.findViewById<ReadOnlySearchWidget>(R.id.widget_location_text).apply {
            // A null field text is passed as an empty string.
            setOnClickListener { action.invoke(this.text?.toString() ?: "") }
        }
    }

    fun setOnLocationClearHandler(onClearLocation: (String) -> Unit) {
        this.onClearLocation = onClearLocation
    }
}
