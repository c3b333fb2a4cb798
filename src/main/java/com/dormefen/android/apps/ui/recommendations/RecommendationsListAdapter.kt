/*
 * Shows paged listing recommendations as search-result cards and sends taps, contact choices,
 * shortlist toggles, hide and unhide actions and image swipes to one interaction listener.
 * submitList and a PagedList callback keep a listing-id-to-position map up to date. The update
 * methods use that map to change one listing in place and redraw only its row. Every click handler
 * reads the holder's adapter position when the tap happens, drops taps on rows with no position,
 * and then looks up the listing for that row.
 */
package com.dormefen.android.apps.ui.recommendations

import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.LongSparseArray
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.setOnClickListenerWithDebounce
import com.dormefen.android.apps.feature.searchlistings.OnSearchResultItemInteractionListener
import com.dormefen.android.apps.feature.searchlistings.SearchListViewHolder
import com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter
import com.dormefen.android.apps.ui.paging.FooterViewHolder
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.widget.ViewPagerScrollListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.obrolio.android.core.entity.Listing

import kotlin.math.min

class RecommendationsListAdapter(
    private val isWhatsAppEnabled: Boolean,
    private val canUserHideListings: Boolean = false,
    private val animUtils: AnimUtils,
    private val interactionListener: OnSearchResultItemInteractionListener,
    private val onDataSubmittedListener: OnDataSubmittedListener,
    retryCallback: () -> Unit
) : ExtendedPagedListAdapter<Listing, RecyclerView.ViewHolder>(
    LISTING_COMPARATOR,  retryCallback
) {

    companion object {
        /**
         * Two rows count as the same listing when their ids match. Any difference found by equals
         * makes the diff rebind that row.
         */
        val LISTING_COMPARATOR = object : DiffUtil.ItemCallback<Listing>() {

            override fun areItemsTheSame(oldItem: Listing, newItem: Listing) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Listing, newItem: Listing) = oldItem == newItem
        }
    }

    /**
     * Maps a listing id to its view-holder position. It is emptied and refilled with the loaded
     * items on each submitList, then extended by onInserted. Ids that were never loaded have no
     * entry.
     */
    private val idToVhPositionMap = LongSparseArray<Int>()

    /**
     * One map shared by every holder through bind. It lives in the adapter, so it outlasts
     * recycled view holders.
     */
    private val selectedImageIndex = LongSparseArray<Int>()

    // Maps the ids of newly loaded listings to their view holder positions
    private val pagedListCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) { }

        override fun onInserted(position: Int, count: Int) {
            // If no list is loaded, the map is left alone, but onDataSubmittedListener is still
            // notified.
            currentList?.let {
                // The end is clamped to the list size. For example, with 40 items, position 30 and
                // count 20 give subList(30, 40) and do not throw.
                val subList = it.subList(position, min(
                    position + count,
                    it.size
                ))
                // Positions are converted to view-holder positions so that update methods can pass
                // them straight to getItem and notifyItemChanged.
                subList.forEachIndexed { index, item ->
                    idToVhPositionMap.put(item.id, mapItemPositionToViewHolderPosition(position + index))
                }
            }

            onDataSubmittedListener.onDataSubmitted()
        }

        override fun onRemoved(position: Int, count: Int) { }
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SearchListViewHolder) {
            getItem(position)?.let {
                viewHolder.bind(it, animUtils, selectedImageIndex)

                // The listener keeps the position from this bind call. onImageScrolled turns it
                // into an item position before reporting the swipe.
                viewHolder.itemView.findViewById<ViewPager>(R.id.listingImages).addOnPageChangeListener(
                    ViewPagerScrollListener { imageIndex ->
                        onImageScrolled(position, imageIndex)
                    })

                // When hiding is off, bind alone decides these views, and none of the toggles
                // below run.
                if (canUserHideListings) {
                    // A hidden listing swaps the card and its project list for the hide panel. A
                    // visible listing does the reverse.
                    viewHolder.itemView.findViewById<MaterialCardView>(R.id.cardView)?.isVisible = !it.isHidden
                    viewHolder.itemView.findViewById<RecyclerView>(R.id.rvProjectListings)?.isVisible = !it.isHidden
                    viewHolder.itemView.findViewById<MaterialCardView>(R.id.hideListCardView)?.isVisible = it.isHidden
                    if ((it.isHidden)) {
                        viewHolder.itemView.findViewById<MaterialCardView>(R.id.hideListCardView)?.let { hideListView ->
                            hideListView.isVisible = !it.shouldNotShowOnUi
                            // isInvisible keeps layout space, so switching between the feedback
                            // prompt and the submitted text does not change the panel's height.
                            hideListView.findViewById<TextView>(R.id.listingFeedback).isInvisible = it.isHideFeedbackSubmitted
                            hideListView.findViewById<TextView>(R.id.listingFeedbackSubmitted).isInvisible = !it.isHideFeedbackSubmitted
                        }
                    }
                }
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = SearchListViewHolder.create(parent, isWhatsAppEnabled)
        // The hide icon is shown only when the user may hide listings, so its click listener below
        // does nothing visible otherwise.
        holder.itemView.findViewById<MaterialCardView>(R.id.cardView).findViewById<AppCompatImageView>(R.id.hideList).let {
            it.isVisible = canUserHideListings
        }
        // All listeners are set once per holder. Because they read adapterPosition at click time,
        // they follow whichever listing is bound later.
        holder.listingClickCallback = { onClicked(holder.adapterPosition, interactionListener::onSearchResultItemClicked) }

        holder.itemView.findViewById<MaterialButton>(R.id.buttonContactOthers).setOnClickListener {
            // The button's tag at click time picks the handler. The WhatsApp string id means
            // WhatsApp, the SMS string id means SMS, and any other tag, including none, means
            // email.
            onClicked(holder.adapterPosition, when (holder.itemView.findViewById<MaterialButton>(R.id.buttonContactOthers).tag) {
                R.string.whatsapp -> interactionListener::onContactWhatsappClicked
                R.string.SMS -> interactionListener::onContactSmsClicked
                else -> interactionListener::onContactEmailClicked
            })
        }

        holder.itemView.findViewById<MaterialButton>(R.id.buttonCall).setOnClickListener {
            onClicked(holder.adapterPosition, interactionListener::onContactCallClicked)
        }

        // The debounced listener limits repeated shortlist toggles from rapid taps.
        holder.itemView.findViewById<FrameLayout>(R.id.shortlistContainer).setOnClickListenerWithDebounce {
            onClicked(holder.adapterPosition, interactionListener::onShortlistChanged)
        }

        holder.projectListingClickCallback = { listingId ->
            onClicked(holder.adapterPosition, listingId, interactionListener::onProjectListingClicked)
        }

        // These views may not exist in the layout, so the safe calls skip wiring when findViewById
        // finds nothing.
        holder.itemView.findViewById<AppCompatImageView>(R.id.hideList)?.setOnClickListener {
            onHideListing(holder.adapterPosition, interactionListener::onHideListingClicked)
        }
        holder.itemView.findViewById<Button>(R.id.undoHiddenListingBtn)?.setOnClickListener {
            onUnHideListing(holder.adapterPosition, interactionListener::onUnHideListingClicked)
        }
        holder.itemView.findViewById<TextView>(R.id.listingFeedback)?.setOnClickListener {
            onHidFeedbackClick(holder.adapterPosition, interactionListener::onHideListingFeedbackClicked)
        }
        holder.itemView.findViewById<ImageView>(R.id.removeHiddenListingViewBtn)?.setOnClickListener {
            onHidViewClose(holder.adapterPosition, interactionListener::onHiddenListingViewRemoveClicked)
        }
        holder.manageHidListingClickCallback = {
            onManagePropertyClick(holder.adapterPosition, interactionListener::onManageHiddenPropertyClicked)
        }

        return holder
    }

    /**
     * The holder cleans up its own state first, and only then is the base adapter told.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is SearchListViewHolder)
            holder.recycle()

        super.onViewRecycled(holder)
    }

    /**
     * Returning null means this adapter never shows a loading or retry footer.
     */
    override fun createFooterViewHolder(parent: ViewGroup): FooterViewHolder? = null

    override fun onBindFooterViewHolder(holder: FooterViewHolder) = Unit

    override fun submitList(pagedList: PagedList<Listing>?) {
        // The callback is taken off the old list before the swap, so later inserts into that list
        // cannot write stale positions into the map.
        currentList?.removeWeakCallback(pagedListCallback)
        super.submitList(pagedList)
        // The map is rebuilt from scratch. Null entries (placeholders not loaded yet) get no id,
        // and later onInserted calls fill them in.
        idToVhPositionMap.clear()
        pagedList?.forEachIndexed { index, item ->
            item?.let { idToVhPositionMap.put(it.id, mapItemPositionToViewHolderPosition(index)) }
        }
        // Registering last means onInserted only adds pages loaded after this snapshot was
        // indexed.
        pagedList?.addWeakCallback(null, pagedListCallback)
    }

    /**
     * After this call, onInserted no longer fills the map or notifies onDataSubmittedListener for
     * the current list. A later submitList registers again.
     */
    fun removeCallback() {
        currentList?.removeWeakCallback(pagedListCallback)
    }

    /**
     * Ids that are not in the map, such as listings never loaded, make this and the other update
     * methods do nothing. The listing object is changed in place, and only its row is redrawn.
     */
    fun updateViewed(listingId: Long) {
        idToVhPositionMap[listingId]?.let { position ->
            getItem(position)?.let { item ->
                item.isViewed = true
                notifyItemChanged(position)
            }
        }
    }

    fun updateHidden(listingId: Long) {
        idToVhPositionMap[listingId]?.let { position ->
            getItem(position)?.let { item ->
                item.isHidden = true
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Submitting feedback also marks the listing hidden, so the row shows the hide panel with the
     * submitted text.
     */
    fun updateFeedbackSubmitted(listingId: Long) {
        idToVhPositionMap[listingId]?.let { position ->
            getItem(position)?.let { item ->
                item.isHidden = true
                item.isHideFeedbackSubmitted = true
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Undo clears both flags, so hiding the listing again shows the feedback prompt once more.
     */
    fun updateUndoHidden(listingId: Long) {
        idToVhPositionMap[listingId]?.let { position ->
            getItem(position)?.let { item ->
                item.isHidden = false
                item.isHideFeedbackSubmitted = false
                notifyItemChanged(position)
            }
        }
    }

    fun updateShortlist(listingId: Long, isShortlisted: Boolean) {
        idToVhPositionMap[listingId]?.let { position ->
            getItem(position)?.let { item ->
                item.isShortlisted = isShortlisted
                notifyItemChanged(position)
            }
        }
    }

    /**
     * NO_POSITION means the holder has no current row, for example while it is being removed, so
     * the tap is ignored. A placeholder row (null item) is ignored too.
     */
    private fun onClicked(position: Int, listener: (Listing, Int) -> Unit) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        getItem(position)?.let {
            // The listener gets the item position, not the view-holder position used by getItem.
            listener(it, mapViewHolderPositionToItemPosition(position))
        }
    }

    /**
     * Used for a tap on a nested project listing. The tapped child id is passed along with the
     * parent listing.
     */
    private fun onClicked(position: Int, listingId: Long, listener: (Listing, Int, Long) -> Unit) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        getItem(position)?.let {
            listener(it, mapViewHolderPositionToItemPosition(position), listingId)
        }
    }

    private fun onClicked(position: Int, listener: (Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        getItem(position)?.let {
            listener(it)
        }
    }

    private fun onImageScrolled(position: Int, imageIndex: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        getItem(position)?.let {
            val pagerPosition = mapViewHolderPositionToItemPosition(position)
            interactionListener.onSpotlightImageScrolled(it, pagerPosition, imageIndex)
        }
    }

    /**
     * Unlike onClicked, this and the next three handlers pass the raw view-holder position without
     * mapping it.
     */
    private fun onHideListing(position: Int, listener: (Int, Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        getItem(position)?.let {
            listener(position, it)
        }
    }

    private fun onUnHideListing(position: Int, listener: (Int, Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        getItem(position)?.let {
            listener(position, it)
        }
    }

    private fun onHidFeedbackClick(position: Int, listener: (Int, Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        getItem(position)?.let {
            listener(position, it)
        }
    }

    private fun onHidViewClose(position: Int, listener: (Int, Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        getItem(position)?.let {
            listener(position, it)
        }
    }

    /**
     * Only the position guard runs here. No listing is looked up, so the listener fires even for a
     * placeholder row.
     */
    private fun onManagePropertyClick(position: Int, listener: () -> Unit) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        listener()
    }

    /**
     * Fired each time the current list reports inserted items, not by submitList itself.
     */
    interface OnDataSubmittedListener {
        fun onDataSubmitted()
    }
}
