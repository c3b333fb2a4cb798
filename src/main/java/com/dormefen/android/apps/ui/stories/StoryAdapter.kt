/*
 * Shows stories as cards in a RecyclerView and reports taps to the listener with the tapped
 * position and story. Each card shows the listing's property name, price and cover image. A card
 * is dimmed and marked as viewed when its story was completely viewed. The list given to the
 * constructor is held and grown in place by submitList, which appends; clearItems swaps in a new
 * empty list instead.
 */
package com.dormefen.android.apps.ui.stories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.util.AnimUtils
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Story

class StoryAdapter(
    private val listener: OnClickListener,
    private val animUtils: AnimUtils,
    private var stories: MutableList<Story>
) : RecyclerView.Adapter<StoryAdapter.ViewHolder>() {

    /**
     * Receives the tapped card's adapter position and its story.
     */
    interface OnClickListener {
        fun onStoryClicked(position: Int, story: Story)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card_story, parent, false)

        // The click listener is set once per holder and reads adapterPosition at tap time, so it
        // follows the holder as it is rebound to other positions.
        return ViewHolder(view).apply {
            itemView.setOnClickListener {
                onStoryClicked(adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(stories[position], animUtils)
    }

    private fun onStoryClicked(adapterPosition: Int) {
        // NO_POSITION comes when the holder was removed or the data changed before the next
        // layout, so such taps are dropped.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val story = stories[adapterPosition]
        listener.onStoryClicked(adapterPosition, story)
    }

    fun submitList(listings: List<Story>) {
        // Adds to the end, so submitting the same stories twice shows them twice.
        // notifyDataSetChanged rebinds every card.
        stories.addAll(listings)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = stories.size

    fun clearItems() {
        // Replaces the list reference, so the list passed to the constructor keeps its items.
        stories = mutableListOf()
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val storyListingName: TextView = view.findViewById(R.id.storyListingName)
        private val storyListingSubtitle: TextView = view.findViewById(R.id.storyListingType)
        private val storyListingImage: AppCompatImageView = view.findViewById(R.id.storyListingImage)
        private val storyListingViewedIndicator: TextView = view.findViewById(R.id.storyListingViewedIndicator)
        private val storyListingViewedDim: View = view.findViewById(R.id.storyListingViewedDim)
        private val storyBackground: ViewGroup = view.findViewById(R.id.story_card_background)

        fun bind(story: Story, animUtils: AnimUtils) {
            // Passes position plus one to cd_story_number, so the first card gets 1.
            itemView.contentDescription = itemView.context.getString(
                R.string.cd_story_number,
                (adapterPosition + 1)
            )
            this.storyListingName.text = story.listing.propertyName
            this.storyListingSubtitle.text = story.listing.prettyPrice
            bindImages(animUtils, story.listing)
            bindStorySeenState(story)
        }

        private fun bindStorySeenState(story: Story) {
            // Only COMPLETELY_VIEWED counts as viewed. Every other state gets the un-viewed look.
            val isViewed = story.seenState == Story.SeenState.COMPLETELY_VIEWED

            // Both visibilities and the background are set on every bind, because a recycled
            // holder would otherwise keep the previous story's look.
            this.storyListingViewedIndicator.visibility = if (isViewed) View.VISIBLE else View.GONE
            this.storyListingViewedDim.visibility = if (isViewed) View.VISIBLE else View.GONE

            val drawableRes = if (isViewed) {
                R.drawable.background_card_story_completely_viewed
            } else {
                R.drawable.background_card_story_un_viewed
            }

            storyBackground.background = ContextCompat.getDrawable(
                itemView.context,
                drawableRes
            )
        }

        private fun bindImages(utils: AnimUtils, listing: Listing) {
            // A null or empty cover URL clears the image view.
            if (!listing.coverImageUrl.isNullOrEmpty()) {
                utils.fadeInImage(
                    itemView.context,
                    storyListingImage,
                    listing.coverImageUrl
                )
            } else {
                // Clearing stops a recycled holder from showing the previous story's image.
                storyListingImage.setImageDrawable(null)
            }
        }
    }
}
