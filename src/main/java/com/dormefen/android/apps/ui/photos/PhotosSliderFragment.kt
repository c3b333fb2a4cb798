/*
 * Shows a listing's photos, videos and tours as swipeable pages and opens a full-screen viewer
 * when one is tapped. The outer fragment takes the listing from a parent DetailsProvider and
 * copies its id, type code and media list. It gives the pager an adapter that knows only the page
 * count. Each PagerFragment reads its item from the parent through PhotosSliderInteractionListener
 * by page index, so the parent's fields must be filled before pages are created. Taps notify the
 * parent, which sends an add-to-cart analytics event, and then start the viewer activity.
 */
package com.dormefen.android.apps.ui.photos

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.ECommerceEventBuilder
import com.dormefen.android.apps.config.RemoteConfigConstants
import com.dormefen.android.apps.models.IDeveloperProjectDetails
import com.dormefen.android.apps.models.IMediaContent
import com.dormefen.android.apps.models.ImageProvider
import com.dormefen.android.apps.models.ListingDetailItem
import com.dormefen.android.apps.models.ListingSummaryProvider
import com.dormefen.android.apps.ui.details.DetailsProvider
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.util.FragmentUtils
import com.dormefen.android.apps.widget.ClickableImageView
import com.dormefen.android.apps.widget.ViewPager
import com.dormefen.android.apps.widget.ViewPagerParallaxTransformer

