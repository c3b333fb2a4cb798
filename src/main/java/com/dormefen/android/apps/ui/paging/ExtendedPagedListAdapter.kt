/*
 * Wraps a paging adapter so that paged items can be mixed with extra rows: custom header rows
 * pinned at adapter positions, and one trailing row that is the loading or error row while the
 * network state is not success, or else an optional footer. Updates from the private
 * AsyncPagedListDiffer pass through listUpdateCallback, which shifts each position past the custom
 * rows before it, and getItem maps adapter positions back the other way. Item count, view type and
 * holder creation and binding all read the same state (customItemViewTypes, networkState,
 * footerVisibility), so the update methods time their notify calls around changes to that state.
 * Header rows receive MetaData as a partial-bind payload instead of a full rebind.
 */
package com.dormefen.android.apps.ui.paging

import android.view.View
import android.view.ViewGroup
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.Status
import java.util.TreeMap

abstract class ExtendedPagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val retryCallback: () -> Unit
) : PagedListAdapter<T, VH>(diffCallback) {

    private val adapterCallback by lazy { AdapterListUpdateCallback(this) }
    /**
     * Turns differ positions, which count only paged items, into adapter positions by adding the
     * custom rows at or before that position; e.g. with a custom row at 0, an insertion reported
     * at 0 is forwarded as an insertion at 1.
     */
    private val listUpdateCallback = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) =
            adapterCallback.onChanged(position + totalCustomItemsInRange(0, position), count, payload)

        override fun onMoved(fromPosition: Int, toPosition: Int) =
            adapterCallback.onMoved(fromPosition + totalCustomItemsInRange(0, fromPosition),
                    toPosition + totalCustomItemsInRange(0, toPosition))

        override fun onInserted(position: Int, count: Int) {
            adapterCallback.onInserted(position + totalCustomItemsInRange(0, position), count)
            // Stored metadata is sent to every custom row again after each insertion, including
            // one made while the list was empty.
            metadata?.let { updateMetaData(it) }
        }

        override fun onRemoved(position: Int, count: Int) {
            adapterCallback.onRemoved(position + totalCustomItemsInRange(0, position), count)
        }
    }

    /**
     * Takes the place of the base class's differ so that updates go through the shifting callback;
     * getItem, submitList and getCurrentList are overridden to use this instance.
     */
    private val differ = AsyncPagedListDiffer(listUpdateCallback, AsyncDifferConfig.Builder(diffCallback).build())

    private var networkState: NetworkState? = null
    protected var footerVisibility = false
    private var metadata: MetaData? = null

    /**
     * Maps an adapter position to its custom view type; the TreeMap keeps positions sorted, and
     * adding to a position that is already taken replaces its type.
     */
    private val customItemViewTypes = TreeMap<Int, Int>()

    override fun getItem(position: Int): T? = differ.getItem(mapViewHolderPositionToItemPosition(position))

    override fun submitList(pagedList: PagedList<T>?) = differ.submitList(pagedList)

    override fun getCurrentList(): PagedList<T>? = differ.currentList

    /**
     * At most one trailing row is counted: the expression gives 1 when the network state is shown,
     * otherwise 1 if the footer is visible, otherwise 0. E.g. 20 items, custom rows at 0 and 5,
     * failed state: 20 + 2 + 1 = 23.
     */
    override fun getItemCount(): Int =
        differ.itemCount + totalCustomItemsInRange(0, differ.itemCount) +
                (if (isNetworkStateShown()) 1 else 0 + if (footerVisibility) 1 else 0)

    override fun getItemViewType(position: Int): Int =
        when {
            // The trailing checks come before the custom lookup, so the last row is never given a
            // custom type, and the footer type applies only when no loading row is present.
            isNetworkStateShown() && position == itemCount - 1 -> ViewType.Loading
            !isNetworkStateShown() && footerVisibility && position == itemCount - 1 -> ViewType.Footer
            else -> customItemViewTypes[position] ?: ViewType.Items
        }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = when {
        viewType == ViewType.Loading -> onCreateLoadingViewHolder(parent)
        viewType == ViewType.Footer -> onCreateFooterViewHolder(parent)
        // Custom types are checked after Loading and Footer, so a custom type equal to either is
        // handled as that row.
        customItemViewTypes.containsValue(viewType) -> onCreateCustomItemViewHolder(parent, viewType)
        else -> onCreateItemViewHolder(parent, viewType)
    }

    final override fun onBindViewHolder(holder: VH, position: Int) = when {
        // Both the view type and the holder class must match; a holder that fails the class check
        // falls through to the later branches.
        holder.itemViewType == ViewType.Loading && holder is NetworkStateViewHolder -> onBindLoadingViewHolder(holder)
        holder.itemViewType == ViewType.Footer && holder is FooterViewHolder -> onBindFooterViewHolder(holder)
        customItemViewTypes.containsValue(holder.itemViewType) -> onBindCustomItemViewHolder(holder, position)
        else -> onBindItemViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Only a leading MetaData payload on a header gets the partial update; all other cases
        // take the full bind.
        if (payloads.firstOrNull() is MetaData && holder is HeaderViewHolder) {
            holder.update(payloads.first() as MetaData)
        } else super.onBindViewHolder(holder, position, payloads)
    }

    fun updateMetaData(metaData: MetaData) {
        this.metadata = metaData
        // With an empty list no rows are notified, but the metadata is still kept for the next
        // onInserted.
        if (itemCount == 0) return
        customItemViewTypes.keys.forEach {
            notifyItemChanged(it, metaData)
        }
    }

    fun updateNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        val hadExtraRow = isNetworkStateShown()
        this.networkState = newNetworkState
        val hasExtraRow = isNetworkStateShown()

        when {
            hadExtraRow != hasExtraRow -> when {
                // A visible footer means the last row already exists and only switches between
                // footer and loading, so the count stays the same.
                footerVisibility -> notifyItemChanged(itemCount - 1)
                // itemCount already includes the change here: an added row is at itemCount - 1,
                // and a removed one is at the new itemCount; e.g. 10 items plus the loading row,
                // after removal itemCount is 10 and position 10 is reported.
                hasExtraRow -> notifyItemInserted(itemCount - 1)
                else -> notifyItemRemoved(itemCount)
            }

            // The row stays in place but shows a new status, so it is rebound.
            hasExtraRow && previousState != newNetworkState -> notifyItemChanged(itemCount - 1)
        }
    }

    fun updateFooterViewHolder(hasFooter: Boolean) {
        // While the loading row is shown it takes the footer's place, so changing the footer needs
        // no notification.
        if (footerVisibility != hasFooter && !isNetworkStateShown()) {
            when {
                hasFooter -> notifyItemInserted(itemCount)
                else -> notifyItemRemoved(itemCount - 1)
            }
        }
        // The flag is set after notifying, so the itemCount used above still leaves out a new
        // footer (at index itemCount) or still includes an old one (at itemCount - 1).
        footerVisibility = hasFooter
    }

    //region - Abstract functions -

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH
    protected abstract fun onBindItemViewHolder(viewHolder: VH, viewHolderPosition: Int)

    //endregion - Abstract functions -

    //region - Network state related view holder functions -

    protected open fun onCreateLoadingViewHolder(parent: ViewGroup): VH =
            NetworkStateViewHolder.create(parent, retryCallback) as VH

    protected open fun onBindLoadingViewHolder(viewHolder: NetworkStateViewHolder) =
            viewHolder.bind(networkState)

    /**
     * A null state counts as hidden, just like SUCCESS.
     */
    private fun isNetworkStateShown(): Boolean = networkState != null && networkState?.status != Status.SUCCESS

    /**
     * A null from the subclass hook falls back to the default ViewStub-backed holder.
     */
    fun onCreateFooterViewHolder(parent: ViewGroup): VH =
            (createFooterViewHolder(parent) ?: FooterViewHolder.create(parent)) as VH

    abstract fun createFooterViewHolder(parent: ViewGroup): FooterViewHolder?

    abstract fun onBindFooterViewHolder(viewHolder: FooterViewHolder)

    //endregion - Network state related view holder functions -

    //region - Custom Header view holder functions -

    protected open fun onCreateCustomItemViewHolder(parent: ViewGroup, viewType: Int): VH =
            HeaderViewHolder(View(parent.context)) as VH

    protected open fun onBindCustomItemViewHolder(viewHolder: VH, viewHolderPosition: Int) = Unit

    //endregion - Custom Header view holder functions -

    protected fun addCustomItemViewType(position: Int, viewType: Int) {
        // Only negative positions are rejected; there is no upper bound check.
        if (position < 0) throw IllegalStateException("Position cannot be negative")
        customItemViewTypes[position] = viewType
    }

    /**
     * Subtracts the custom positions strictly before this one; e.g. headers at 0 and 3, position 4
     * gives item 2.
     */
    protected fun mapViewHolderPositionToItemPosition(position: Int): Int =
            position - customItemViewTypes.keys.toIntArray().filter { it < position }.size

    protected fun mapItemPositionToViewHolderPosition(position: Int): Int =
            position + totalCustomItemsInRange(0, position)

    /**
     * Both ends are inclusive.
     */
    private fun totalCustomItemsInRange(start: Int, end: Int): Int =
            customItemViewTypes.keys.toIntArray().filter { start <= it && it <= end }.size

    //region - ViewType -

    protected object ViewType {
        /**
         * All three are at the top of the Int range: Loading is MAX_VALUE, Footer is MAX_VALUE - 2
         * and Items is MAX_VALUE - 1, so they are distinct.
         */
        const val Loading = Int.MAX_VALUE
        const val Footer = Loading - 2
        const val Items = Footer + 1
    }

    //endregion - ViewType -

    open class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Called only for MetaData payloads; does nothing unless overridden.
         */
        open fun update(metaData: MetaData) {}
    }

    data class MetaData(val isRent: Boolean, val isResidential: Boolean, val itemCount: Long)
}
