/*
 * A filter widget with one chip per type and a checkbox list of the chosen type's subtypes.
 * setData rebuilds the chips. Checking a chip, either by the user or through setSelection, runs
 * setTypesData through the ChipGroup listener. setTypesData fills the checkboxes from the stored
 * selection for that type, or from all of its subtypes. Checkbox changes are written back into
 * selections under the current chip's type, and the callback receives only that type's entry.
 * setData must run before setSelection, because pre-selection looks its chip up in chipsModels.
 */
package com.dormefen.android.apps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Type (chips) > Sub type (checkbox)
 */
class MultiOptionCheckboxListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FilterWidget<Map<String, Set<String>>> {

    companion object {

        private const val SELECT_ALL_SUBTYPE_DEFAULT = true
        private const val MULTI_SELECTION_ALLOWED = false
        private const val CLEAR_ON_TAB_SELECTION_ALLOWED = false
    }

    /**
     * id is the chip's generated view id. index points into data. name is the chip text. value is
     * the key used in selections.
     */
    class ChipModel(
        val id: Int,
        val index: Int,
        val name: String,
        val value: String
    )

    private val widgetScrollView: HorizontalScrollView
    private val typesChipsGroup: ChipGroup
    private val checkboxGroup: CheckBoxStyledGroupWidget
    private val widgetContent: View
    private val divider: View

    private var isPreSelection = false
    private var selectedChipModel: ChipModel? = null
    private var chipsModels: MutableList<ChipModel> = mutableListOf()
    /**
     * Subtype sets keyed by type name; a type gets an entry once its chip has been shown.
     */
    private var selections: MutableMap<String, Set<String>> = mutableMapOf()
    /**
     * Subtype sets in chip order, read by ChipModel.index.
     */
    private val data: MutableList<Pair<String, Set<String>>> = mutableListOf()

