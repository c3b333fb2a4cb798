/*
 * Renders recently viewed listings as cards in a RecyclerView and passes a tapped card's position
 * and listing to the OnClickListener. The adapter keeps the list given to its constructor, and
 * submitList appends to that same object, so the caller's list grows too until clearItems swaps in
 * a new empty list. Each ViewHolder fills its card in bind: text fields, beds and baths, cover and
 * agent images, a type tag and an optional sticker flag. Because cards are recycled, the bind
 * steps set visibility, images or styling in each of their branches so no card keeps the previous
 * listing's state.
 */
package com.dormefen.android.apps.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.widget.AgentImageView
import com.dormefen.android.apps.widget.TintableTextView
import com.obrolio.android.core.entity.Listing

class RecentlyViewedAdapter(private val listener: OnClickListener, private val animUtils: AnimUtils, listings: MutableList<Listing>) : RecyclerView.Adapter<RecentlyViewedAdapter.ViewHolder>() {

    private var listings = listings

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_similar_listing, parent, false)
        val holder = ViewHolder(view)
        // The listener is attached once per holder and reads adapterPosition at click time, so a
        // recycled holder reports the item it currently shows.
        holder.itemView.setOnClickListener {
            onLastViewedListingClicked(holder.adapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listings[position]
        holder.bind(item, animUtils)
    }

    private fun onLastViewedListingClicked(adapterPosition: Int) {
        // A holder that has been removed or is not yet laid out reports NO_POSITION, which is not
        // a valid list index.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        listings[adapterPosition].let { listener.onLastViewedListingClicked(adapterPosition, it) }
    }

    /**
     * Appends to the existing items instead of replacing them, then notifyDataSetChanged rebinds
     * every visible row.
     */
    fun submitList(listings: List<Listing>) {
        this.listings.addAll(listings)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list rather than a copy, so later submitList calls show up in it; after
     * clearItems it still holds the old items.
     */
    fun getItems(): List<Listing> = listings

    override fun getItemCount(): Int = listings.size

    fun clearItems() {
        listings = ArrayList()
        notifyDataSetChanged()
    }

    interface OnClickListener {
        fun onLastViewedListingClicked(position: Int, listing: Listing)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Read once when the holder is created; bindTag uses it to decide whether the construction
         * year is shown.
         */
        private val region: String = LocaleManager.getSelectedCountry(itemView.context)

        fun bind(listing: Listing, animUtils: AnimUtils) {
            itemView.findViewById<TextView>(R.id.listingTitle).text = listing.propertyName
            itemView.findViewById<TextView>(R.id.listingAddress).text = listing.fullAddress
            itemView.findViewById<TextView>(R.id.listingPrice).text = listing.prettyPrice

            bindBedsBaths(listing)
            bindImages(animUtils, listing)
            bindTag(listing)
            bindStickerTag(listing)
        }

        private fun bindStickerTag(item: Listing) {
            val tagText = createSticker(item, itemView.context)
            // A null or empty sticker hides the flag with GONE, so it takes no space.
            if (tagText.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.listingFlag).visibility = View.GONE
            } else {
                // company listings that are not featured use the teal label, all others the red one
                itemView.findViewById<TextView>(R.id.listingFlag)
                        .setBackgroundResource(createStickerBackground(item))
                itemView.findViewById<TextView>(R.id.listingFlag).text = tagText
                itemView.findViewById<TextView>(R.id.listingFlag).visibility = View.VISIBLE
            }
        }

        private fun bindBedsBaths(item: Listing) {
            // INVISIBLE hides both counts but keeps their space in the layout.
            if (item.isCommercial) {
                itemView.findViewById<TintableTextView>(R.id.listingBaths).visibility = View.INVISIBLE
                itemView.findViewById<TintableTextView>(R.id.listingBeds).visibility = View.INVISIBLE
            } else {
                // Room rentals and studios show only the bed count and pass 0 in every icon slot
                // instead of the bed icon used below. The text comes from bedsCount, but
                // visibility depends on bedsText.
                if (item.isRoomRentalOrStudio()) {
                    itemView.findViewById<TintableTextView>(R.id.listingBaths).visibility = View.INVISIBLE
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).setIconDrawable(0, 0, 0, 0)
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).text = item.bedsCount.toString()
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).visibility = when{
                        !item.bedsText.isNullOrEmpty() -> View.VISIBLE
                        else -> View.INVISIBLE
                    }
                } else {
                    itemView.findViewById<TintableTextView>(R.id.listingBaths).text = item.bathsCount?.toString()
                    itemView.findViewById<TintableTextView>(R.id.listingBaths).visibility = when{
                        // Elvis binds tighter than ==, so a null or zero bath count hides the
                        // view, while bathsCount 2 shows "2".
                        item.bathsCount ?: 0 == 0 -> View.INVISIBLE
                        else -> View.VISIBLE
                    }

                    itemView.findViewById<TintableTextView>(R.id.listingBeds).setIconDrawable(0, 0, R.drawable.ic_bed_black, 0)
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).text = item.bedsCount.toString()
                    itemView.findViewById<TintableTextView>(R.id.listingBeds).visibility = when{
                        !item.bedsText.isNullOrEmpty() -> View.VISIBLE
                        else -> View.INVISIBLE
                    }

                }
            }
        }

        private fun bindImages(utils: AnimUtils, item: Listing) {
            if (!item.coverImageUrl.isNullOrEmpty()) {
                val context = itemView.context
                utils.fadeInImage(context, itemView.findViewById<AgentImageView>(R.id.thumbnail), item.coverImageUrl)
            } else {
                // Clears the thumbnail so a recycled card without a cover image does not show the
                // previous listing's picture.
                itemView.findViewById<AgentImageView>(R.id.thumbnail).setImageDrawable(null)
            }

            item.agent?.let {
                if (it.shouldShowAgentProfile) {
                    itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).show()
                    // The first argument is true only for non-corporate listings; the photo URL is
                    // loaded with empty_agent and the medium thumbnail size.
                    itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).loadImage(
                            !item.isCorporateListing,
                            utils,
                            it.photoUrl,
                            R.drawable.empty_agent,
                            R.dimen.list_item_agent_thumb_medium_size)
                } else {
                    itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).hide()
                }
            } ?: itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).hide()
        }

        private fun bindTag(item: Listing) {
            if (item.isNewLaunch) {
                // Both branches set text color, background and text, so a recycled tag never keeps
                // the other branch's styling.
                itemView.findViewById<TextView>(R.id.listingTag).setTextColor(ContextCompat.getColor(itemView.context, R.color.primary_text_inverse))
                itemView.findViewById<TextView>(R.id.listingTag).setBackgroundResource(R.drawable.background_round_button_teal)
                // The year format is used only when a top year exists and the selected country is
                // not "my"; otherwise the plain new project label is shown.
                if (item.propertyTopYear != null && region != "my") {
                    itemView.findViewById<TextView>(R.id.listingTag).text = itemView.context.getString(R.string.new_project_constructed_format,item.propertyTopYear)
                } else {
                    itemView.findViewById<TextView>(R.id.listingTag).setText(R.string.new_project)
                }

            } else {
                itemView.findViewById<TextView>(R.id.listingTag).setTextColor(ContextCompat.getColor(itemView.context, R.color.pg_teal_dark))
                itemView.findViewById<TextView>(R.id.listingTag).setBackgroundResource(R.drawable.background_teal_dark_rounded_border)
                itemView.findViewById<TextView>(R.id.listingTag).text = item.propertyTypeText
            }
        }

        companion object {
            private val STRING_FLAG_AUCTION = R.string.flags_listing_auction
            private val STRING_FLAG_COMPANY = R.string.flags_listing_company
            private val STRING_FLAG_FEATURED = R.string.flags_listing_featured
            private val STRING_FLAG_FEATURED_AGENT = R.string.flags_listing_featuredagent

            private val STICKER_BACKGROUND_DEFAULT = R.drawable.search_result_featured_label_red
        }

        private fun createSticker(listing: Listing, context: Context): CharSequence? {
            // The order sets priority: a listing that is both featured and corporate gets the
            // featured text, and the auction check, which ignores case, applies only when neither
            // flag is set.
            return when {
                listing.isFeaturedListing -> context.getString(STRING_FLAG_FEATURED)
                listing.isCorporateListing -> context.getString(STRING_FLAG_COMPANY)
                "AUCTION".equals(listing.typeCode, ignoreCase = true) -> context.getString(STRING_FLAG_AUCTION)
                else -> null
            }
        }

        private fun createStickerBackground(listing: Listing): Int {
            // Follows the same order as createSticker so the background matches the chosen text;
            // auction listings fall through to the default red.
            return when {
                listing.isFeaturedListing -> STICKER_BACKGROUND_DEFAULT
                listing.isCorporateListing -> R.drawable.search_result_featured_label_teal
                else -> STICKER_BACKGROUND_DEFAULT
            }
        }

    }
}
