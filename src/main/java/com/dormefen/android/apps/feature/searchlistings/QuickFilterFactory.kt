/*
 * Turns filter widget models into quick-filter chips inside a QuickFilterLayout, each chip opening
 * a panel widget that edits one filter. create checks the model's concrete type and hands it to
 * one builder per kind. Each builder wraps the model in a matching data store, builds the chip and
 * panel, registers them with the layout together with an apply callback, then sets the chip's
 * title and active look from the store's current selection. The filter-button builder stores a
 * refresh closure in onFilterApplyListener; the single-select, radio and seek-bar handlers and
 * notifyFilterApplied run it, so that button's count follows applied filters only if the button
 * was built before they run.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.FilterButtonWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.feature.filters.datahelper.MultiOptionCheckboxListFilterWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.MultiSelectFilterWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.NestedCheckboxListFilterWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.PreFixRangeFilterWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.RadioButtonGroupFilterWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.SeekBarGroupFilterWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.SingleSelectFilterWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.SortFilterWidgetDataStore
import com.dormefen.android.apps.feature.filters.datahelper.SuffixRangeFilterWidgetDataStore
import com.dormefen.android.apps.util.LogUtils
import com.dormefen.android.apps.widget.MinMaxWidget
import com.dormefen.android.apps.widget.MultiLevelRecyclerViewAdapter
import com.dormefen.android.apps.widget.MultiLevelRecyclerViewWidget
import com.dormefen.android.apps.widget.MultiOptionCheckboxListWidget
import com.dormefen.android.apps.widget.MultipleChoiceWidget
import com.dormefen.android.apps.widget.QuickFilterChip
import com.dormefen.android.apps.widget.QuickFilterLayout
import com.dormefen.android.apps.widget.RadioGroupWidget
import com.dormefen.android.apps.widget.SeekBarWidget
import com.dormefen.android.apps.widget.SingleChoiceWidget
import com.dormefen.android.apps.widget.SortListingsWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.FilterButtonWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiOptionCheckboxListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiSelectFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.NestedCheckboxListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.PostFixRangeFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.PreFixRangeFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.RadioButtonGroupFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SeekBarGroupFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SingleSelectFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SortFilterWidgetModel

/**
 * Holds two pieces of state shared by every chip it builds: the button-refresh closure and one
 * touch listener reused by both list-based panels. Chip title and active state are always written
 * through setChipTitle and setChipIsActive.
 */
class QuickFilterFactory {


    /**
     * Set only by createFilterButtonWidget, and replaced each time it runs, so only the most
     * recently built filter button gets refreshed. It stays null until a button is built, and the
     * ?.invoke() calls do nothing before then.
     */
    private var onFilterApplyListener: (() -> Unit)? = null

    /**
     * One instance is added as an item-touch listener to every nested-checkbox and multi-option
     * panel this factory builds, so all of them share it.
     */
    private val allowChildScrollInNestedRecyclerView = AllowChildScrollInNestedRecyclerView()

    /**
     * An instance field, not a constant. createRadioGroup compares it with a radio filter's
     * identifier to decide whether that panel gets a clear button.
     */
    @JvmField
    val QF_RES_RENTAL_TYPE = "QFResRentalType"

    /**
     * Lets callers read, and run themselves, the closure that refreshes the filter-button chip.
     * Returns null if no button has been built.
     */
    fun getOnFilterApplyListener() = onFilterApplyListener