class PhotosSliderFragment<T> : BaseFragment(), PhotosSliderInteractionListener
    where T : ImageProvider, T: ListingSummaryProvider {

    private lateinit var viewPager: ViewPager
    override var mediaContents: ArrayList<IMediaContent>? = null
        private set
    override var listingTypeCode: String? = null
        private set
    override var listingId: String? = null
        private set
    private lateinit var detailsProvider: DetailsProvider<T>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException when no parent DetailsProvider is found, so the fragment
        // cannot be attached without one.
        detailsProvider = FragmentUtils.getParent(this, DetailsProvider::class.java) as DetailsProvider<T>?
                ?: throw IllegalStateException("Parent must implement " + "javaClass")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout's root is cast to ViewPager and returned as the whole fragment view.
        viewPager = inflater.inflate(
                R.layout.photos_slider_fragment, container, false) as ViewPager
        viewPager.run {
            offscreenPageLimit = 2
            setPageTransformer(false, ViewPagerParallaxTransformer())
        }
        return viewPager
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When details is null the three fields stay null, so the adapter reports zero pages.
        detailsProvider.details?.let {
            val summary = it as ListingSummaryProvider
            this.listingId = summary.id
            this.listingTypeCode = summary.listingTypeCode
            // Copies the media into a new ArrayList, the type the listener exposes and
            // buildArguments puts into a Bundle.
            this.mediaContents = it.mediaContents.toCollection(ArrayList<IMediaContent>())
        }

        // Set after the fields above, because each page reads mediaContents from this fragment
        // when it builds its view.
        viewPager.adapter = PhotosPagerAdapter(childFragmentManager, mediaContents)
    }

    // Called by a page when its media is tapped, and does nothing if details is null.
    override fun onMediaClicked() {
    (detailsProvider.details as? T)?. let {
        sendECommerceAddToCart(it)
        }
    }

    // Builds the event from the base activity's tracking context, experiment map and session, and
    // sends nothing when there is no base activity.
    private fun sendECommerceAddToCart(provider: T) {
        getBaseActivity()?.let { activity ->

            val eCommerceEvent = ECommerceEventBuilder(activity, activity.trackableContext,
                    RemoteConfigConstants.getExperimentMap(activity.remoteConfigUtil),
                    activity.sessionHandler)

            var isNewProject = false

            // Only these two detail types add listing data and a new-project flag; any other
            // provider sends the event with isNewProject false.
            when (provider) {
                is ListingDetailItem -> {
                    eCommerceEvent.withListing(provider)
                    isNewProject = provider.isNewProject
                }
                is IDeveloperProjectDetails -> {
                    eCommerceEvent.withListing(provider)
                    isNewProject = provider.isNewProject
                }
            }

            val summaryProvider = provider as ListingSummaryProvider
            eCommerceEvent.sendAddToCart(activity, summaryProvider.id,
                    "Photo Gallery Full Screen", isNewProject)
        }
    }

    // The behavior flag is passed as the literal 1, which the WrongConstant suppression allows.
    @SuppressLint("WrongConstant")
    private class PhotosPagerAdapter(fm: FragmentManager, val mediaContents: ArrayList<out IMediaContent>?) : FragmentStatePagerAdapter(fm, 1) {

        override fun getCount(): Int = mediaContents?.size ?: 0

        /**
         * Pages get only their index, and the content comes from the parent when each page's view
         * is created.
         */
        override fun getItem(position: Int): PagerFragment = PagerFragment.newInstance(position)
    }

    class PagerFragment : BaseFragment() {

        private var photosSliderListener: PhotosSliderInteractionListener? = null
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val rootView = inflater.inflate(R.layout.photo_slider_fragment, container, false)

            // If the parent is not a listener or has no media list, mediaContent stays null and
            // the page is left as inflated.
            photosSliderListener = (parentFragment as? PhotosSliderInteractionListener)
            var mediaContent: IMediaContent? = null
            photosSliderListener?.let {
                var currentPage = 0
                // A missing arguments bundle falls back to page 0.
                arguments?.let { currentPage = it.getInt("currentPage") }
                mediaContent = it.mediaContents?.get(currentPage)
            }

            mediaContent?.let {
                // Images load into the view, videos and tours show a play or 360 icon, and other
                // types get no content or click handler.
                when (it.type) {
                    IMediaContent.Type.IMAGE -> showMediaImage(rootView, it)
                    IMediaContent.Type.VIDEO,
                    IMediaContent.Type.TOUR -> showMediaOthers(rootView, it)
                    else -> {
                        // Do nothing
                    }
                }
            }

            return rootView
        }

        private fun showMediaOthers(view: View, mediaContent: IMediaContent) {
            view.findViewById<ClickableImageView>(R.id.original_image).background = null
            view.findViewById<ImageView>(R.id.play).visibility = View.VISIBLE
            context?.let {
                view.setBackgroundColor(ContextCompat.getColor(it, android.R.color.black))
                // The icon is wrapped with DrawableCompat so setTint can color it white.
                val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(it,
                        when (mediaContent.type) {
                            IMediaContent.Type.VIDEO -> R.drawable.ic_play_circle_outline_black_48dp
                            else -> R.drawable.ic_360_black_48dp
                        }
                )!!)
                DrawableCompat.setTint(drawable, Color.WHITE)
                view.findViewById<ImageView>(R.id.play).setImageDrawable(drawable)
            }

            // Tapping a video or tour opens MediaPlayerActivity with the item's content.
            view.findViewById<ClickableImageView>(R.id.original_image).setOnClickListener {
                startMediaPlayerActivity(mediaContent)
            }
        }

        private fun showMediaImage(view: View, mediaContent: IMediaContent) {
            getBaseActivity()?.let {
                it.getAnimUtils()?.fadeInImage(
                        getBaseActivity(),
                        view.findViewById<ClickableImageView>(R.id.original_image),
                        mediaContent.content,
                        true,
                        true)
            }
            view.findViewById<ClickableImageView>(R.id.original_image)
                    .setOnClickListener { startShowcaseImagePagerActivity(buildArguments() ?: return@setOnClickListener) }
        }

        private fun startShowcaseImagePagerActivity(bundle: Bundle) {
            getBaseActivity()?.let {
                // Notifies the parent before starting the viewer, as startMediaPlayerActivity also
                // does.
                photosSliderListener?.onMediaClicked()
                val intent = Intent(it, ShowcaseImagePagerActivity::class.java)
                intent.putExtras(bundle)
                it.startActivityWithNoTransition(intent)
            }
        }

        private fun startMediaPlayerActivity(mediaContent: IMediaContent) {
            getBaseActivity()?.let {
                photosSliderListener?.onMediaClicked()
                val intent = Intent(it, MediaPlayerActivity::class.java)
                intent.putExtra(MediaPlayerActivity.EXTRA_MEDIA, mediaContent.content)
                it.startActivity(intent)
            }
        }

        /**
         * Passes the whole media list plus this page's index, so tapping page 3 opens the viewer
         * at index 3 of the same list.
         */
        private fun buildArguments(): Bundle? {
            return photosSliderListener?.run {
                Bundle().also {
                    it.putParcelableArrayList("imageUrls", mediaContents)
                    it.putInt("currentPage", arguments?.getInt("currentPage") ?: 0)
                    it.putString(ShowcaseImagePagerActivity.EXTRA_LISTING_TYPE_CODE, listingTypeCode)
                    it.putString(ShowcaseImagePagerActivity.EXTRA_LISTING_ID, listingId)
                }
            }
        }

        companion object {

            /**
             * The "currentPage" key must match the reads in onCreateView and buildArguments.
             */
            fun newInstance(page: Int): PagerFragment {
                val bundle = Bundle()
                bundle.putInt("currentPage", page)
                val fragment = PagerFragment()
                fragment.arguments = bundle
                return fragment
            }
        }
    }

}
