/*
 * Pages through a Media list, giving each position a fragment chosen by media type: images and
 * floor plans open an image fragment, other file media open a video fragment, and the rest open a
 * web fragment. Every fragment receives only the media url.
 */
package com.dormefen.android.apps.feature.gallery.fullscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Media

class GalleryFullscreenAdapter(
        fm: FragmentManager,
        private val data: List<Media>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val media = data[position]
        return when (media.mediaClass) {
            Listing.MediaType.FLOOR_PLAN,
            Listing.MediaType.IMAGE -> GalleryImageFragment.newInstance(media.url)
            else -> if (media.isFile) {
                GalleryVideoFragment.newInstance(media.url)
            } else {
                GalleryWebFragment.newInstance(media.url)
            }
        }
    }

    override fun getCount() = data.size
}
