/*
 * Shows paged search listings in a RecyclerView, with a footer row supplied by
 * ExtendedPagedListAdapter, and turns taps on each card into calls on
 * OnSearchResultItemInteractionListener. Data comes in through submitList, and every listing id is
 * recorded against its view holder position in idToVhPositionMap, both from the submitted list and
 * from later page loads through a weak PagedList callback. The update methods use that map to find
 * a row by id, change the listing object in place and rebind only that row. Click handlers read
 * adapterPosition when the tap happens, skip rows with no position or no loaded item, and usually
 * convert the holder position to an item position before calling the listener.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.setOnClickListenerWithDebounce
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter
import com.dormefen.android.apps.ui.paging.FooterViewHolder
import com.dormefen.android.apps.ui.paging.SearchFooterViewHolder
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.widget.ViewPagerScrollListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.obrolio.android.core.entity.Listing

/**
 * When canUserHideListings is false the hide button is removed from every card and binding leaves
 * the hide-related views as the layout inflated them; childFragmentManager may be null and is only
 * handed to the footer.
 */
@Suppress("LongParameterList")
open class SearchListAdapter(
    private val isWhatsAppEnabled: Boolean,
    private val canUserHideListings: Boolean = false,
    private val listingType: SearchCriteria.ListingType = SearchCriteria.ListingType.sale,
    private val animUtils: AnimUtils,
    private val interactionListener: OnSearchResultItemInteractionListener,
    private val childFragmentManager: FragmentManager? = null,
    retryCallback: () -> Unit
) : ExtendedPagedListAdapter<Listing, RecyclerView.ViewHolder>(LISTING_COMPARATOR, retryCallback) {
    companion object {
        /**
         * Rows count as the same listing when their ids match, and as unchanged when the Listing
         * objects are equal.
         */
        val LISTING_COMPARATOR: DiffUtil.ItemCallback<Listing> = object : DiffUtil.ItemCallback<Listing>() {
            override fun areItemsTheSame(oldItem: Listing, newItem: Listing): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Listing, newItem: Listing): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Maps the ids of inserted listings to their view holder positions.
     */
    private val pagedListCallback = object : PagedList.Callback() {
        // Only insertions are handled; changes and removals leave idToVhPositionMap as it is.
        override fun onChanged(position: Int, count: Int) {}
        override fun onInserted(position: Int, count: Int) {
            currentList?.let { list ->
                val indexEnd: Int = if (position + count > list.size) list.size else position + count
                list.subList(position, indexEnd)
                    .withIndex()
                    .forEach { (subIndex, item) ->
                        val index = position + subIndex
                        // Each item index is stored as a view holder position, because update
                        // methods look rows up by holder position.
                        val vhIndex = mapItemPositionToViewHolderPosition(index)
                        idToVhPositionMap.put(item.id, vhIndex)
                    }
            }
        }

        override fun onRemoved(position: Int, count: Int) {}
    }

    /**
     * Listing id to view holder position, rebuilt in submitList and extended by onInserted; ids
     * not in it make the update methods do nothing.
     */
    private val idToVhPositionMap: LongSparseArray<Int> = LongSparseArray<Int>()
    /**
     * Listing id to an image index; one instance is passed to every holder's bind.
     */
    private val selectedImageIndex = LongSparseArray<Int>()

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchListViewHolder -> {
                // Placeholder rows, where getItem returns null, are not bound.
                getItem(position)?.run listing@{
                    holder.bind(this, animUtils, selectedImageIndex)
                    holder.itemView
                        .findViewById<ViewPager>(R.id.listingImages)
                        .addOnPageChangeListener(ViewPagerScrollListener {
                            // Reports the position captured at bind time, not the holder's current
                            // adapterPosition.
                            onImageScrolled(position, it)
                        })
                    // The hide-related visibility below is set only when hiding is allowed, and
                    // covers both the hidden and the visible state so a recycled holder does not
                    // keep its previous row's state.
                    if (canUserHideListings) {
                        // if forSaleListing is in Hide list then hide rest of the listing
                        holder.itemView.findViewById<MaterialCardView>(R.id.cardView)?.run {
                            visibility = if (!this@listing.isHidden) View.VISIBLE else View.GONE
                        }

                        // if developerProjectListing is in Hide list then hide rest of the listing
                        holder.itemView.findViewById<RecyclerView>(R.id.rvProjectListings)?.run {
                            // The project units list needs all three: the listing not hidden, a
                            // developer project, and a non-empty unitTypes; a null unitTypes
                            // counts as empty.
                            visibility = if (!this@listing.isHidden &&
                                this@listing.isDeveloperProject &&
                                this@listing.unitTypes?.isNotEmpty() == true
                            ) {
                                // show rvProjectListings if forSaleListing is not in Hide list and is DeveloperProject and unitTypes
                                // is not null and contain data
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                        // if listingCard is in Hide list then show hidden layout
                        holder.itemView.findViewById<MaterialCardView>(R.id.hideListCardView)?.run {
                            visibility = if (this@listing.isHidden) {
                                // show hidden layouts
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                        // For hidden listings the hidden card's visibility set just above is
                        // overwritten, so a hidden listing with shouldNotShowOnUi set shows
                        // neither the listing card nor the hidden card.
                        if (this.isHidden) {
                            // hidden card: show the feedback option
                            holder.itemView.findViewById<MaterialCardView>(R.id.hideListCardView)?.run {
                                visibility = if (!this@listing.shouldNotShowOnUi) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }

                                // if feedbackSubmitted is false then show listingFeedback else show listingFeedbackSubmitted text view
                                this.findViewById<TextView>(R.id.listingFeedback).run {
                                    // INVISIBLE is used here instead of GONE, so the two feedback
                                    // texts keep their space in the layout while swapping.
                                    visibility = if (this@listing.isHideFeedbackSubmitted) {
                                        View.INVISIBLE
                                    } else {
                                        View.VISIBLE
                                    }
                                }
                                this.findViewById<TextView>(R.id.listingFeedbackSubmitted).run {
                                    visibility = if (this@listing.isHideFeedbackSubmitted) {
                                        View.VISIBLE
                                    } else {
                                        View.INVISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchListViewHolder.create(parent, isWhatsAppEnabled).apply {
            // Set once per holder, since canUserHideListings is fixed for the adapter's lifetime.
            itemView.findViewById<FrameLayout>(R.id.cardView).findViewById<View>(R.id.hideList).visibility =
                if (canUserHideListings) View.VISIBLE else View.GONE
            // The card and its images open the listing. adapterPosition is read at click time, so
            // a recycled holder reports the row it is bound to now.
            listingClickCallback = { onClicked(adapterPosition, interactionListener::onSearchResultItemClicked) }
            // The tag is read on each click, so it chooses WhatsApp, SMS or, for any other value
            // including none, email, according to what the row holds at that moment.
            itemView.findViewById<MaterialButton>(R.id.buttonContactOthers).setOnClickListener {
                onClicked(
                    adapterPosition,
                    when (itemView.findViewById<MaterialButton>(R.id.buttonContactOthers).tag) {
                        R.string.whatsapp -> interactionListener::onContactWhatsappClicked
                        R.string.SMS -> interactionListener::onContactSmsClicked
                        else -> interactionListener::onContactEmailClicked
                    }
                )
            }
            itemView.findViewById<MaterialButton>(R.id.buttonCall).setOnClickListener {
                onClicked(adapterPosition, interactionListener::onContactCallClicked)
            }
            // The debounced listener keeps a quick double tap from toggling the shortlist twice.
            itemView.findViewById<FrameLayout>(R.id.shortlistContainer).setOnClickListenerWithDebounce {
                onClicked(adapterPosition, interactionListener::onShortlistChanged)
            }
            projectListingClickCallback = { listingId ->
                onClicked(adapterPosition, listingId, interactionListener::onProjectListingClicked)
            }
            // The views looked up with nullable types below are optional in the layout; when one
            // is missing, no listener is attached.
            itemView.findViewById<ImageView?>(R.id.hideList)?.setOnClickListener {
                onHideListing(adapterPosition, interactionListener::onHideListingClicked)
            }
            itemView.findViewById<Button?>(R.id.undoHiddenListingBtn)?.setOnClickListener {
                onUnHideListing(adapterPosition, interactionListener::onUnHideListingClicked)
            }
            itemView.findViewById<TextView?>(R.id.listingFeedback)?.setOnClickListener {
                onHidFeedbackClick(adapterPosition, interactionListener::onHideListingFeedbackClicked)
            }
            itemView.findViewById<ImageView?>(R.id.removeHiddenListingViewBtn)?.setOnClickListener {
                onHidViewClose(adapterPosition, interactionListener::onHiddenListingViewRemoveClicked)
            }
            manageHidListingClickCallback = {
                onManagePropertyClick(adapterPosition, interactionListener::onManageHiddenPropertyClicked)
            }
        }
    }

    /**
     * The holder is cleaned up before the base class handles recycling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is SearchListViewHolder -> {
                holder.recycle()
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * Order matters: the callback is removed from the old list before the swap so that list can no
     * longer write positions, and it is attached to the new list only after the map has been
     * rebuilt.
     */
    override fun submitList(pagedList: PagedList<Listing>?) {
        currentList?.removeWeakCallback(pagedListCallback)
        super.submitList(pagedList)
        // Cleared after the swap because the stored positions belong to the old list. The items
        // the new list already holds are added here, and later ones arrive through onInserted.
        idToVhPositionMap.clear()
        // Null entries (placeholders) are skipped and only get a position once onInserted reports
        // them.
        pagedList?.forEachIndexed { index, item ->
            item?.let { idToVhPositionMap.put(it.id, mapItemPositionToViewHolderPosition(index)) }
        }
        // A null snapshot means only changes made after this call are reported, which is why the
        // loop above records the items already loaded.
        pagedList?.addWeakCallback(null, pagedListCallback)
    }

    /**
     * After this call, pages loaded into the current list are no longer added to
     * idToVhPositionMap, so updates for those ids are ignored.
     */
    fun removeCallback() {
        currentList?.removeWeakCallback(pagedListCallback)
    }

    /**
     * Returns silently if the id was never recorded or the row holds no item; otherwise it changes
     * the listing object in place and rebinds that one row.
     */
    fun updateShortlist(listingId: Long, isShortlisted: Boolean) {
        val vhPosition = idToVhPositionMap.get(listingId) ?: return
        val listing = getItem(vhPosition) ?: return
        listing.isShortlisted = isShortlisted
        notifyItemChanged(vhPosition)
    }

    fun updateViewed(listingId: Long) {
        val vhPosition = idToVhPositionMap.get(listingId) ?: return
        val listing = getItem(vhPosition) ?: return
        listing.isViewed = true
        notifyItemChanged(vhPosition)
    }

    fun updateHidden(listingId: Long) {
        val vhPosition = idToVhPositionMap.get(listingId) ?: return
        val listing = getItem(vhPosition) ?: return
        listing.isHidden = true
        notifyItemChanged(vhPosition)
    }

    /**
     * Submitting feedback also marks the listing hidden, so the hidden card shows the submitted
     * text even if updateHidden was never called.
     */
    fun updateFeedbackSubmitted(listingId: Long) {
        val vhPosition = idToVhPositionMap.get(listingId) ?: return
        val listing = getItem(vhPosition) ?: return
        listing.isHidden = true
        listing.isHideFeedbackSubmitted = true
        notifyItemChanged(vhPosition)
    }

    /**
     * Resets both flags, so hiding the listing again shows the feedback option once more.
     */
    fun updateUndoHidden(listingId: Long) {
        val vhPosition = idToVhPositionMap.get(listingId) ?: return
        val listing = getItem(vhPosition) ?: return
        listing.isHidden = false
        listing.isHideFeedbackSubmitted = false
        notifyItemChanged(vhPosition)
    }

    /**
     * Each click helper ignores taps on a holder whose position is NO_POSITION, for example during
     * a removal animation, and taps on placeholder rows. Here the listener gets the item position,
     * which is mapped from the holder position.
     */
    private fun onClicked(position: Int, callback: (Listing, Int) -> Unit) {
        if (position == RecyclerView.NO_POSITION) return
        val listing = getItem(position) ?: return
        val itemPosition = mapViewHolderPositionToItemPosition(position)
        callback(listing, itemPosition)
    }

    private fun onClicked(position: Int, projectListingId: Long, callback: (Listing, Int, Long) -> Unit) {
        if (position == RecyclerView.NO_POSITION) return
        val listing = getItem(position) ?: return
        val itemPosition = mapViewHolderPositionToItemPosition(position)
        callback(listing, itemPosition, projectListingId)
    }

    /**
     * Passes only the listing, with no position.
     */
    private fun onClicked(position: Int, callback: (Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) return
        val listing = getItem(position) ?: return
        callback(listing)
    }

    private fun onImageScrolled(position: Int, imageIndex: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val listing = getItem(position) ?: return
        val itemPosition = mapViewHolderPositionToItemPosition(position)
        interactionListener.onSpotlightImageScrolled(listing, itemPosition, imageIndex)
    }

    /**
     * Unlike onClicked, this and the three helpers below pass the holder position itself, not the
     * mapped item position.
     */
    private fun onHideListing(position: Int, callback: (adapterPosition: Int, Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) return
        val listing = getItem(position) ?: return
        callback(position, listing)
    }

    private fun onUnHideListing(position: Int, callback: (adapterPosition: Int, Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) return
        val listing = getItem(position) ?: return
        callback(position, listing)
    }

    private fun onHidFeedbackClick(position: Int, callback: (adapterPosition: Int, Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) return
        val listing = getItem(position) ?: return
        callback(position, listing)
    }

    private fun onHidViewClose(position: Int, callback: (adapterPosition: Int, Listing) -> Unit) {
        if (position == RecyclerView.NO_POSITION) return
        val listing = getItem(position) ?: return
        callback(position, listing)
    }

    /**
     * No listing is read, so this runs even for a placeholder row as long as the holder has a
     * position.
     */
    private fun onManagePropertyClick(position: Int, callback: () -> Unit) {
        if (position == RecyclerView.NO_POSITION) return
        callback()
    }

    override fun onBindFooterViewHolder(holder: FooterViewHolder) {
        // footerVisibility comes from the base class and decides what the footer shows.
        holder.bind(footerVisibility)
    }

    override fun createFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        // The footer is created with the listing type and the optional fragment manager this
        // adapter was given.
        return SearchFooterViewHolder.create(childFragmentManager, parent, listingType)
    }
}
