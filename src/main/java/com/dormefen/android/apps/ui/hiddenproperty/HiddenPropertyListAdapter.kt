/*
 * Shows hidden listings from a paged list, each card with its hide date and a restore button, and
 * reports taps to a HiddenPropertyItemListener. Click handlers are set once per holder and look up
 * the listing from the holder's position at tap time. A PagedList callback, moved to each newly
 * submitted list, records inserted listings' ids against holder positions.
 */
package com.dormefen.android.apps.ui.hiddenproperty

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter
import com.dormefen.android.apps.ui.paging.FooterViewHolder
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.OnTouchListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.ext.toDate

open class HiddenPropertyListAdapter(
    private val animUtils: AnimUtils,
    private val interactionListener: HiddenPropertyItemListener,
    retryCallback: () -> Unit
) : ExtendedPagedListAdapter<Listing, RecyclerView.ViewHolder>(LISTING_COMPARATOR, retryCallback) {

    /**
     * Listing id to holder position; filled only on insertion and cleared on every submitList, so
     * entries refer to the current list.
     */
    private val idToVhPositionMap = LongSparseArray<Int>()

    private val pagedListCallback = object : PagedList.Callback() {

        override fun onChanged(position: Int, count: Int) {
        }

        override fun onInserted(position: Int, count: Int) {
            // The range is clipped to the list size; e.g. position 20, count 10 on a 25-item list
            // records only items 20 to 24.
            currentList?.let { list ->
                list.subList(
                    /* fromIndex = */ position,
                    /* toIndex = */ (position + count).coerceAtMost(list.size)
                ).forEachIndexed { index, item ->
                    idToVhPositionMap.put(item.id, mapItemPositionToViewHolderPosition(index + position))
                }
            }
        }

        override fun onRemoved(position: Int, count: Int) {
        }
    }

    override fun createFooterViewHolder(parent: ViewGroup): FooterViewHolder? {
        return null
    }

    override fun onBindFooterViewHolder(holder: FooterViewHolder) {
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HiddenPropertyViewHolder)?.let {
            // A null item leaves the holder unbound.
            val item = getItem(position) ?: return

            it.bind(item, animUtils)

            with(it.itemView) {
                findViewById<TextView>(R.id.hideDateInfoTxt).text = resources.getString(
                    R.string.listing_hide_timesatamp_info, item.hiddenDate.toDate()
                )

                val card = findViewById<MaterialCardView>(R.id.cardView)
                // Flagged cards are hidden with GONE rather than removed, so adapter positions do
                // not shift.
                card?.visibility = if (item.shouldNotShowOnUi) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Handlers are set here, not on bind, and read the holder's position when tapped, so a
        // rebound holder needs no new listeners.
        return HiddenPropertyViewHolder.create(parent).also { holder ->
            with(holder.itemView) {
                findViewById<MaterialCardView>(R.id.cardView).setOnClickListener {
                    holder.onClicked(interactionListener::onHiddenListingItemClicked)
                }

                findViewById<ViewPager>(R.id.listingImages).setOnTouchListener(OnTouchListener {
                    holder.onClicked(interactionListener::onHiddenListingItemClicked)
                })

                findViewById<MaterialButton>(R.id.restoreBtn).setOnClickListener {
                    holder.onClicked(interactionListener::onUnHideListingClicked)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HiddenPropertyViewHolder) {
            holder.recycle()
        }
        super.onViewRecycled(holder)
    }

    override fun submitList(pagedList: PagedList<Listing>?) {
        // The old list is detached first so its inserts stop touching the map, which is then
        // cleared after super.submitList before the new list is watched.
        currentList?.removeWeakCallback(pagedListCallback)
        super.submitList(pagedList)
        idToVhPositionMap.clear()
        pagedList?.addWeakCallback(null, pagedListCallback)
    }

    private fun RecyclerView.ViewHolder.onClicked(callback: (Int, Listing) -> Unit) {
        // NO_POSITION means the holder has no current adapter position, so such taps are dropped.
        val position = adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val item = getItem(position) ?: return
        // The listener gets the mapped item position, not the raw holder position.
        callback(mapViewHolderPositionToItemPosition(position), item)
    }


    companion object {
        /**
         * Rows match by id; contents compare by Listing equality, so an unequal listing with the
         * same id is rebound in place.
         */
        val LISTING_COMPARATOR = object : DiffUtil.ItemCallback<Listing>() {
            override fun areContentsTheSame(oldItem: Listing, newItem: Listing) = oldItem == newItem

            override fun areItemsTheSame(oldItem: Listing, newItem: Listing) = oldItem.id == newItem.id
        }
    }
}
