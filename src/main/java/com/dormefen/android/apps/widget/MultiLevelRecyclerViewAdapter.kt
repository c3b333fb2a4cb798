/*
 * Backs a two-level checklist list in which each category row is followed by its option rows, and
 * categories can be expanded or collapsed. The full flattened tree lives in data and is changed in
 * place. generateDiffer derives the visible rows from it and hands copies to an AsyncListDiffer,
 * whose currentList drives item count, binding and click handling. Row events map a visible
 * position back to a data index through getDataPosition, update the check or expand flags there,
 * then resubmit. Checking keeps selections inside one category and keeps a category's box in step
 * with its children.
 */
package com.dormefen.android.apps.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * onSelectionChange receives getSelections() after each change made by check or unCheck.
 * onStateChanged fires true when the first category is expanded and false when the last one is
 * collapsed.
 */
class MultiLevelRecyclerViewAdapter(
    var onSelectionChange: ((checked: Map<String, Set<String>>) -> Unit)? = null,
    var onStateChanged: ((expanded: Boolean) -> Unit)? = null
) : RecyclerView.Adapter<MultiLevelRecyclerViewAdapter.ViewHolder>() {

    /**
     * One flattened row. Level 0 marks a category. A child's level is its 1-based index among its
     * category's children, not a depth, and getParentPostion relies on that. childCount is set
     * only on categories.
     */
    data class ViewModel(
        val text: String,
        val level: Int,
        val childCount: Int = 0,
        val parentPosition: Int = 0,
        var isChecked: Boolean = false,
        var isExpanded: Boolean = false,
    )

    private var data: List<ViewModel> = listOf()
    /**
     * Data indices of the categories that are currently expanded, used only to detect the change
     * between none and some being expanded.
     */
    private var expandedList: HashSet<Int> = hashSetOf()

    private val diffUtilCallback = object : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            // Text and level together identify an item.
            return oldItem.text == newItem.text && oldItem.level == newItem.level
        }

        /**
         * Rows whose only change is their check or expand state count as the same item with
         * changed contents, so they are rebound rather than replaced.
         */
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return oldItem.isExpanded == newItem.isExpanded && oldItem.isChecked == newItem.isChecked
        }

        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any {
            return newItem.isChecked
        }
    }
    /**
     * Holds copies from generateDiffer, so in-place edits to data never alter currentList until a
     * new list is submitted and diffed.
     */
    private val differ = AsyncListDiffer(this, diffUtilCallback)

    /**
     * Replaces everything. Each pair becomes one category row plus its child rows, all unchecked
     * and collapsed, so only categories show after the submit. Clearing expandedList matches that,
     * and no onStateChanged is sent.
     */
    fun setData(newData: List<Pair<String, List<String>>>) {
        val list: MutableList<ViewModel> = mutableListOf()
        newData.forEach {
            val converted = flatten(it)
            list.addAll(converted)
        }
        this.data = list
        expandedList.clear()

        differ.submitList(generateDiffer())
    }


    /**
     * Walks data in order and starts a fresh set at each category. A category appears in the
     * result only once one of its children is checked; the category row's own flag is ignored. If
     * two categories share a text, a later one with checked children replaces the earlier entry.
     */
    fun getSelections(): Map<String, Set<String>> {
        val result: MutableMap<String, Set<String>> = mutableMapOf()
        var category: String = ""
        var selection: MutableSet<String> = mutableSetOf()
        for (i: Int in 0..data.size - 1) {
            if (data[i].level == 0) {
                category = data[i].text
                selection = mutableSetOf()
            } else {
                if (data[i].isChecked) {
                    selection.add(data[i].text)
                    result[category] = selection
                }
            }
        }
        return result
    }

    /**
     * A category is checked only when its given set's size equals childCount: with 3 options,
     * {x,y,z} gives checked and {x} gives unchecked. A category missing from the map is unchecked,
     * and because selections[category] is then null, so are its children. onSelectionChange is not
     * invoked here.
     */
    fun setSelections(selections: Map<String, Set<String>>) {
        var category: String = "";
        for (i: Int in 0..data.size - 1) {
            if (data[i].level == 0) {
                category = data[i].text;
                if (selections.containsKey(data[i].text)) {
                    data[i].isChecked = selections[category]?.size == data[i].childCount
                } else {
                    data[i].isChecked = false
                    continue
                }
            } else {
                data[i].isChecked = selections[category]?.contains(data[i].text) ?: false
            }
        }
        differ.submitList(generateDiffer())
    }

    /**
     * Example: ("Size", ["S","M"]) gives Size (level 0, childCount 2), then S (level 1) and M
     * (level 2).
     */
    private fun flatten(pair: Pair<String, List<String>>): List<ViewModel> {
        val result: MutableList<ViewModel> = mutableListOf()
        val parentViewModel = ViewModel(
            text = pair.first, level = 0, childCount = pair.second.count()
        )
        result.add(parentViewModel)
        pair.second.forEachIndexed { index, s ->
            val childViewModel = ViewModel(
                text = s, level = index + 1
            )
            result.add(childViewModel)
        }
        return result
    }

    /**
     * position is a visible index. Children and already-collapsed categories are ignored, while
     * expandedList stores data indices.
     */
    private fun collapse(position: Int) {
        if (position >= (differ.currentList.count())) {
            return
        }

        val item = differ.currentList[position]
        if (item.level != 0 || !item.isExpanded) {
            return
        }

        val localIndex = getDataPosition(position)
        expandedList.remove(localIndex)
        if (expandedList.count() == 0) {
            onStateChanged?.invoke(false)
        }
        data[localIndex].isExpanded = false
        differ.submitList(generateDiffer())
    }

    /**
     * Mirror of collapse: children and already-expanded categories are ignored.
     */
    private fun expand(position: Int) {
        if (position >= (itemCount)) {
            return
        }
        val item = differ.currentList[position]
        if (item.level != 0 || item.isExpanded) {
            return
        }

        val localIndex = getDataPosition(position)
        expandedList.add(localIndex)
        if (expandedList.count() == 1) {
            onStateChanged?.invoke(true)
        }
        data[localIndex].isExpanded = true
        differ.submitList(generateDiffer())

    }

    /**
     * Example: data is A,a1,a2,B,b1. Checking b1 at data index 4 gives parentPosition 3. The loop
     * unchecks indices 0 to 2 and jumps from 3 past b1. Then b1 is checked, and because every
     * sibling is checked, B is checked too.
     */
    private fun check(position: Int) {
        if (position >= (itemCount)) {
            return
        }
        // State is compared against currentList. When bind sets a checkbox, the listener lands
        // here with currentList already matching, so the early return stops it from re-running the
        // cascade.
        val item = differ.currentList[position]

        // already checked
        if (item.isChecked) {
            return
        }

        var localIndex = getDataPosition(position)
        val parentPosition = getParentPostion(localIndex, item.level)
        // Unchecks every row outside this row's category, so selections stay within one category.
        // At the category's index, i jumps over its children.
        var i = 0
        while (i < data.size) {
            // skip children of the current parent
            if (i == parentPosition) {
                i += data[parentPosition].childCount
            } else {
                data[i].isChecked = false
            }
            i++
        }

        val current = data[localIndex]
        current.isChecked = true
        if (current.level != 0) {
            // Walks back from the previous row. It stops with true at the category row or with
            // false at the first unchecked earlier sibling, and j ends on the category index.
            var parentStatus = false
            var j: Int = localIndex - 1
            while (j >= 0) {
                if (data[j].level == 0) {
                    parentStatus = true
                    break
                }
                if (!data[j].isChecked) {
                    parentStatus = false
                    break
                }
                j--
            }
            // Running off the start is treated as reaching a category at index 0.
            if (j < 0) {
                j = 0
                parentStatus = true
            }
            if (parentStatus) {
                // Walks forward over later siblings until the next category or the end of data. If
                // all of them are checked, the category is checked too.
                var k: Int = localIndex + 1
                while (true) {
                    if (k < data.size && data[k].level != 0) {
                        if (!data[k].isChecked) {
                            parentStatus = false
                            break
                        }
                        k++
                    } else {
                        parentStatus = true
                        break
                    }
                }
                if (parentStatus) {
                    data[j].isChecked = true
                }
            }
        } else {
            // Checking a category checks all of its children.
            repeat(current.childCount) {
                data[localIndex + it + 1].isChecked = true
            }
        }

        differ.submitList(generateDiffer())
        onSelectionChange?.invoke(getSelections())
    }

    /**
     * Unchecking a child unchecks its category, found by walking back to the nearest level-0 row,
     * while its other siblings keep their state. Unchecking a category unchecks all its children.
     * The early return matters here: when bind later unchecks the category's box, this returns
     * instead of clearing every child.
     */
    private fun unCheck(position: Int) {
        if (position >= (itemCount)) {
            return
        }
        val item = differ.currentList[position]

        if (!item.isChecked) {
            return
        }

        var localIndex = getDataPosition(position)
        val current = data[localIndex]
        current.isChecked = false
        if (item.level != 0) {
            var i: Int = localIndex - 1
            while (i >= 0) {
                if (data[i].level == 0) {
                    data[i].isChecked = false
                    break
                }
                i--
            }
        } else {
            repeat(current.childCount) {
                data[localIndex + it + 1].isChecked = false
            }
        }

        differ.submitList(generateDiffer())
        onSelectionChange?.invoke(getSelections())
    }

    /**
     * Converts a visible position to a data index by adding back the hidden children of every
     * collapsed category above it; child rows add 0. Example: with A (2 children) and B (3
     * children) both collapsed, position 1 gives 1 + 2 = 3, which is B's data index.
     */
    private fun getDataPosition(position: Int): Int {
        var localIndex = position
        for (i: Int in 0..position - 1) {
            // not expand, calculate child count
            if (!differ.currentList[i].isExpanded) {
                localIndex += differ.currentList[i].childCount
            }
        }
        return localIndex
    }

    /**
     * Adds each row of data and, after a collapsed category, skips its childCount rows. Mapping to
     * copies gives the differ separate objects, so later in-place edits show up as content changes
     * in the next diff.
     */
    private fun generateDiffer(): List<ViewModel> {
        val result: MutableList<ViewModel> = mutableListOf();
        var index = 0
        while (index < data.size) {
            result.add(data[index])
            if (data[index].level == 0) {
                if (!data[index].isExpanded) {
                    index += data[index].childCount
                }
            }
            index++
        }
        return result.map { it.copy() }
    }

    /**
     * Listeners are attached once per holder and read adapterPosition when the event fires, so a
     * recycled holder acts on whatever row it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_item_multilevel_rv, parent, false
        )
        val vh = ViewHolder(view)
        vh.itemView.findViewById<MaterialCheckBox>(R.id.widgetCheckbox)
            .setOnCheckedChangeListener { _, isChecked ->
                if (vh.adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnCheckedChangeListener
                }
                // Fires both for user taps and for the programmatic isChecked set in bind. check
                // and unCheck return early when the state already matches currentList.
                if (isChecked) {
                    check(vh.adapterPosition)
                } else {
                    unCheck(vh.adapterPosition)
                }
            }
        vh.itemView.findViewById<AppCompatTextView>(R.id.widgetCheckboxLabelTxt)
            .setOnClickListener { v ->
                if (vh.adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                val item = differ.currentList[vh.adapterPosition]
                // A category label toggles expansion. A child label flips its checkbox, which then
                // runs the checkbox listener above.
                if (item.level == 0) {
                    v.isSelected = !v.isSelected
                    if (!item.isExpanded) {
                        expand(vh.adapterPosition)
                    } else {
                        collapse(vh.adapterPosition)
                    }
                } else {
                    vh.itemView.findViewById<MaterialCheckBox>(R.id.widgetCheckbox).isChecked =
                        !vh.itemView.findViewById<MaterialCheckBox>(R.id.widgetCheckbox).isChecked
                }
            }
        vh.itemView.findViewById<ImageView>(R.id.widgetButtonExpand)
            .setOnClickListener { v ->
                val position = vh.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                // Expansion follows the toggled selected flag. bind resets isSelected to
                // item.isExpanded, which keeps the flag in step after rebinds.
                v.isSelected = !v.isSelected
                if (v.isSelected) {
                    expand(position)
                } else {
                    collapse(position)
                }
            }

        return vh
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * Example: a level-2 child at data index 5 has its category at index 3.
     */
    private fun getParentPostion(index: Int, level: Int): Int {
        if (level == 0) {
            return index
        }
        return index - level
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ViewModel) {
            // The Space is shown only for child rows, indenting them, and the expand button is
            // shown only for categories.
            itemView.findViewById<Space>(R.id.widgetSpace).visibility =
                if (item.level != 0) View.VISIBLE else View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.widgetCheckboxLabelTxt).text = item.text
            itemView.findViewById<MaterialCheckBox>(R.id.widgetCheckbox).isChecked = item.isChecked
            itemView.findViewById<ImageView>(R.id.widgetButtonExpand).visibility =
                if (item.level != 0) View.GONE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.widgetButtonExpand).isSelected = item.isExpanded
        }

    }
}
