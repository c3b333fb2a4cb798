/*
 * Flattens a two-level parent and child data set into the single list that RecyclerView shows.
 * Subclasses supply counts, expansion state, view holders and binding by parent and child index.
 * The adapter keeps a private list of entries that maps each adapter position to a parent row or a
 * child row. getItemCount rebuilds that list from the subclass state, and the later view-type and
 * bind calls read it by position. The expand and collapse methods patch the list in place and send
 * range notifications, so the subclass must change its expansion state before calling them,
 * because both methods check isParentExpandedFor.
 */
package com.dormefen.android.apps.ui.search.mrt.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableRecyclerViewAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * EXPANDED_PARENT lets the expand and collapse lookups match only parents in the opposite
     * state, while getItemViewType reports both parent kinds as PARENT.
     */
    private enum class ItemType {
        PARENT,
        EXPANDED_PARENT,
        CHILD
    }

    /**
     * One entry per adapter position; childIndex stays -1 on parent rows.
     */
    private data class ExpandableItem(var itemType: ItemType, var parentIndex: Int, var childIndex: Int = -1)

    abstract fun getParentCount(): Int

    abstract fun getChildCountFor(parentIndex: Int): Int

    abstract fun isParentExpandedFor(parentIndex: Int): Boolean

    abstract fun getParentViewHolder(parent: ViewGroup): VH

    abstract fun getChildViewHolder(parent: ViewGroup): VH

    abstract fun bindParentFor(holder: VH, parentIndex: Int)

    abstract fun bindChildFor(holder: VH, parentIndex: Int, childIndex: Int)

    /**
     * Called only for partial binds whose first payload is a Boolean.
     */
    abstract fun updateViewFor(holder: VH, payload: Any)

    /**
     * Position-to-entry map; it matches the adapter only after getItemCount has rebuilt it or the
     * notify methods have patched it.
     */
    private val indexes = mutableListOf<ExpandableItem>()

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // getItemViewType never returns the EXPANDED_PARENT ordinal, so one parent holder type
        // serves both expanded and collapsed parents.
        return if (viewType == ItemType.PARENT.ordinal || viewType == ItemType.EXPANDED_PARENT.ordinal) {
            getParentViewHolder(parent)
        } else {
            getChildViewHolder(parent)
        }
    }

    final override fun getItemCount(): Int {
        // Rebuilt from scratch, e.g. parent 0 expanded with 2 children and parent 1 collapsed
        // gives [EXPANDED_PARENT 0, CHILD 0/0, CHILD 0/1, PARENT 1] and a count of 4.
        indexes.clear()

        val parentCount = getParentCount()
        if (parentCount > 0) {
            repeat(parentCount) { parentIdx ->
                val isParentExpanded = isParentExpandedFor(parentIdx)
                if (isParentExpanded) {
                    // expanded parent
                    indexes.add(ExpandableItem(ItemType.EXPANDED_PARENT, parentIdx))
                    // add the children below the parent
                    val childCount = getChildCountFor(parentIdx)
                    if (childCount > 0) {
                        repeat(childCount) { childIdx ->
                            indexes.add(ExpandableItem(ItemType.CHILD, parentIdx, childIdx))
                        }
                    }
                } else {
                    // just simple add parent type
                    indexes.add(ExpandableItem(ItemType.PARENT, parentIdx))
                }
            }
        }
        return indexes.size
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        when (indexes[position].itemType) {
            ItemType.PARENT,
            ItemType.EXPANDED_PARENT -> bindParentFor(holder, indexes[position].parentIndex)
            else -> bindChildFor(holder, indexes[position].parentIndex, indexes[position].childIndex)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind; otherwise only a Boolean first payload is
        // forwarded to updateViewFor, and other payload types skip this branch.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads.first() is Boolean) {
                updateViewFor(holder, payloads.first())
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    final override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (indexes[position].itemType) {
            ItemType.PARENT,
            ItemType.EXPANDED_PARENT -> ItemType.PARENT
            else -> ItemType.CHILD
        }.ordinal
    }

    /**
     * we will manually expand it by clicking the parent, thus the
     * @param position, is the index of the parent.
     */
    fun notifyParentExpandedAt(position: Int) {
        // The position argument is the parent's data index, and only collapsed parent entries
        // match, so calling this for a parent already shown as expanded does nothing.
        val parentIdx = indexes.indexOfFirst { it.itemType == ItemType.PARENT && it.parentIndex == position }
        if (parentIdx > -1) {
            val parent = indexes[parentIdx]

            val isParentExpanded = isParentExpandedFor(parent.parentIndex)
            // The subclass must already report this parent as expanded, or no rows are inserted.
            if (isParentExpanded) {
                // add the children below the parent
                val childCount = getChildCountFor(parent.parentIndex)
                if (childCount > 0) {
                    parent.itemType = ItemType.EXPANDED_PARENT // mark as expanded
                    // Children go directly after the parent; e.g. a parent at adapter position 3
                    // with 2 children inserts rows at 4 and 5 and notifies the range starting at 4
                    // with a count of 2.
                    repeat(childCount) { childIdx ->
                        indexes.add(
                            parentIdx + 1 + childIdx,
                            ExpandableItem(ItemType.CHILD, parentIndex = parent.parentIndex, childIndex = childIdx)
                        )
                    }

                    // notify the insertion at once, while the count and the notified rows agree
                    notifyItemRangeInserted(
                        parentIdx + 1, // next the parent
                        childCount
                    )
                }
            }
        }
    }

    /**
     * we will manually collapse it by clicking the parent, thus the
     * @param position, is the index of the parent.
     */
    fun notifyParentCollapseAt(position: Int) {
        // Mirrors the expand lookup: only a parent currently marked expanded with this data index
        // matches.
        val parentIdx =
            indexes.indexOfFirst { it.itemType == ItemType.EXPANDED_PARENT && it.parentIndex == position }

        if (parentIdx > -1) {
            val parent = indexes[parentIdx]

            val isParentExpanded = isParentExpandedFor(parent.parentIndex)
            // The subclass must already report this parent as collapsed before the rows are
            // removed.
            if (!isParentExpanded) {
                // find the children below the parent
                val childCount = getChildCountFor(parent.parentIndex)
                if (childCount > 0) {
                    parent.itemType = ItemType.PARENT // mark as collapsed

                    // Children are matched by parent index, and since they sit right after their
                    // parent, the removed range starts at parentIdx + 1.
                    indexes.removeAll { it.itemType == ItemType.CHILD && it.parentIndex == parent.parentIndex }

                    notifyItemRangeRemoved(
                        parentIdx + 1, // next the parent
                        childCount
                    )
                }
            }
        }
    }

    /**
     * Returns the adapter position of the parent row whether it is expanded or collapsed, or -1
     * when no such parent exists.
     */
    fun getAdapterPositionForParent(position: Int): Int {
        return indexes.indexOfFirst {
            (it.itemType == ItemType.PARENT || it.itemType == ItemType.EXPANDED_PARENT) && it.parentIndex == position
        }
    }
}
