/*
 * Binds a min/max range filter row whose values can carry a unit prefix. bindView wraps the model
 * in a data store, then fills the MinMaxWidget with the option lists, title, prefix and hints, and
 * restores the stored selection. Each new selection goes from the widget callback into the store,
 * then to the summary label, then through validation, then to notifyOnSelectionChange. The
 * dataStore field is replaced on every bind, and setSelectionText reads it, so it must be assigned
 * before the label is drawn.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.PreFixRangeFilterWidgetDataStore
import com.dormefen.android.apps.widget.MinMaxWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.PreFixRangeFilterWidgetModel

class PreFixRangeFilterWidgetViewHolder(
    val view: View
) : BaseWidgetViewHolder(view) {

    /**
     * Rebuilt on every matching bind. It stays null until a PreFixRangeFilterWidgetModel has been
     * bound, and while null setSelectionText sets the label text to null.
     */
    private var dataStore: PreFixRangeFilterWidgetDataStore? = null

    override fun getBottomPadding(): Int {
        return itemView.context.resources.getDimension(R.dimen.spacing_large).toInt()
    }

    override fun bindView(
        widgetModel: IFilterWidgetModelDelegate,
        notifyOnSelectionChange: (() -> Unit)
    ) {
        // The code after the shared binding runs only for a PreFixRangeFilterWidgetModel. Any
        // other model leaves these views and dataStore as the previous bind left them.
        super.bindView(widgetModel, notifyOnSelectionChange)

        (widgetModel as? PreFixRangeFilterWidgetModel)?.let { model->
            dataStore = PreFixRangeFilterWidgetDataStore(model)

            dataStore?.let { store->
                // Detach the previous listener while the widget is being repopulated
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setOnSelectionChange {

                }

                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setUseCommaSeparator(model.useCommaSeparator())
                val dataList = store.getDataList()
                // Minimum and maximum pick from the same list of values.
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).maxOptionList = dataList
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).minOptionList = dataList
                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = store.getTitle()

                // A null unit skips setPrefix. An empty unit is still passed to setPrefix, but the
                // hints below stay unprefixed.
                val prefix = store.getUnit()
                prefix?.apply {
                    view.findViewById<MinMaxWidget>(R.id.min_max_widget).setPrefix(this)
                }

                view.context?.apply {
                    resources?.let { res->
                        var minimum = res.getString(R.string.minimum)
                        var maximum = res.getString(R.string.maximum)

                        // With a non-empty prefix, each hint becomes the prefix, a space, then the
                        // plain minimum or maximum string.
                        if (!prefix.isNullOrEmpty()) {
                            minimum = "$prefix $minimum"
                            maximum = "$prefix $maximum"
                        }

                        view.findViewById<MinMaxWidget>(R.id.min_max_widget).setHintMax(maximum)
                        view.findViewById<MinMaxWidget>(R.id.min_max_widget).setHintMin(minimum)
                    }
                }

                // The callback is attached only after the lists, prefix and hints are in place.
                // When notifyOnSelectionChange runs, the store already holds both the new
                // selection and its validity.
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setOnSelectionChange { selection->
                    store.setSelection(selection)
                    setSelectionText(selection)
                    val isValid = view.findViewById<MinMaxWidget>(R.id.min_max_widget).validate(selection)
                    store.setIsValid(isValid)
                    notifyOnSelectionChange()
                }

                // Pushes the stored selection into the widget and label directly instead of
                // relying on the callback. It then validates and notifies, so the owner hears once
                // per bind even without user input.
                val currentSelection = store.getCurrentSelection()
                view.findViewById<MinMaxWidget>(R.id.min_max_widget).setSelection(currentSelection)
                setSelectionText(currentSelection)

                val isValid = view.findViewById<MinMaxWidget>(R.id.min_max_widget).validate(currentSelection)
                store.setIsValid(isValid)
                notifyOnSelectionChange()

                toggleWidget(model.isExpanded)
            }
        }
    }

    /**
     * Only the pair (-1, -1) gets the grey colour. Pairs such as (-1, 500) or (100, -1) are shown
     * in black.
     */
    fun setSelectionText(selection: Pair<Long, Long>) {
        val selectedInfo = dataStore?.getSelectedTitleLabel(selection)
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = selectedInfo
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).setTextColor(
            ContextCompat.getColor(
                view.context,
                if (selection.first == -1L && selection.second == -1L) R.color.pg_grey_dark else R.color.pg_black
            )
        )
    }

    /**
     * The checkbox serves as the expand indicator and the MinMaxWidget as the body that is shown
     * or hidden.
     */
    override fun toggleWidget(isVisible: Boolean) {
        toggleFilterView(
            isVisible = isVisible,
            filterIndicationIconView = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon),
            widgetView = view.findViewById<MinMaxWidget>(R.id.min_max_widget)
        )
    }
}
