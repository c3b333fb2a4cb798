/*
 * Lists saved properties and adds a multi-select edit mode on top of the base listing adapter.
 * mItems tracks every known saved id and holds null until the matching SearchResultItem is added,
 * so emptiness and the saved id list reflect ids even before their items load. A long press or
 * startSelection turns on edit mode, and clearSelection leaves it. In edit mode, clicks toggle
 * items in mCheckedItems and report to the selection listener instead of opening them. saveState
 * and restoreState persist edit mode, checked items and ids.
 */
package com.dormefen.android.apps.ui.savedproperties

import android.content.Context
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.SearchResultItem
import com.dormefen.android.apps.ui.ListViewClickListener
import com.dormefen.android.apps.ui.listings.BaseListingListAdapter
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.widget.CheckableRelativeLayout

class SavedPropertiesListAdapter(
    context: Context,
    animUtils: AnimUtils,
    val mListener: ListViewClickListener<SearchResultItem>?,
    private val mSelectionListener: ItemSelectionListener?
) : BaseListingListAdapter(context, animUtils, R.layout.list_item_saved) {

    /**
     * An id mapped to null marks a saved property whose item is not loaded yet, and addItems later
     * replaces the null.
     */
    private val mItems = ArrayMap<String, SearchResultItem?>()


    /**
     * Checked state is looked up by id rather than by set membership.
     */
    private val mCheckedItems = mutableSetOf<SearchResultItem>()
    var mEditMode = false

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindItemViewHolder(holder, position)
        val item = getItem(position)
        // Compares ids because the bound item may be a different instance from the one stored when
        // it was toggled.
        val isChecked = mCheckedItems.map {
            it.id
        }.contains(item.id)

        val view = holder.itemView as CheckableRelativeLayout
        view.isChecked = isChecked
        val vh: ViewHolder = holder as ViewHolder
        val imageView = vh.ivThumb
        imageView.setCheckable(mEditMode)
        imageView.isChecked = isChecked

        // The first long press enters edit mode, checks the pressed item and rebinds every row so
        // all thumbnails become checkable. Further long presses in edit mode are consumed without
        // effect.
        holder.itemView.setOnLongClickListener {
            if (mEditMode) return@setOnLongClickListener true
            mEditMode = true
            toggle(view, item)
            notifyDataSetChanged()
            true
        }
        holder.itemView.setOnClickListener {
            if (mEditMode) {
                toggle(view, item)
            } else {
                // position is the one captured when the row was bound.
                mListener?.onClick(it, item, position)
            }
        }
    }

    /**
     * Removes the id from tracking. The item is also removed from the displayed list, but only if
     * it was already loaded.
     */
    fun remove(id: String) {
        val item = mItems.remove(id)
        if (item != null) {
            remove(item)
        }
    }

    override fun addItems(items: Array<SearchResultItem>?) {
        if (items != null) {
            for (item in items) {
                mItems[item.id] = item
            }
        }

        super.addItems(items)
    }

    override fun addItems(items: List<SearchResultItem>?) {
        if (items != null) {
            for (item in items) {
                mItems[item.id] = item
            }
        }

        super.addItems(items)
    }

    /**
     * True only when no ids are tracked, so a list of unloaded placeholders still counts as
     * non-empty.
     */
    override fun isEmpty(): Boolean =
        mItems.isEmpty()

    fun setIds(ids: List<String>?) {
        // clear also empties mItems, so the new ids replace the old ones rather than merging with
        // them, and each starts as a null placeholder.
        invalidate()
        clear()
        if (ids != null) {
            for (id in ids) {
                mItems[id] = null
            }
        }
    }

    val ids: Set<String>
        get() = mItems.keys

    fun clearSelection() {
        mEditMode = false
        mCheckedItems.clear()
        notifyDataSetChanged()
    }

    val selection: Set<SearchResultItem>
        get() = mCheckedItems

    fun startSelection() {
        if (mEditMode) return
        mEditMode = true
        notifyDataSetChanged()
    }

    /**
     * The view flips first, and its new state decides whether the item is added or removed, so the
     * set follows what the row shows. The listener receives true when nothing is checked any more.
     */
    private fun toggle(view: CheckableRelativeLayout, item: SearchResultItem) {
        view.toggle()
        if (view.isChecked) {
            mCheckedItems.add(item)
        } else {
            mCheckedItems.removeAll { it.id == item.id }
        }
        mSelectionListener?.onSelectionChanged(mCheckedItems.isEmpty())
    }

    override fun saveState(state: Bundle) {
        super.saveState(state)
        state.putBoolean(STATE_EDIT_MODE, mEditMode)
        // Requires SearchResultItem to be Parcelable. The ids are saved separately so that
        // unloaded placeholders survive too.
        state.putParcelableArrayList(STATE_CHECKED_ITEMS, ArrayList(mCheckedItems))
        state.putStringArrayList(STATE_ITEM_IDS, ArrayList(mItems.keys))
    }

    override fun restoreState(state: Bundle?) {
        super.restoreState(state)
        if (state != null) {
            mEditMode = state.getBoolean(STATE_EDIT_MODE)

            val checkedItems = state.getParcelableArrayList<SearchResultItem>(STATE_CHECKED_ITEMS)
            if (checkedItems != null) {
                // Restored items are added to whatever is already in the set.
                mCheckedItems.addAll(checkedItems)
            }

            val itemIds = state.getStringArrayList(STATE_ITEM_IDS)
            // Rebuilt as placeholders from the saved ids, then filled from the base adapter's
            // items, which super.restoreState restored first.
            mItems.clear()
            if (itemIds != null) {
                for (id in itemIds) {
                    mItems[id] = null
                }
            }

            val items = this.items
            if (items != null) {
                for (item in items) {
                    mItems[item.id] = item
                }
            }
        }
    }

    /**
     * Overridden so the base list and the id map are emptied together.
     */
    override fun clear() {
        super.clear()
        mItems.clear()
    }

    interface ItemSelectionListener {
        fun onSelectionChanged(isEmpty: Boolean)
    }

    companion object {
        private const val STATE_CHECKED_ITEMS = "STATE_CHECKED_ITEMS"
        private const val STATE_EDIT_MODE = "STATE_EDIT_MODE"
        private const val STATE_ITEM_IDS = "STATE_ITEM_IDS"
    }
}
