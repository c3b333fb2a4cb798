/*
 * Shows a listing's media full screen in a pager, with a strip of thumbnails, one tab per media
 * category and an info overlay that hides itself after five seconds without touches. onCreate
 * reads the listing from the intent and closes at once if there is no media. Otherwise it wires
 * the buttons, tabs and thumbnail strip so that each page change updates them through
 * onPageSelected callbacks. What the overlay shows depends on the shared showInfo flag and the
 * current orientation; updateViewState, toggleViewState and hideInfoAfter5s change that flag and
 * restart the hide timer.
 */
package com.dormefen.android.apps.feature.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.extensions.getArea
import com.dormefen.android.apps.extensions.getGalleryMediaCount
import com.dormefen.android.apps.extensions.getProjectListingMedia
import com.dormefen.android.apps.extensions.onPageSelected
import com.dormefen.android.apps.extensions.onTabSelected
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryFullscreenAdapter
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.SpaceDecorator
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Media
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_project_listing_gallery.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GalleryActivity : GuruActivity(), OnViewChangeListener {

	companion object {
		private val EXTRA_LISTING = GalleryActivity::class.java.name + ".EXTRA_LISTING"
		val EXTRA_MEDIA_POSITION = GalleryActivity::class.java.name + ".EXTRA_MEDIA_POSITION"
		val EXTRA_URL = GalleryActivity::class.java.name + ".EXTRA_MEDIA"

		/**
		 * The listing travels as a parcelable extra that onCreate reads with !!, so a launch
		 * without it throws.
		 */
		fun startActivity(
			context: Context,
			listing: Listing,
			mediaPosition: Int
		) {
			val intent = Intent(context, GalleryActivity::class.java)
			intent.putExtra(EXTRA_LISTING, listing)
			intent.putExtra(EXTRA_MEDIA_POSITION, mediaPosition)
			context.startActivity(intent)
		}
	}

	private lateinit var listing: Listing
	private lateinit var indicatorAdapter: GalleryIndicatorAdapter
	private lateinit var itemAdapter: GalleryFullscreenAdapter
	private lateinit var listingMedia: List<Media>

	/**
	 * Starts true so the overlay is visible on open and onCreate can arm the hide timer.
	 */
	private var showInfo = true

	@Inject
	lateinit var analytics: Analytics

	@Inject
	lateinit var eventBuilder: AnalyticsEventBuilder

	/**
	 * One count per category, zeros included, in the same order as the plural labels in
	 * setupLabels.
	 */
	private lateinit var listingMediaCount: List<Int>
	var hideInfoJob: Job? = null

	@SuppressLint("ClickableViewAccessibility")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_project_listing_gallery)

		listing = intent.getParcelableExtra(EXTRA_LISTING)!!
		// The open event is tracked before the empty check, so a listing with no media still
		// records an open and, in onDestroy, a close.
		analytics.trackGalleryOpenEvent(Origin.LISTING_DETAIL, listing)
		listingMedia = listing.getProjectListingMedia().toList()
		if (listingMedia.isEmpty()) {
			finish()
			return
		}

		// Not bounds-checked; populateInfo indexes listingMedia with this value directly.
		val mediaPosition = intent.getIntExtra(EXTRA_MEDIA_POSITION, 0)
		setupToolbar()
		setupSwipeButtons(listingMedia, mediaPosition)
		setupEventBuilder()
		populateInfo(listingMedia, mediaPosition)
		// The title is first set for page 0, not mediaPosition; later pages get their title from
		// the page-selected listener added in setupSlide.
		updateInfo(listingMedia, 0)
		// Order matters: setupSlide's page listener uses the tabs built by setupLabels and writes
		// to the indicatorAdapter created by setupIndicator.
		setupLabels()
		setupIndicator(listingMedia)
		setupSlide(listingMedia, mediaPosition)
		galleryTvHeadLine.visibility = if (orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
		galleryLayoutInfo.visibility =
				if (orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
		galleryGroupFooter.visibility =
				if (orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE

		// Arms the first hide while showInfo is still true.
		hideInfoAfter5s()

		// Each listener returns false so the touch still reaches the view's own handling; it only
		// restarts the timer. Only direct children of the root get one.
		galleryRootView.children.forEach { view->
			view.setOnTouchListener{ v, motionEvent ->
				hideInfoAfter5s()
				false
			}
		}

		// Runs after setupLabels, because only tabs that already exist get a listener.
		for (i in 0 until galleryIndicatorLabels.tabCount){
			galleryIndicatorLabels.getTabAt(i)?.view?.setOnTouchListener { view, motionEvent ->
				hideInfoAfter5s()
				false
			}
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onDestroy() {
		// Sends the matching hide event for the show event sent in setupEventBuilder, then the
		// close event.
		sendGalleryEvent(false)
		analytics.trackGalleryCloseEvent(Origin.LISTING_DETAIL, listing)
		super.onDestroy()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Unlike onCreate, this visibility also respects showInfo, so a hidden overlay stays
		// hidden after rotation.
		galleryTvHeadLine.visibility =
				if (orientation == Configuration.ORIENTATION_PORTRAIT && showInfo) View.VISIBLE else View.GONE
		listingMedia.getOrNull(galleryViewPager.currentItem)?.let { updateInfoVisibility(it) }
		galleryGroupFooter.visibility =
				if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && showInfo) View.VISIBLE else View.GONE
	}

	private fun setupToolbar() {
		setSupportActionBar(galleryToolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setHomeAsUpIndicator(R.drawable.ic_back_white)
			setDisplayShowTitleEnabled(true)
		}
	}

	private fun setupSwipeButtons(
		listingMedia: List<Media>,
		mediaPosition: Int
	) {
		galleryBtnLeft.setOnClickListener {
			galleryViewPager.currentItem = galleryViewPager.currentItem - 1
		}
		galleryBtnRight.setOnClickListener {
			galleryViewPager.currentItem = galleryViewPager.currentItem + 1
		}
		updateButtonsState(mediaPosition, listingMedia.size)
		galleryViewPager.onPageSelected { position -> updateButtonsState(position, listingMedia.size) }
	}

	private fun updateButtonsState(
		position: Int,
		totalCount: Int
	) {
		// With 3 items at position 2, left is enabled and right is disabled; with a single item
		// both are disabled.
		galleryBtnLeft.isEnabled = position > 0
		galleryBtnRight.isEnabled = position < totalCount - 1
	}

	private fun setupEventBuilder() {
		// The listing must be set on the builder before the first gallery event is sent.
		eventBuilder.withListing(listing)
		sendGalleryEvent(true)
	}

	private fun populateInfo(listingMedia: List<Media>, mediaPosition: Int) {
		if (listing.isDeveloperProject) {
			//use the selected unit type's details, or the first unit type's
			val unitType = listing.unitTypes.find {
				it.unitTypeId == listing.selectedUnitTypeId
			} ?: listing.unitTypes.first()
			galleryTvBeds.text = unitType.bedroom.toString()
			galleryTvBaths.text = unitType.bathroom.toString()
			galleryTvArea.text = unitType.minFloorArea
			setCaption(unitType.name)
			updateInfoVisibility(listingMedia[mediaPosition])
			// For developer projects the info panel changes per page, because updateInfoVisibility
			// shows it only on floor plans.
			galleryViewPager.onPageSelected { position -> updateInfoVisibility(listingMedia[position]) }
		} else {
			//use the listing's own details
			galleryTvBeds.text = (listing.bedsCount ?: 0).toString()
			galleryTvBaths.text = (listing.bathsCount ?: 0).toString()
			galleryTvArea.text = listing.getArea(this, true)
			setCaption(listingMedia[mediaPosition].caption)
			galleryViewPager.onPageSelected { position -> setCaption(listingMedia[position].caption) }
		}
	}

	private fun updateInfoVisibility(media: Media) {
		// Deferred with post, so the visibility is applied on a later pass of the view's message
		// queue. Example: a developer project on an image page in portrait gives GONE, and the
		// same project on a floor plan with showInfo true gives VISIBLE.
		galleryLayoutInfo.post {
			galleryLayoutInfo.visibility =
					if (listing.isDeveloperProject && media.mediaClass != Listing.MediaType.FLOOR_PLAN
						|| orientation != Configuration.ORIENTATION_PORTRAIT
						|| !showInfo
					) View.GONE else View.VISIBLE
		}
	}

	private fun setCaption(caption: String?) {
		galleryTvCaption.text = caption
		// The bullet separator appears only when there is caption text for it to separate.
		galleryDecorator3.text = if (caption.isNullOrEmpty()) null else getString(R.string.bullet)
	}

	private fun setupSlide(listingMedia: List<Media>, mediaPosition: Int) {
		itemAdapter = GalleryFullscreenAdapter(supportFragmentManager, listingMedia)
		galleryViewPager.adapter = itemAdapter
		// Keeps the category tab, thumbnail selection and scroll, title and swipe lock in step
		// with the pager. Swiping is locked on pages that are not images or floor plans.
		galleryViewPager.onPageSelected { position ->
			galleryIndicatorLabels.getTabAt(getLabelPosition(position))?.select()
			indicatorAdapter.selectedPosition = position
			galleryRvIndicator.layoutManager?.scrollToPosition(position)
			updateInfo(listingMedia, position)
			galleryViewPager.swipeLocked = !listingMedia[position].isImage
		}
		galleryViewPager.currentItem = mediaPosition
	}

	private fun updateInfo(listingMedia: List<Media>, position: Int) {
		galleryTvHeadLine.text = listing.localizedTitle
		// Position 2 of 5 media gives "3/5".
		title = "${position + 1}/${listingMedia.size}"
	}

	private fun setupLabels() {
		listingMediaCount = listing.getGalleryMediaCount()
		val labels = listOf(
			R.plurals.label_gallery_photo,
			R.plurals.label_gallery_floorplan,
			R.plurals.label_gallery_video,
			R.plurals.label_gallery_virtual_tour
		)
		// Drops empty categories, so tab indices count only non-zero categories. labels[index]
		// requires at most four counts.
		val labelsMap = listingMediaCount.mapIndexed { index, count -> count to labels[index] }.filter { it.first != 0 }
		labelsMap.forEach {
			val label = resources.getQuantityString(it.second, it.first, it.first)
			galleryIndicatorLabels.addTab(galleryIndicatorLabels.newTab().setText(label))
		}
		galleryIndicatorLabels.onTabSelected { tab ->
			val start = labelsMap.subList(0, tab.position).map { it.first }.fold(0) { acc, i -> acc + i }
			val end = start + labelsMap[tab.position].first - 1
			if (galleryViewPager.currentItem !in start..end) galleryViewPager.currentItem = start
		}
	}

	private fun setupIndicator(listingMedia: List<Media>) {
		indicatorAdapter = GalleryIndicatorAdapter(listingMedia, AnimUtils()) { position ->
			galleryViewPager.currentItem = position
		}
		// Zero cache size makes off-screen thumbnails rebind when they scroll back into view.
		galleryRvIndicator.setItemViewCacheSize(0)
		galleryRvIndicator.adapter = indicatorAdapter
		// Guards against stacking a second spacing decoration if this runs again on the same view.
		if (galleryRvIndicator.itemDecorationCount == 0)
			galleryRvIndicator.addItemDecoration(SpaceDecorator(resources.getDimensionPixelSize(R.dimen.spacing_normal)))
	}

	private fun sendGalleryEvent(show: Boolean) =
			eventBuilder.sendGalleryEvent(this, listing.id.toString(), listing.typeCode, show)

	// index of the label tab whose media range contains the given page
	private fun getLabelPosition(position: Int): Int {
		// Running totals over non-zero counts. With counts 5, 2, 0 and 1, page 6 passes the totals
		// 5 and 7 and returns 1, and page 7 returns 2. A page beyond the total falls back to 0.
		var labelPosition = 0
		val labelsMap = listingMediaCount.filter { it != 0 }
		labelsMap.forEachIndexed { index, i ->
			labelPosition += i
			if (position < labelPosition) return index
		}
		return 0
	}

	/**
	 * Read on each use instead of cached, so it reflects the configuration at call time.
	 */
	private val orientation get() = getOriginalResource().configuration.orientation

	/**
	 * The gallery only allows swiping left/right on images, videos and 360 do not
	 */
	private val Media.isImage: Boolean
		get() = mediaClass == Listing.MediaType.IMAGE || mediaClass == Listing.MediaType.FLOOR_PLAN

	/**
	 * Changes views only when the flag actually changes, but always re-arms the timer. The timer
	 * itself calls this with false, and that call launches no new job.
	 */
	override fun updateViewState(showInfo: Boolean) {
		if (showInfo != this.showInfo) {
			this.showInfo = showInfo
			val mediaPosition = galleryViewPager.currentItem
			updateInfoVisibility(listingMedia[mediaPosition])
			galleryTvHeadLine.visibility =
					if (orientation == Configuration.ORIENTATION_PORTRAIT && this.showInfo) View.VISIBLE else View.GONE
			galleryGroupFooter.visibility =
					if (orientation == Configuration.ORIENTATION_PORTRAIT && this.showInfo) View.VISIBLE else View.GONE
			galleryGroupButtons.visibility = if (this.showInfo) View.VISIBLE else View.GONE
			galleryToolbar.visibility = if (this.showInfo) View.VISIBLE else View.GONE
		}
		hideInfoAfter5s()
	}

	override fun toggleViewState() {
		// Flips unconditionally, unlike updateViewState. When this hides the overlay, the
		// following hideInfoAfter5s only cancels the pending job.
		showInfo = !showInfo
		val mediaPosition = galleryViewPager.currentItem
		updateInfoVisibility(listingMedia[mediaPosition])
		galleryTvHeadLine.visibility =
				if (orientation == Configuration.ORIENTATION_PORTRAIT && showInfo) View.VISIBLE else View.GONE
		galleryGroupFooter.visibility =
				if (orientation == Configuration.ORIENTATION_PORTRAIT && showInfo) View.VISIBLE else View.GONE
		galleryGroupButtons.visibility = if (showInfo) View.VISIBLE else View.GONE
		galleryToolbar.visibility = if (showInfo) View.VISIBLE else View.GONE
		hideInfoAfter5s()
	}

	private fun hideInfoAfter5s(){
		// Cancels any pending hide so that only one countdown runs at a time.
		if (hideInfoJob?.isActive == true){
			hideInfoJob?.cancel()
		}
		if (showInfo){
			// Launched in lifecycleScope, so a pending hide is cancelled when the activity is
			// destroyed.
			hideInfoJob = lifecycleScope.launch {
				delay(5000)
				updateViewState(false)
			}
		}

	}
}
