/*
 * Shows a scrollable list of labelled checkboxes and reports which ones are ticked as booleans,
 * one per label and in label order. The nested Adapter holds both the labels and the checked
 * states. The widget's dataSet and dataStates properties read from the adapter and write through
 * swapData and updateCheckedStates. Setting labels resets every state to unchecked, so a selection
 * must be applied after the labels, as both setData overloads do. Only checkbox toggles reach the
 * change listeners; setting a selection in code just redraws the rows.
 */
package com.dormefen.android.apps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R

class CheckBoxStyledGroupWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), FilterWidget<List<Boolean>> {

    /**
     * The backing field is written but never read, because the getter returns the adapter's list.
     * Assigning clears every check and scrolls back to the first row.
     */
    var dataSet: List<String> = emptyList()
        get() = recyclerViewAdapter.data
        set(value) {
            field = value
            recyclerViewAdapter.swapData(value)
            scrollToPosition(0)
        }

    /**
     * Reads return the adapter's own mutable list, not a copy, so getSelection reflects later
     * taps. Writes copy the values into that list and redraw.
     */
    private var dataStates: MutableList<Boolean> = mutableListOf()
        get() = recyclerViewAdapter.dataStates
        set(value) {
            field = value
            recyclerViewAdapter.updateCheckedStates(value)
        }

    override fun isClearFilterEnable(): Boolean = super.isClearFilterEnable()

    /**
     * Declared before the init block so it exists when initView attaches it, since initialisers
     * and init blocks run in source order.
     */
    private val recyclerViewAdapter = Adapter()

    init {
        initView()
    }

    /**
     * Example: three labels with selectAll true end as [true, true, true]; with false they stay
     * unchecked from the dataSet assignment.
     */
    fun setData(dataSet: List<String>, selectAll: Boolean) {
        this.dataSet = dataSet
        if (selectAll) {
            val selectList = mutableListOf<Boolean>()
            (0 until dataSet.size).forEach { _ ->
                selectList.add(true)
            }
            setSelection(selectList)
        }
    }

    /**
     * Ticks labels found in preSelection by equality, so labels [a, b, c] with preSelection [c]
     * give [false, false, true]. An empty preSelection leaves every box unchecked.
     */
    fun setData(dataSet: List<String>, preSelection: List<String>) {
        this.dataSet = dataSet
        val selectList = mutableListOf<Boolean>()
        (0 until dataSet.size).forEach { _ ->
            selectList.add(false)
        }
        if (preSelection.isNotEmpty()) {
            dataSet.forEachIndexed { index, item ->
                selectList[index] = item in preSelection
            }
            setSelection(selectList)
        }
    }

    fun setOnValuesSelectionChangeListener(callback: (Set<String>) -> Unit) {
        recyclerViewAdapter.onValuesSelectionChangeListener = callback
    }

//    region Public Method
    override fun validate(selection: List<Boolean>): Boolean {
        return true
    }

    override fun setOnSelectionChange(callback: (List<Boolean>) -> Unit) {
        recyclerViewAdapter.onDataStatesChangedListener = callback
    }

    /**
     * An empty list clears instead. Otherwise entry i is applied to label i.
     */
    override fun setSelection(selection: List<Boolean>) {
        if (selection.isEmpty()) {
            clearSelection()
        } else {
            dataStates = selection.toMutableList()
        }
    }

    override fun clearSelection() {
        val uncheckList = mutableListOf<Boolean>()
        dataSet.forEach { _ ->
            uncheckList.add(false)
        }
        dataStates = uncheckList
    }

    override fun isFooterEnable(): Boolean = true

    override fun getSelection(): List<Boolean> = dataStates
//    endregion

//    region Private Method
    private fun initView(){
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutManager = LinearLayoutManager(context)
        adapter = recyclerViewAdapter
    }
//    endregion

    class Adapter(
            var onDataStatesChangedListener: ((List<Boolean>) -> Unit)? = null,
            var onValuesSelectionChangeListener: ((Set<String>) -> Unit)? = null
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val data: MutableList<String> = mutableListOf()

        var dataStates: MutableList<Boolean> = mutableListOf()

        private val internalListener = object : Listener {
            override fun onCheckedChanged(position: Int, checked: Boolean) {
                handleItemSelection(position, checked)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_checkbox_group_item, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? Holder)?.bind(data[position], dataStates[position], internalListener)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Replaces the labels and sets one false per label in a single redraw.
         */
        fun swapData(data: List<String>) {
            this.data.clear()
            this.data.addAll(data)
            val uncheckList = mutableListOf<Boolean>()
            (0 until data.size).forEach { _ ->
                uncheckList.add(false)
            }
            updateCheckedStates(uncheckList)
        }

        fun updateCheckedStates(dataStates: List<Boolean>) {
            this.dataStates.clear()
            this.dataStates.addAll(dataStates)
            notifyDataSetChanged()
        }

        /**
         * Stores the tap, then notifies both listeners. The label set pairs states with labels, so
         * labels [a, b, c] and states [true, false, true] give {a, c}. Duplicate labels collapse
         * in the set.
         */
        private fun handleItemSelection(position: Int, checked: Boolean) {
            dataStates[position] = checked
            (onDataStatesChangedListener)?.invoke(dataStates)
            (onValuesSelectionChangeListener)?.invoke(
                    dataStates.mapIndexed {
                        idx, isChecked -> if (isChecked) {
                            data.getOrNull(idx)
                        } else {
                            null
                        }
                    }.filterNotNull().toSet()
            )
        }

        interface Listener {
            fun onCheckedChanged(position: Int, checked: Boolean)
        }

        class Holder(
                view: View
        ) : RecyclerView.ViewHolder(view) {
            private val switchText: TextView = view.findViewById(R.id.check_item_text)
            private val checkBox: CheckBox = view.findViewById(R.id.check_item_checkbox)

            fun bind(title: String,
                     isChecked: Boolean,
                     listener: Adapter.Listener) {
                itemView.apply {
                    // Detached first so that setting isChecked on a recycled row does not report a
                    // change for the position this view showed before.
                    checkBox.setOnCheckedChangeListener(null)
                    switchText.text = title
                    checkBox.apply {
                        this.isChecked = isChecked
                        // adapterPosition is read at tap time, so the reported position is the
                        // row's current place.
                        setOnCheckedChangeListener { _, isChecked -> listener.onCheckedChanged(this@Holder.adapterPosition, isChecked) }
                    }

                    // A tap anywhere on the row flips the checkbox, which fires the checkbox
                    // listener, so row taps and box taps take the same path.
                    itemView.setOnClickListener {
                        checkBox.isChecked = !checkBox.isChecked
                    }
                }
            }
        }
    }
}
