/*
 * Shows a horizontal-style list of similar property cards, optionally capped at a maximum count
 * with a trailing "view more" card, and forwards taps to a caller-supplied listener. Rows are kept
 * in the adapter's own adapterData list of sealed AdapterData entries, which getItemCount,
 * getItemViewType and onBindViewHolder all read, while allListings separately records every
 * listing passed to addItems. Each viewType creates one of two holders, and each holder's click
 * handler is wired at creation so it resolves its position at tap time. Listing cards are filled
 * by PropertiesViewHolder.bind, which resets every view it touches because holders are recycled.
 */
package com.dormefen.android.apps.ui.listings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.SearchResultItem
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.widget.AgentImageView
import com.dormefen.android.apps.widget.TintableTextView

/**
 * Rows live in adapterData rather than in the ListAdapter's submitted list, so changes made here
 * are announced with notifyItemRangeInserted or notifyDataSetChanged; maxItemShow is only applied
 * when limitItemEnabled is true.
 */
class SimilarPropertiesAdapter(
    private val listener: OnClickListener,
    similarProperties: List<SearchResultItem>,
    private val animUtils: AnimUtils,
    private val isUnifiedSearchEnable: Boolean,
    private val limitItemEnabled: Boolean = false,
    private val maxItemShow: Int = LIMIT_ITEM_MAX
) : ListAdapter<SimilarPropertiesAdapter.AdapterData, RecyclerView.ViewHolder>(SimilarPropertiesDiffCallback()) {
    /**
     * Rows actually displayed, in order: listing entries, possibly followed by one ViewMoreData
     * entry.
     */
    private val adapterData: MutableList<AdapterData>
    /**
     * Every listing received through addItems, including those beyond the display limit; the
     * constructor list is put into adapterData only, not here.
     */
    private val allListings = mutableListOf<SearchResultItem>()

    interface OnClickListener {
        fun onSimilarListingsClicked(position: Int, searchResultItem: SearchResultItem)

        fun onViewMoreClicked()
    }

    /**
     * The initial list is wrapped as-is with no limit check and no view-more entry.
     */
    init {
        adapterData = similarProperties.map { item ->
            AdapterData.PropertiesData(item)
        }.toMutableList()
    }

    /**
     * Sealed so the when in getItemViewType is exhaustive without an else branch.
     */
    sealed class AdapterData {
        data class PropertiesData(val searchResultItem: SearchResultItem) : AdapterData() {
            override val id = searchResultItem.id.toLong()
        }

        /**
         * A single object instance, which lets adapterData.indexOf find it and gives it one fixed
         * id.
         */
        object ViewMoreData : AdapterData() {
            override val id = Long.MAX_VALUE
        }

        abstract val id: Long
    }

    class PropertiesViewHolder(
        itemView: View,
        private val isUnifiedSearchEnabled: Boolean
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Read once when the holder is created and reused on every bind; bindTag compares it to a
         * country code.
         */
        private val region = LocaleManager.getSelectedCountry(itemView.context)

        fun bind(listing: SearchResultItem, animUtils: AnimUtils) {
            itemView.findViewById<TextView>(R.id.listingTitle).text = listing.title
            itemView.findViewById<TextView>(R.id.listingAddress).text = listing.address
            itemView.findViewById<TextView>(R.id.listingPrice).text = listing.subtitle

            bindBedsBaths(listing)
            bindImages(animUtils, listing)
            bindTag(listing)
            bindStickerTag(listing)
        }

        /**
         * Hidden when the sticker is null or empty; otherwise background, text and visibility are
         * all set so a recycled card never keeps an older sticker.
         */
        private fun bindStickerTag(item: SearchResultItem) {
            if (item.sticker.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.listingFlag).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.listingFlag).setBackgroundResource(
                    item.stickerBackground
                )
                itemView.findViewById<TextView>(R.id.listingFlag).text = item.sticker
                itemView.findViewById<TextView>(R.id.listingFlag).visibility = View.VISIBLE
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the card's layout space in every case, and each branch
         * sets both views because holders are reused across listings.
         */
        private fun bindBedsBaths(item: SearchResultItem) {
            when {
                item.isCommercial -> {
                    itemView.findViewById<TintableTextView>(R.id.listingBaths).visibility = View.INVISIBLE
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).visibility = View.INVISIBLE
                }
                // Room or studio listings drop the bed icon and baths, showing the beds text
                // alone.
                item.isRoomOrStudio -> {
                    itemView.findViewById<TintableTextView>(R.id.listingBaths).visibility = View.INVISIBLE
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).setIconDrawable(0, 0, 0, 0)
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).text = item.beds
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).visibility =
                        if (item.beds.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
                else -> {
                    itemView.findViewById<TintableTextView>(R.id.listingBaths).text = item.baths?.toString()
                    // Null baths counts as 0, so both null and 0 hide the baths view.
                    itemView.findViewById<TintableTextView>(R.id.listingBaths).visibility =
                        if ((item.baths ?: 0) == 0) View.INVISIBLE else View.VISIBLE
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).setIconDrawable(0, 0, R.drawable.ic_bed_black, 0)
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).text = item.beds
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).visibility =
                        if (item.beds.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
        }

        /**
         * The thumbnail is explicitly cleared when there is no media, otherwise a recycled holder
         * would show the previous listing's image.
         */
        private fun bindImages(utils: AnimUtils, item: SearchResultItem) {
            if (item.mediaContents.isNotEmpty()) {
                utils.fadeInImage(
                        itemView.context,
                        itemView.findViewById(R.id.thumbnail),
                        item.mediaContents[0].content)
            } else {
                itemView.findViewById<ImageView>(R.id.thumbnail).setImageDrawable(null)
            }

            // The agent photo is drawn round unless the listing is corporate, with a placeholder
            // drawable used while loading.
            if (item.shouldShowAgentProfile()) {
                itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).show()
                itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).loadImage(
                    round = !item.isCorporate,
                    animUtils = utils,
                    imageUrl = item.agentPhotoUrl,
                    placeholder = R.drawable.empty_agent,
                    borderWidth = R.dimen.list_item_agent_thumb_medium_size
                )
            } else {
                itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).hide()
            }
        }

        /**
         * The teal-filled style is used only when the listing is a new project and unified search
         * is enabled; otherwise the bordered style with the property type is applied, and both
         * branches reset color and background for recycling.
         */
        private fun bindTag(item: SearchResultItem) {
            if (item.isNewProject && isUnifiedSearchEnabled) {
                itemView.findViewById<TextView>(R.id.listingTag)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.primary_text_inverse))
                itemView.findViewById<TextView>(R.id.listingTag).setBackgroundResource(R.drawable.background_round_button_teal)

                // The constructed-year text needs a non-null year and is skipped when the selected
                // country is "my"; both fall back to the plain new-project label.
                if (item.propertyTopYear != null && region != "my") {
                    itemView.findViewById<TextView>(R.id.listingTag).text = itemView.context.getString(R.string.new_project_constructed_format, item.propertyTopYear)
                } else {
                    itemView.findViewById<TextView>(R.id.listingTag).setText(R.string.new_project)
                }
            } else {
                itemView.findViewById<TextView>(R.id.listingTag)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.pg_teal_dark))
                itemView.findViewById<TextView>(R.id.listingTag).setBackgroundResource(R.drawable.background_teal_dark_rounded_border)
                itemView.findViewById<TextView>(R.id.listingTag).text = item.propertyType
            }
        }

        companion object {
            fun from(parent: ViewGroup, isUnifiedSearchEnabled: Boolean): PropertiesViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.card_similar_listing, parent, false)
                return PropertiesViewHolder(view, isUnifiedSearchEnabled)
            }
        }
    }

    class ViewMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): ViewMoreViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.card_similar_listing_view_more, parent, false)
                return ViewMoreViewHolder(view)
            }
        }
    }

    /**
     * Any viewType other than the two constants throws, so getItemViewType must only return those
     * values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_PROPERTIES -> createPropertiesViewHolder(parent)
            ITEM_VIEW_TYPE_VIEW_MORE -> createViewMoreViewHolder(parent)
            else -> throw ClassCastException("Unknown viewType $(viewType)")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (adapterData[position]) {
            is AdapterData.PropertiesData -> ITEM_VIEW_TYPE_PROPERTIES
            is AdapterData.ViewMoreData -> ITEM_VIEW_TYPE_VIEW_MORE
        }
    }

    /**
     * ViewMoreViewHolder has no per-row data, so only listing holders are bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PropertiesViewHolder) {
            holder.bind((adapterData[position] as AdapterData.PropertiesData).searchResultItem, animUtils)
        }
    }

    private fun onSimilarPropertyClicked(position: Int) { // Check for NO_POSITION
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Checking the type guards the cast below, since the position could now hold the view-more
        // entry.
        if (getItemViewType(position) == ITEM_VIEW_TYPE_PROPERTIES) {
            listener.onSimilarListingsClicked(position, (adapterData[position] as AdapterData.PropertiesData).searchResultItem)
        }
    }

    /**
     * Called with the holder's position at tap time; RecyclerView reports NO_POSITION when the
     * holder is no longer tied to an adapter row.
     */
    private fun onViewMoreClicked(position: Int) {
        // Check for NO_POSITION
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        listener.onViewMoreClicked()
    }

    /**
     * With the limit on, new listings only fill the free slots below maxItemShow and a view-more
     * entry is appended when allListings outnumbers the rows. Example with maxItemShow 5 and no
     * rows: adding 7 gives min(5, 7) = 5 rows plus view-more, inserting 6 at 0. Adding 3 more then
     * finds 6 rows, which is not below 5, so allListings grows to 10 and nothing is inserted.
     */
    fun addItems(similarProperties: List<SearchResultItem>) {
        this.allListings.addAll(similarProperties)
        var originalSize = adapterData.size
        if (limitItemEnabled) {
            if (originalSize < maxItemShow) {
                // A trailing view-more entry is taken out first so new listings go before it and
                // the button can be re-added at the end.
                if (originalSize > 0 && getItemViewType(originalSize - 1) == ITEM_VIEW_TYPE_VIEW_MORE) {
                    // remove "View more" button
                    adapterData.removeAt(originalSize - 1)
                    originalSize = adapterData.size
                }
                val itemsToAddCount = minOf(maxItemShow - originalSize, similarProperties.size)
                this.adapterData.addAll(similarProperties.take(itemsToAddCount).map { AdapterData.PropertiesData(it) })
                // append "View more" button
                if (this.allListings.size > this.adapterData.size) {
                    adapterData.add(AdapterData.ViewMoreData)
                }
            }
        } else {
            this.adapterData.addAll(similarProperties.map { AdapterData.PropertiesData(it) })
        }
        // Only the net growth from originalSize onward is reported, and nothing is notified when
        // the row count is unchanged.
        if (adapterData.size != originalSize) {
            notifyItemRangeInserted(originalSize, adapterData.size - originalSize)
        }
    }

    /**
     * Listings currently shown, skipping the view-more entry; built fresh on each access.
     */
    val items: List<SearchResultItem>
        get() = adapterData.filterIsInstance<AdapterData.PropertiesData>().map { it.searchResultItem }

    /**
     * Returns a copy, so callers cannot change allListings through it.
     */
    fun getAllSearchResultItems(): List<SearchResultItem> {
        return allListings.toList()
    }

    /**
     * Returns -1 when no view-more entry is present.
     */
    fun getViewMorePosition(): Int = adapterData.indexOf(AdapterData.ViewMoreData)

    override fun getItemCount() = adapterData.size

    /**
     * Clears both the displayed rows and the recorded listings, then redraws everything at once.
     */
    fun clearItems() {
        this.adapterData.clear()
        this.allListings.clear()
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The two view types are 0 and 1; getItemViewType and onCreateViewHolder must agree on
         * them.
         */
        private const val ITEM_VIEW_TYPE_PROPERTIES = 0x00
        private const val ITEM_VIEW_TYPE_VIEW_MORE = ITEM_VIEW_TYPE_PROPERTIES + 1

        /**
         * Default cap on displayed listings when the limit is enabled.
         */
        private const val LIMIT_ITEM_MAX = 5
    }

    private fun createPropertiesViewHolder(parent: ViewGroup): PropertiesViewHolder {
        return PropertiesViewHolder.from(parent, isUnifiedSearchEnable).apply {
            // The listener is attached once per holder, and adapterPosition is read inside it so a
            // recycled holder reports its current row.
            itemView.setOnClickListener {
                onSimilarPropertyClicked(adapterPosition)
            }
        }
    }

    private fun createViewMoreViewHolder(parent: ViewGroup): ViewMoreViewHolder {
        return ViewMoreViewHolder.from(parent).apply {
            itemView.setOnClickListener {
                onViewMoreClicked(adapterPosition)
            }
        }
    }
}
