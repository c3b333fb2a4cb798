/*
 * Pages through a listing's media in a ViewPager, building one page view per media item. Each page
 * inflates the photo slider layout. An image or floor plan is faded in, and any other media gets a
 * black page with a white video or 360 icon. With no media the pager still reports one page, which
 * shows the placeholder background, so getCount and instantiateItem must agree on that empty case.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter

import com.dormefen.android.apps.R
import com.dormefen.android.apps.util.AnimUtils
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Media

/**
 * @param imageUrls a set of Media to show
 * */
class PhotoViewPagerAdapter(
    private val imageUrls: HashSet<Media>,
    val animUtils: AnimUtils,
    private val needToResize: Boolean = false
) : PagerAdapter() {

    /**
     * Positions index into the set through elementAt, so page order follows the HashSet's
     * iteration order, not the order the media were added.
     */
    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(viewGroup.context)
        val itemView = inflater.inflate(R.layout.photo_slider_fragment, viewGroup, false)
        val originalImage = itemView.findViewById<ImageView>(com.eldelor.android.consumer.sg.R.id.original_image)
        if (imageUrls.isNotEmpty()) {
            val item = imageUrls.elementAt(position)
            val mediaType = item.mediaClass
            val playIcon: ImageView = itemView.findViewById(com.eldelor.android.consumer.sg.R.id.play)
            when (mediaType) {
                Listing.MediaType.IMAGE, Listing.MediaType.FLOOR_PLAN -> {
                    playIcon.visibility = View.GONE
                    animUtils.fadeInImage(
                        itemView.context,
                        originalImage,
                        item.url,
                        R.drawable.image_placeholder, true, needToResize
                    )
                }
                else -> {
                    originalImage.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, android.R.color.black)
                    )
                    playIcon.visibility = View.VISIBLE
                    // Only VIDEO gets the play icon, and any other type that is not an image or
                    // floor plan falls to the 360 icon.
                    val resId = if (mediaType == Listing.MediaType.VIDEO) {
                        R.drawable.ic_play_circle_outline_black_48dp
                    } else {
                        R.drawable.ic_360_black_48dp
                    }
                    val drawable = ContextCompat.getDrawable(itemView.context, resId)
                    drawable?.let {
                        DrawableCompat.setTint(it, Color.WHITE)
                        playIcon.setImageDrawable(it)
                    }
                }
            }
        } else {
            // Reached only through the single page getCount reports for an empty set, so position
            // is not used here.
            originalImage.setBackgroundResource(R.drawable.image_placeholder)
        }

        // The page must be attached to the container before returning. The returned view is the
        // key that isViewFromObject compares by equality and destroyItem removes.
        viewGroup.addView(itemView, 0)
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        // An empty set still yields one page so the placeholder shows instead of an empty pager: 0
        // items give 1 page, and 3 items give 3.
        return if (imageUrls.size == 0) 1 else imageUrls.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
