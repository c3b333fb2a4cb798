/*
 * Feeds a ViewPager with one page per media item of a listing, or a single placeholder page when
 * the listing has none. Each page is inflated fresh in instantiateItem, filled according to its
 * media type, attached to the container and then returned as its own key. That is why
 * isViewFromObject compares the view with the key directly and destroyItem simply removes it.
 * Tapping a page opens the gallery at that page's index.
 */
package com.dormefen.android.apps.feature.listing

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.getProjectListingMedia
import com.dormefen.android.apps.feature.gallery.GalleryActivity
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.widget.ClickableImageView
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Listing.MediaType

class PhotoViewPagerAdapter(private val listing: Listing, val animUtils: AnimUtils) : PagerAdapter() {

    /**
     * Computed once at construction and used both for the page count and for the per-page media
     * lookup.
     */
    private val imageUrls = listing.getProjectListingMedia()

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    // Always show at least one page (the placeholder) when there is no media
    override fun getCount() = if (imageUrls.size == 0) 1 else imageUrls.size

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.photo_slider_fragment, viewGroup, false)
        if (imageUrls.isNotEmpty()) {
            // The position here is below imageUrls.size, because getCount returns that size
            // whenever media exists; three items give pages 0 to 2.
            val media = imageUrls.elementAt(position)
            when (media.mediaClass) {
                MediaType.IMAGE, MediaType.FLOOR_PLAN -> {
                    // Still images and floor plans hide the play overlay and load the media URL,
                    // passing the placeholder drawable to fadeInImage.
                    view.findViewById<ImageView>(R.id.play).visibility = View.GONE
                    animUtils.fadeInImage(
                        view.context,
                        view.findViewById<ClickableImageView>(R.id.original_image),
                        media.url,
                        R.drawable.image_placeholder,
                        true, true
                    )
                }
                else -> {
                    // Every other media type gets a black backdrop behind the overlay icon instead
                    // of a loaded image.
                    view.findViewById<ClickableImageView>(R.id.original_image)
                        .setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.black))
                    view.findViewById<ImageView>(R.id.play).run {
                        visibility = View.VISIBLE
                        // VIDEO gets the play icon, and any remaining non-image type gets the 360
                        // icon.
                        val drawable = if (media.mediaClass == MediaType.VIDEO) {
                            ContextCompat.getDrawable(view.context, R.drawable.ic_play_circle_outline_black_48dp)
                        } else {
                            ContextCompat.getDrawable(view.context, R.drawable.ic_360_black_48dp)
                        }
                        // getDrawable can return null, and then the overlay keeps the drawable
                        // from the layout; otherwise the icon is tinted white to stand out on the
                        // black backdrop.
                        drawable?.let {
                            DrawableCompat.setTint(it, Color.WHITE)
                            setImageDrawable(it)
                        }
                    }
                }
            }
        } else {
            // The placeholder page has no media to load, so it only gets the placeholder as its
            // background.
            view.findViewById<ClickableImageView>(R.id.original_image)
                .setBackgroundResource(R.drawable.image_placeholder)
        }
        // The click re-reads the listing's media instead of using imageUrls, so tapping the
        // placeholder page opens nothing.
        view.setOnClickListener { clicked ->
            if (!listing.getProjectListingMedia().isNullOrEmpty()) {
                GalleryActivity.startActivity(clicked.context, listing, position)
            }
        }
        viewGroup.addView(view, 0)
        // The returned view is the key that the pager later hands to isViewFromObject and
        // destroyItem.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
