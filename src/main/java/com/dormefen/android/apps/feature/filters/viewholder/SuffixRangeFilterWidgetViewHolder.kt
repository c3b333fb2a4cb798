/*
 * Binds a filter model that offers a numeric min/max range to a MinMaxWidget. It wraps the model
 * in a SuffixRangeFilterWidgetDataStore, fills both option lists, sets the title, suffix and
 * hints, then restores the stored selection. Each later selection goes from the widget into the
 * store, refreshes the summary label, records validity in the store and then calls the caller's
 * callback. bindView must run before setSelectionText can produce a label.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.SuffixRangeFilterWidgetDataStore
import com.dormefen.android.apps.widget.MinMaxWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.PostFixRangeFilterWidgetModel

class SuffixRangeFilterWidgetViewHolder(val view: View):BaseWidgetViewHolder(view) {
    /**
     * Stays null until a PostFixRangeFilterWidgetModel is bound. Until then setSelectionText
     * writes a null label. A later bind with another model type keeps the earlier store.
     */
    private var dataStore:SuffixRangeFilterWidgetDataStore? = null

    /**
     * The dimension is read in pixels and truncated to Int by toInt().
     */
    override fun getBottomPadding(): Int {
        return itemView.context.resources.getDimension(R.dimen.spacing_large).toInt()
    }

    override fun bindView(widgetModel: IFilterWidgetModelDelegate, notifyOnSelectionChange: () -> Unit) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        (widgetModel as? PostFixRangeFilterWidgetModel)?.let { model ->
            dataStore = SuffixRangeFilterWidgetDataStore (model)

            // While options and selection are replaced, a listener left from an earlier bind of
            // this view could otherwise write into that earlier store.
            dataStore?.let { store ->
                // No-op listener while the options are loaded
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setOnSelectionChange {  }
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setUseCommaSeparator(model.useCommaSeparator())
                val optionsList = store.getDataList()

                // Min and max share one option list, so both ends pick from the same values.
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).maxOptionList = optionsList
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).minOptionList = optionsList

                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = store.getTitle()

                val suffix = store.getUnit()
                suffix?.let {
                    view.findViewById<MinMaxWidget>(R.id.min_max_widget).setSuffix(it)
                }

                val minHintStr = view.context.resources.getString(com.dormefen.android.apps.R.string.minimum)
                val maxHintStr = view.context.resources.getString(com.dormefen.android.apps.R.string.maximum)

                // A suffix of "m2" gives a hint of the minimum string, a space, then "m2". A null
                // or empty suffix leaves the plain string.
                val rangeHintMin = if (suffix.isNullOrEmpty()) {
                    minHintStr
                } else {
                    "$minHintStr $suffix"
                }

                val rangeHintMax = if (suffix.isNullOrEmpty()) {
                    maxHintStr
                } else {
                    "$maxHintStr $suffix"
                }
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setHintMax(rangeHintMax)
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setHintMin(rangeHintMin)

                // The store is updated before the label so the label reads the new selection.
                // Validity is stored before notifying so the callback sees it.
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setOnSelectionChange {
                    store.setSelection(it)
                    setSelectionText(it)
                    val isValid = view.findViewById<MinMaxWidget>(R.id.min_max_widget).validate(it)
                    store.setIsValid(isValid)
                    notifyOnSelectionChange()
                }

                // This initial sync also calls notifyOnSelectionChange once on every bind, even
                // when nothing changed.
                val currentSelection = store.getCurrentSelection()
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setSelection(currentSelection)
                setSelectionText(currentSelection)
                store.setIsValid(view.findViewById<MinMaxWidget>(R.id.min_max_widget).validate(currentSelection))
                notifyOnSelectionChange()

                toggleWidget(model.isExpanded)
            }
        }
    }

    /**
     * The label comes from the store. The text is grey only when both ends are -1L. For example,
     * (-1, 500) or (100, -1) is shown in black.
     */
    internal fun setSelectionText(selection:Pair<Long,Long>) {
        val text = dataStore?.getSelectedTitleLabel(selection)
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = text
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).setTextColor(ContextCompat.getColor(view.context, if ((selection.first == -1L && selection.second == -1L)) R.color.pg_grey_dark else R.color.pg_black
        ))
    }

    override fun toggleWidget(checked: Boolean)  {
        val cbox = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon)
        val widget = view.findViewById<MinMaxWidget>(R.id.min_max_widget)
        toggleFilterView(checked, cbox, widget)
    }
}