    var callback: ((Map<String, Set<String>>) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_multi_option_checkbox_list_widget, this)
        widgetScrollView = findViewById(R.id.widgetScrollView)
        typesChipsGroup = findViewById(R.id.widget_chip_group)
        checkboxGroup = findViewById(R.id.widget_type_checkbox_group)
        widgetContent = findViewById(R.id.widget_content)
        divider = findViewById(R.id.widget_type_checkbox_divider)
        initViews()
    }

    override fun setSelection(selection: Map<String, Set<String>>) {
        this.setPreSelection(selection)
    }

    override fun clearSelection() {
        setSelection(emptyMap())
    }

    override fun getSelection(): Map<String, Set<String>> {
        return this.getSelectionInternal()
    }

    override fun setOnSelectionChange(callback: (Map<String, Set<String>>) -> Unit) {
        this.callback = callback
    }

    /**
     * Padding goes to the chip row and the checkbox list, not to this layout itself.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        checkboxGroup.setPadding(left, top, right, bottom)
        typesChipsGroup.setPadding(left, top, right, bottom)
    }

    /**
     * Sets the background color of the checkbox list.
     */
    fun setListBackgroundColor(color: Int) {
        checkboxGroup.setBackgroundColor(color)
    }

    /**
     * Set the data of the widget, the first param is a type name, the second is a list of sub types
     */
    fun setData(data: List<Pair<String, List<String>>>) {
        // Old selections are dropped so that types from earlier data do not keep entries.
        selections.clear()

        this.data.clear()
        // Converting to sets drops duplicate subtypes while keeping their first-seen order.
        this.data.addAll(data.map { it.first to it.second.toSet() })

        val types = data.map { it.first }
        setTypeChips(types)
    }

    /**
     * Adds a touch listener to the checkbox list.
     */
    fun addOnItemTouchListener(listener: RecyclerView.OnItemTouchListener) {
        checkboxGroup.addOnItemTouchListener(listener)
    }

    //region Private implementation

    private fun initViews() {
        typesChipsGroup.setOnCheckedChangeListener { _, checkedId ->
            handleChipSelectionChanged(checkedId)
        }
        checkboxGroup.setOnValuesSelectionChangeListener { set ->
            handleCheckboxSelectionChanged(set)
        }
    }

    private fun setPreSelection(map: Map<String, Set<String>>) {
        isPreSelection = true

        selections.clear()
        selections.putAll(map)

        // The first key follows the passed map's iteration order. With an empty map, as from
        // clearSelection, the first chip is used; it then shows all of its subtypes checked
        // because selections holds nothing for it.
        val firstType = selections.entries.firstOrNull()?.key
        // Falls back to the first chip when no chip matches the first selected type
        val firstChip = firstType?.let { type -> chipsModels.find { it.value == type } }
            ?: chipsModels.firstOrNull()
            ?: return
        scrollToSelectedChip(firstChip)
    }

    private fun setTypesData(selectedChipModel: ChipModel) {
        isPreSelection = false

        this.selectedChipModel = selectedChipModel
        val index = selectedChipModel.index
        // An out-of-range index falls back to an empty type name with no subtypes.
        val typeSubTypesSet = if (index in data.indices) data[index] else Pair("", emptySet())

        val type = typeSubTypesSet.first
        val subTypes = typeSubTypesSet.second

        divider.visibility = if (subTypes.isEmpty()) View.GONE else View.VISIBLE

        // When no subtypes are stored for the type, every subtype counts as selected. For example,
        // subtypes {a, b, c} with a stored {b} give checkbox states [false, true, false].
        val selectedValues = selections[type] ?: subTypes

        val data = subTypes.toList()
        checkboxGroup.setData(data, false)

        val selection = data.map { selectedValues.contains(it) }
        checkboxGroup.setSelection(selection)

        // Stores the result back, so a type shown with the all-subtypes default now has an
        // explicit entry.
        selections[type] = selectedValues
        callback?.invoke(getSelection())
    }

    private fun handleChipSelectionChanged(chipId: Int) {
        // Throws NoSuchElementException when the id matches no chip model.
        val chip = chipsModels.first { it.id == chipId }
        this.setTypesData(chip)
    }

    private fun handleCheckboxSelectionChanged(selectedValuesSet: Set<String>) {
        // Checkbox changes are ignored until a chip has been chosen.
        val selectedChipModel = selectedChipModel ?: return
        val selectedValue = selectedChipModel.value

        selections[selectedValue] = selectedValuesSet
        callback?.invoke(getSelection())
    }

    private fun getSelectionInternal(): Map<String, Set<String>> {
        // Only the current chip's type is returned. For example, with selections {A: {x}, B: {y}}
        // and chip B checked, the result is {B: {y}}.
        val selectedChipModel = selectedChipModel ?: return emptyMap()

        val selectedEntry = selections.entries.firstOrNull {
            it.key == selectedChipModel.value
        }

        return selectedEntry?.let { mapOf(it.key to it.value) } ?: emptyMap()
    }

    /**
     * Fills the type ChipGroup with one chip per type received
     */
    private fun setTypeChips(types: List<String>) {
        typesChipsGroup.removeAllViews()

        // The type string is used as both the label and the key; generateViewId gives each chip a
        // distinct id.
        val chipModels = types.mapIndexed { index, type ->
            ChipModel(View.generateViewId(), index, type, type)
        }

        this.chipsModels.clear()
        this.chipsModels.addAll(chipModels)

        chipModels.forEach { chipModel ->
            val chip = createChip(chipModel)
            typesChipsGroup.addView(chip)
        }

    }

    @SuppressLint("InflateParams")
    private fun createChip(chipModel: ChipModel): Chip {
        // The chip is inflated without a parent and added to the group later by setTypeChips.
        val chip = LayoutInflater.from(context)
            .inflate(
                R.layout.item_multi_option_checkbox_list_widget_chip,
                null,
                false
            ) as Chip

        // This id must equal chipModel.id so that check() and handleChipSelectionChanged find the
        // same chip.
        chip.id = chipModel.id
        chip.text = chipModel.name
        return chip
    }

    private fun scrollToSelectedChip(chipModel: ChipModel) {
        // Checking the chip runs setTypesData through the group listener, so selections must
        // already hold the new map here.
        // A chip that is already checked does not call the listener again, so it is run here.
        if (typesChipsGroup.checkedChipId == chipModel.id) setTypesData(chipModel)
        else typesChipsGroup.check(chipModel.id)
        val selectedChip = typesChipsGroup.findViewById<View>(chipModel.id)

        // Posting waits for a layout pass, so that selectedChip.left has been measured.
        post {
            val isFirst = typesChipsGroup.indexOfChild(selectedChip) == 0
            if (isFirst) return@post
            /*
                Scroll offset =
                    position of the selected chip - horizontal chip spacing
             */
            val scrollOffset = selectedChip.left - typesChipsGroup.chipSpacingHorizontal
            widgetScrollView.scrollTo(scrollOffset, 0)
        }
    }

    override fun validate(selection: Map<String, Set<String>>): Boolean {
        return true
    }

    override fun isFooterEnable(): Boolean {
        return true
    }

    //endregion
}