    /**
     * Builds at most one chip per call. notifyOnApplyClick gets the data store whenever a panel's
     * selection is applied. onMoreFilterClick and getAppliedFilterCount are used only by the
     * filter-button chip. onActiveChanged is passed on to the layout for every panel-backed kind.
     */
    fun create(
        quickFilterLayout: QuickFilterLayout,
        quickFilter: IFilterWidgetModelDelegate,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore)->Unit,
        onMoreFilterClick: ()->Unit,
        getAppliedFilterCount: ()-> Int,
        onActiveChanged: ((Boolean)->Unit)? = null

        ) {

        // The type checks run in order and the first match wins, so if one model class ever
        // extended another, the earlier branch would take it.
        if (quickFilter is SortFilterWidgetModel) {
            createSortBy(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        } else if (quickFilter is FilterButtonWidgetModel) {
            // The filter button has no panel. It takes the two callbacks the other kinds ignore,
            // and it is the only path that ignores notifyOnApplyClick and onActiveChanged.
            createFilterButtonWidget(quickFilterLayout, quickFilter, onMoreFilterClick, getAppliedFilterCount)
        } else if (quickFilter is PreFixRangeFilterWidgetModel) {
            createMinMax(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        } else if (quickFilter is MultiSelectFilterWidgetModel) {
            createMultiSelectFilterWidget(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        } else if (quickFilter is SingleSelectFilterWidgetModel) {
            createSingleSelectFilterWidget(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        }  else if (quickFilter is NestedCheckboxListFilterWidgetModel) {
            createNestedCheckboxListFilterWidget(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        } else if (quickFilter is MultiOptionCheckboxListFilterWidgetModel) {
            createMultiOptionCheckboxListWidget(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        } else if (quickFilter is PostFixRangeFilterWidgetModel) {
            createSuffixWidget(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        } else if (quickFilter is RadioButtonGroupFilterWidgetModel) {
            createRadioGroup(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        } else  if (quickFilter is SeekBarGroupFilterWidgetModel) {
            createSeekbarGroup(
                quickFilterLayout,
                quickFilter,
                notifyOnApplyClick,
                onActiveChanged
            )
        }  else {
            // An unhandled model type only gets an error log. No chip is added and nothing is
            // thrown, so the layout silently shows one chip fewer.
            LogUtils.e(QuickFilterFactory::class.java.simpleName, "$quickFilter is not added to QuickFilters")
        }
    }

    /**
     * Runs the filter-button refresh, so the caller can update the applied-filter count after
     * changes made outside the quick filters. Does nothing if no button exists.
     */
    fun notifyFilterApplied() {
        onFilterApplyListener?.invoke()
    }


    /**
     * Unlike the other builders it uses addCustomChip, which takes a click listener instead of a
     * panel and selection. It does not refresh its title at build time: the chip shows the store's
     * title until onFilterApplyListener is first run.
     */
    private fun createFilterButtonWidget(
        quickFilterLayout: QuickFilterLayout,
        filter: FilterButtonWidgetModel,
        onMoreFilterClick: ()->Unit,
        getAppliedFilterCount: () -> Int
    ) {
        val dataStore = FilterButtonWidgetDataStore(filter)

        val context = quickFilterLayout.context

        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), R.drawable.ic_filter_black).build()

        val listener = FilterButtonWidgetListener(onMoreFilterClick)

        quickFilterLayout.addCustomChip(quickFilterChip, listener)

        // Captures this store, chip and count supplier, so each later call reads a fresh count
        // from getAppliedFilterCount.
        onFilterApplyListener = {
            setFilterTitle(dataStore, quickFilterChip, getAppliedFilterCount)
        }

    }

    /**
     * Shows the count in place of the title whenever filters are applied. For example, a count of
     * 3 shows "3" and marks the chip active; a count of 0 restores the title and marks it
     * inactive.
     */
    private fun setFilterTitle(dataStore: FilterButtonWidgetDataStore, quickFilterChip: QuickFilterChip, getAppliedFilterCount: () -> Int) {

        var isActive = false

        val text = getAppliedFilterCount().let {
            if (it == 0) {
                dataStore.getTitle()
            }
            else {
                isActive = true
                it.toString()
            }
        }

        setChipIsActive(quickFilterChip, isActive)
        setChipTitle(quickFilterChip, text)
    }


    /**
     * Sort panel: the panel lists the store's options and the chip shows the chosen option's
     * label. Unlike the other addFilterChip calls, this one passes its arguments positionally,
     * including a literal true in the fourth slot.
     */
    private fun createSortBy(
        quickFilterLayout: QuickFilterLayout,
        sortFilter: SortFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {

        val dataStore = SortFilterWidgetDataStore(sortFilter)

        val context = quickFilterLayout.context

        val sortWidget = SortListingsWidget(context).apply {
            dataSet = dataStore.getDataList()
        }
        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), R.drawable.ic_sort_black).build()

        val selection = dataStore.getSelection()

        // The listener is given this factory along with the store, chip and apply callback; the
        // chip is updated through them once the user applies.
        val listener = SortByListener(dataStore,
            this,
            quickFilterChip,
            notifyOnApplyClick
        )


        quickFilterLayout.addFilterChip(quickFilterChip, sortWidget, dataStore.getTitle(), true,  selection, listener, onActiveChanged)


        // Runs after addFilterChip, so it edits whatever layout params the view has by then while
        // keeping their top and bottom margins.
        sortWidget.setDefaultHorizontalMargin()

        // Sets up the chip from the stored selection without calling notifyOnApplyClick, so
        // building the sort chip reports nothing to the caller.
        onSortSelection(selection, quickFilterChip, dataStore)

    }

    /**
     * A selection of 0 means no sort is chosen: the chip shows the plain title and is inactive.
     * Any other index, for example 2, shows getSelectedTitleLabel(2) and marks the chip active.
     */
    @VisibleForTesting
    internal fun onSortSelection(selection: Int, quickFilterChip: QuickFilterChip, dataStore: SortFilterWidgetDataStore) {
        var text: String
        var isActive: Boolean

        if (selection == 0){
            text = dataStore.getTitle()
            isActive = false
        }
        else {
            text = dataStore.getSelectedTitleLabel(selection)
            isActive = true
        }
        setChipTitle(quickFilterChip, text)
        setChipIsActive(quickFilterChip, isActive)
    }

    /**
     * Range panel with a unit placed before the numbers. The same option list feeds both the
     * minimum and maximum pickers.
     */
    private fun createMinMax(
        quickFilterLayout: QuickFilterLayout,
        preFixModel: PreFixRangeFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore)->Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {
        val context = quickFilterLayout.context

        val minMaxWidget = MinMaxWidget(context)

        minMaxWidget.setUseCommaSeparator(preFixModel.useCommaSeparator())

        val dataStore = PreFixRangeFilterWidgetDataStore(preFixModel)

        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), null, true).build()

        val dataList = dataStore.getDataList()

        minMaxWidget.apply {
            maxOptionList = dataList
            minOptionList = dataList
        }


        // A null unit is never passed to setPrefix. An empty one is passed but leaves the hints
        // alone, because isNullOrEmpty guards the hint change.
        val prefix = dataStore.getUnit()
        prefix?.let{minMaxWidget.setPrefix(it)}
        var hintMin = quickFilterLayout.context.resources.getString(R.string.minimum)
        var hintMax = quickFilterLayout.context.resources.getString(R.string.maximum)
        // Puts the unit before each hint with a space: unit U and minimum hint H give "U H".
        // createSuffixWidget puts it after instead.
        if (!prefix.isNullOrEmpty()) {
            hintMin = "$prefix $hintMin"
            hintMax = "$prefix $hintMax"
        }

        minMaxWidget.setHintMax(hintMax)
        minMaxWidget.setHintMin(hintMin)

        val selection = dataStore.getSelection()

        val listener = MinMaxListener(dataStore,
            this,
            quickFilterChip,
            notifyOnApplyClick
        )


        quickFilterLayout.addFilterChip(quickFilterChip, minMaxWidget, dataStore.getTitle(), selection = selection, onApplyClick = listener, onActiveChanged = onActiveChanged)

        minMaxWidget.setDefaultHorizontalMargin()


        // Initial chip state only. Like the sort builder, it does not call notifyOnApplyClick at
        // build time.
        onPrefixMinMaxSelection(dataStore, selection, quickFilterChip)

    }

    /**
     * Only the pair (-1, -1) counts as no range. A half-open range such as (-1, 500) or (100, -1)
     * is still passed to getSelectedTitleLabel and marks the chip active.
     */
    @VisibleForTesting
    internal fun onPrefixMinMaxSelection(
        dataStore: PreFixRangeFilterWidgetDataStore,
        selection: Pair<Long, Long>,
        quickFilterChip: QuickFilterChip
    ) {
        val text: String?
        val isActive: Boolean

        // -1 on both ends means no range is selected
        if (selection.first == -1L && selection.second == -1L){
            text = dataStore.getTitle()
            isActive = false
        }
        else {
            text = dataStore.getSelectedTitleLabel(selection)
            isActive = true
        }

        setChipTitle(quickFilterChip, text)
        setChipIsActive(quickFilterChip, isActive)
    }

    /**
     * Single-choice panel. The apply lambda and the initial setup both go through
     * onSingleSelection.
     */
    private fun createSingleSelectFilterWidget(
        quickFilterLayout: QuickFilterLayout,
        filter: SingleSelectFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore)->Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {
        val dataStore = SingleSelectFilterWidgetDataStore(filter)

        val context = quickFilterLayout.context
        val singleChoiceWidget = SingleChoiceWidget(context).apply {
            dataSet = dataStore.getDataList()
        }

        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), null, true).build()

        val selection = dataStore.getSelection()
        quickFilterLayout.addFilterChip(quickFilterChip, singleChoiceWidget, dataStore.getTitle(), selection = selection, onApplyClick = {it: Int -> onSingleSelection(dataStore, it, quickFilterChip, notifyOnApplyClick)}, onActiveChanged = onActiveChanged)

        singleChoiceWidget.setDefaultHorizontalMargin()

        // This runs the full apply handler during build. It writes the selection back to the
        // store, marks the chip active whatever the selection is, calls notifyOnApplyClick once,
        // and runs the filter-button refresh.
        onSingleSelection(dataStore, selection, quickFilterChip, notifyOnApplyClick)
    }


    /**
     * Gives the view spacing_normal pixels of left and right margin and keeps its current top and
     * bottom margins. A view with no params first gets ConstraintLayout params of width 0 and
     * height 0 with zero margins.
     */
    private fun View.setDefaultHorizontalMargin() {
        val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_normal)
        if (layoutParams == null){
            layoutParams = ConstraintLayout.LayoutParams(0,0)
        }
        // A hard cast: existing params must already be MarginLayoutParams, or this throws
        // ClassCastException.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // Top and bottom are read back from the same params object, so they stay unchanged. With
        // spacing_normal at 16 px and margins (0, 8, 0, 8), the result is (16, 8, 16, 8).
        layoutParams.setMargins(horizontalMargin,  (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?:0, horizontalMargin, (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?:0)
        this.layoutParams = layoutParams
    }

    /**
     * The store is updated before the label is read and before notifyOnApplyClick runs, so both
     * see the new selection. The chip is always marked active, with no empty or default case,
     * unlike the sort, range and multi-select handlers.
     */
    private fun onSingleSelection(
        dataStore: SingleSelectFilterWidgetDataStore,
        selection: Int,
        quickFilterChip: QuickFilterChip,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit
    ) {
        dataStore.setSelection(selection)
        setChipTitle(quickFilterChip, dataStore.getSelectedTitleLabel(selection))
        setChipIsActive(quickFilterChip, true)
        notifyOnApplyClick(dataStore)
        onFilterApplyListener?.invoke()
    }

    /**
     * Radio panel shown in two columns. The radio, single-select and seek-bar builders share the
     * same flow.
     */
    private fun createRadioGroup(
        quickFilterLayout: QuickFilterLayout,
        filter: RadioButtonGroupFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {
        val dataStore = RadioButtonGroupFilterWidgetDataStore(filter)

        val context = quickFilterLayout.context
        val radioGroupWidget = RadioGroupWidget(context).apply {
            numColumns = 2
            dataSet = dataStore.getDataList()
            // The clear button is enabled for every radio filter except the one whose identifier
            // equals QF_RES_RENTAL_TYPE.
            if (QF_RES_RENTAL_TYPE != filter.identifier) enableClearButton = true
        }

        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), null, true).build()

        val selection = dataStore.getSelection()
        quickFilterLayout.addFilterChip(quickFilterChip, radioGroupWidget, dataStore.getTitle(), selection = selection, onApplyClick = {it: Int -> onRadioButtonSelection(dataStore, it, quickFilterChip, notifyOnApplyClick)}, onActiveChanged = onActiveChanged)

        radioGroupWidget.setDefaultHorizontalMargin()

        // As with single select, building runs the full handler, so notifyOnApplyClick and the
        // button refresh both fire once here.
        onRadioButtonSelection(dataStore, selection, quickFilterChip, notifyOnApplyClick)

    }
    /**
     * Seek-bar panel. It follows the single-select flow, so building also calls notifyOnApplyClick
     * and the button refresh through onSeekBarSelection.
     */
    private fun createSeekbarGroup(
        quickFilterLayout: QuickFilterLayout,
        filter: SeekBarGroupFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {
        val dataStore = SeekBarGroupFilterWidgetDataStore(filter)

        val context = quickFilterLayout.context
        val seekBarWidget = SeekBarWidget(context).apply {
            dataSet = dataStore.getDataList()
        }

        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), null, true).build()

        val selection = dataStore.getSelection()
        quickFilterLayout.addFilterChip(quickFilterChip, seekBarWidget, dataStore.getTitle(), selection = selection, onApplyClick = {it: Int -> onSeekBarSelection(dataStore, it, quickFilterChip, notifyOnApplyClick)}, onActiveChanged = onActiveChanged)

        seekBarWidget.setDefaultHorizontalMargin()

        onSeekBarSelection(dataStore, selection, quickFilterChip, notifyOnApplyClick)

    }

    /**
     * Same steps and order as onSingleSelection, for radio stores. The chip is always marked
     * active.
     */
    private fun onRadioButtonSelection(
        dataStore: RadioButtonGroupFilterWidgetDataStore,
        selection: Int,
        quickFilterChip: QuickFilterChip,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit
    ) {
        dataStore.setSelection(selection)
        setChipTitle(quickFilterChip, dataStore.getSelectedTitleLabel(selection))
        setChipIsActive(quickFilterChip, true)
        notifyOnApplyClick(dataStore)
        onFilterApplyListener?.invoke()
    }

    /**
     * Same steps and order as onSingleSelection, for seek-bar stores. The chip is always marked
     * active.
     */
    private fun onSeekBarSelection(
        dataStore: SeekBarGroupFilterWidgetDataStore,
        selection: Int,
        quickFilterChip: QuickFilterChip,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit
    ) {
        dataStore.setSelection(selection)
        setChipTitle(quickFilterChip, dataStore.getSelectedTitleLabel(selection))
        setChipIsActive(quickFilterChip, true)
        notifyOnApplyClick(dataStore)
        onFilterApplyListener?.invoke()
    }

    /**
     * Multiple-choice panel whose selection is a set of indexes. Apply is handled by
     * MultiSelectListener, and building only sets the chip state.
     */
    private fun createMultiSelectFilterWidget(
        quickFilterLayout: QuickFilterLayout,
        filter: MultiSelectFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {
        val dataStore = MultiSelectFilterWidgetDataStore(filter)



        val context = quickFilterLayout.context
        val multiSelectionWidget = MultipleChoiceWidget(context).apply {
            dataSet = dataStore.getDataList()
        }

        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), null, true).build()


        val selection = dataStore.getSelection()
        val listener = MultiSelectListener(dataStore,
            this,
            quickFilterChip,
            notifyOnApplyClick
        )
        quickFilterLayout.addFilterChip(quickFilterChip, multiSelectionWidget, dataStore.getTitle(), selection = selection, onApplyClick = listener, onActiveChanged = onActiveChanged)

        multiSelectionWidget.setDefaultHorizontalMargin()

        onMultiSelection(dataStore, selection, quickFilterChip)
    }

    /**
     * An empty set shows the title and marks the chip inactive. A set such as {1, 4} shows
     * getSelectedTitleLabel({1, 4}) and marks it active.
     */
    @VisibleForTesting
    internal fun onMultiSelection(
        dataStore: MultiSelectFilterWidgetDataStore,
        selection: Set<Int>,
        quickFilterChip: QuickFilterChip
    ) {
        val text: String?
        val isActive: Boolean

        if (selection.isEmpty()){
            text = dataStore.getTitle()
            isActive = false
        }
        else {
            text = dataStore.getSelectedTitleLabel(selection)
            isActive = true
        }
        setChipTitle(quickFilterChip, text)
        setChipIsActive(quickFilterChip, isActive)
    }

    /**
     * Two-level checkbox list built on a recycler view whose selection is a map of keys to sets of
     * values.
     */
    private fun createNestedCheckboxListFilterWidget(
        quickFilterLayout: QuickFilterLayout,
        filter: NestedCheckboxListFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore) -> Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {
        val dataStore = NestedCheckboxListFilterWidgetDataStore(filter)



        val context = quickFilterLayout.context

        val nestedCheckboxListWidget = MultiLevelRecyclerViewWidget(context, null, 0)
        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), null, true).build()

        // The adapter's state-change callback is given the widget and the layout, so it is tied to
        // this chip's panel.
        val multiLevelRecyclerViewAdapter = MultiLevelRecyclerViewAdapter(onStateChanged = NestedCheckboxAdapterListener(nestedCheckboxListWidget, quickFilterLayout))

        multiLevelRecyclerViewAdapter.setData(dataStore.getDataList())

        nestedCheckboxListWidget.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multiLevelRecyclerViewAdapter
            // Declares that item changes never resize the list view itself.
            setHasFixedSize(true)
            // Uses the shared touch listener also used by the multi-option panel.
            addOnItemTouchListener(allowChildScrollInNestedRecyclerView)

        }


        val selection = dataStore.getSelection()
        val listener = NestedCheckboxListener(dataStore,
            this,
            quickFilterChip,
            notifyOnApplyClick
        )
        quickFilterLayout.addFilterChip(
            quickFilterChip,
            nestedCheckboxListWidget,
            title = dataStore.getTitle(),
            selection = selection,
            onApplyClick = listener,
            onActiveChanged = onActiveChanged
        )

        nestedCheckboxListWidget.setDefaultHorizontalMargin()

        // Initial chip state only. No apply callback fires during build.
        onNestedCheckboxSelection(dataStore, selection, quickFilterChip)
    }

    /**
     * Checkbox panel whose selection is also a map of keys to value sets. Its side spacing comes
     * from padding instead of setDefaultHorizontalMargin, so its layout params are never touched
     * here.
     */
    private fun createMultiOptionCheckboxListWidget(
        quickFilterLayout: QuickFilterLayout,
        filter: MultiOptionCheckboxListFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore)->Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {
        val dataStore = MultiOptionCheckboxListFilterWidgetDataStore(filter)



        val context = quickFilterLayout.context
        val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_normal)

        val widget = MultiOptionCheckboxListWidget(context, null, 0).apply {
            // Uses spacing_normal as left and right padding and zero top and bottom padding.
            setPadding(horizontalMargin, 0, horizontalMargin, 0)
            setData(dataStore.getDataList())

        }

        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), null, true).build()

        widget.addOnItemTouchListener(allowChildScrollInNestedRecyclerView)
        val selection = dataStore.getSelection()

        // This is the only listener that also receives the panel widget.
        quickFilterLayout.addFilterChip(
            quickFilterChip,
            widget,
            title = dataStore.getTitle(),
            selection = selection,
            onApplyClick =  MultiOptionCheckboxListener(dataStore,
                this,
                quickFilterChip,
                notifyOnApplyClick,
                widget
            ),
            onActiveChanged = onActiveChanged
        )

        onChipsCheckboxSelection(dataStore, selection, quickFilterChip)
    }

    /**
     * Only an empty map counts as no selection. A map that holds a key with an empty set, such as
     * {"a": []}, is not empty, so it goes to getSelectedTitleLabel and marks the chip active.
     */
    @VisibleForTesting
    internal fun onNestedCheckboxSelection(
        dataStore: NestedCheckboxListFilterWidgetDataStore,
        selection: Map<String, Set<String>>,
        quickFilterChip: QuickFilterChip
    ) {
        val text: String?
        val isActive: Boolean

        if (selection.isEmpty()){

            text = dataStore.getTitle()
            isActive = false
        }
        else {
            text = dataStore.getSelectedTitleLabel(selection)
            isActive = true
        }
        setChipTitle(quickFilterChip, text)
        setChipIsActive(quickFilterChip, isActive)
    }

    /**
     * Same rule as onNestedCheckboxSelection: only an empty map resets the chip. The label type
     * here is non-null String.
     */
    @VisibleForTesting
    internal fun onChipsCheckboxSelection(
        dataStore: MultiOptionCheckboxListFilterWidgetDataStore,
        selection: Map<String, Set<String>>,
        quickFilterChip: QuickFilterChip
    ) {
        val text: String
        val isActive: Boolean

        if (selection.isEmpty()){

            text = dataStore.getTitle()
            isActive = false
        }
        else {
            text = dataStore.getSelectedTitleLabel(selection)
            isActive = true
        }
        setChipTitle(quickFilterChip, text)
        setChipIsActive(quickFilterChip, isActive)
    }

    /**
     * Range panel with a unit placed after the numbers. Otherwise it matches createMinMax,
     * including the shared option list for both ends.
     */
    private fun createSuffixWidget(
        quickFilterLayout: QuickFilterLayout,
        suffixModel: PostFixRangeFilterWidgetModel,
        notifyOnApplyClick: (IFilterWidgetBaseDataStore)->Unit,
        onActiveChanged: ((Boolean) -> Unit)? = null
    ) {
        val context = quickFilterLayout.context

        val minMaxWidget = MinMaxWidget(context)

        minMaxWidget.setUseCommaSeparator(suffixModel.useCommaSeparator())

        val dataStore = SuffixRangeFilterWidgetDataStore(suffixModel)



        val quickFilterChip = QuickFilterChip.Builder(context, dataStore.getTitle(), null, true).build()

        val dataList = dataStore.getDataList()

        minMaxWidget.apply {
            maxOptionList = dataList
            minOptionList = dataList
        }

        val suffix = dataStore.getUnit()
        suffix?.let{minMaxWidget.setSuffix(it)}
        var hintMax = quickFilterLayout.context.resources.getString(R.string.maximum)
        var hintMin = quickFilterLayout.context.resources.getString(R.string.minimum)
        // Puts the unit after each hint: unit U and maximum hint H give "H U". An empty unit
        // leaves the hints unchanged.
        if (!suffix.isNullOrEmpty()) {
            hintMin = "$hintMin $suffix"
            hintMax = "$hintMax $suffix"
        }

        minMaxWidget.setHintMax(hintMax)
        minMaxWidget.setHintMin(hintMin)

        val selection = dataStore.getSelection()
        quickFilterLayout.addFilterChip(quickFilterChip, minMaxWidget, dataStore.getTitle(), selection = selection, onApplyClick = SuffixListener(
            dataStore,
            this,
            quickFilterChip,
            notifyOnApplyClick
        ), onActiveChanged = onActiveChanged)

        minMaxWidget.setDefaultHorizontalMargin()

        // Sets the chip from the stored range without calling notifyOnApplyClick.
        onSuffixMinMaxSelection(dataStore, selection, quickFilterChip)

    }

    /**
     * Same rule as the prefix version: only (-1, -1) is inactive, and any other pair, including
     * half-open ones, shows getSelectedTitleLabel and is active.
     */
    @VisibleForTesting
    internal fun onSuffixMinMaxSelection(
        dataStore: SuffixRangeFilterWidgetDataStore,
        selection: Pair<Long, Long>,
        quickFilterChip: QuickFilterChip
    ) {
        val text: String
        val isActive: Boolean


        // -1 on both ends means no range is selected
        if (selection.first == -1L && selection.second == -1L){
            text = dataStore.getTitle()
            isActive = false
        }
        else {
            text = dataStore.getSelectedTitleLabel(selection)
            isActive = true
        }

        setChipTitle(quickFilterChip, text)
        setChipIsActive(quickFilterChip, isActive)
    }

    /**
     * Accepts null, since some stores' getSelectedTitleLabel results are typed String?.
     */
    private fun setChipTitle(chip: QuickFilterChip, text: String?) {
        chip.text = text
    }

    private fun setChipIsActive(quickFilterChip: QuickFilterChip, isActive: Boolean) {

        // Also stores the flag as a Boolean in the view's tag, replacing any tag set elsewhere, so
        // code outside this class can read it from the view.
        quickFilterChip.tag = isActive
        quickFilterChip.isActive = isActive
    }

}
