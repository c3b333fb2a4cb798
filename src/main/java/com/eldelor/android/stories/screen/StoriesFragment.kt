/*
 * Shows one user's stories as a run of images with a segmented progress bar, tap areas and
 * optional overlay views from subclasses. On view creation it restores the saved page for its
 * position, wires the touch listener and StoriesProgressView, adds overlays and loads the current
 * image with Glide. The progress view reports page changes through onNext, onPrev and onComplete,
 * which move pageCounter, save it in a companion SparseIntArray keyed by the fragment's position,
 * and reload the image. Leaving the first or last page is handed to the host through
 * PageViewOperator, and subclasses react through the open hook methods.
 */
package com.eldelor.android.stories.screen

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.eldelor.android.stories.R
import com.eldelor.android.stories.data.StoryInfo
import com.eldelor.android.stories.data.StoryUser
import com.eldelor.android.stories.utils.OnSwipeTouchListener
import com.eldelor.android.stories.widgets.StoriesProgressView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

open class StoriesFragment : Fragment(), StoriesProgressView.StoriesListener {

    companion object {
        const val EXTRA_STORY_USER = "EXTRA_STORY_USER"
        const val EXTRA_POSITION = "EXTRA_POSITION"

        /**
         * Milliseconds each segment runs (5000 ms is 5 s), passed to setAllStoryDuration in
         * initStoryView.
         */
        const val DEFAULT_IMAGE_STORY_TIME = 5000L

        /**
         * Held in the companion, so every instance shares it and it outlives any one fragment;
         * maps fragment position to last shown page index.
         */
        private val progressState = SparseIntArray()
    }

    /**
     * Key into progressState; 0 when there are no arguments.
     */
    protected val position by lazy {  arguments?.getInt(EXTRA_POSITION) ?: 0 }
    /**
     * Throws when the argument is missing, since null cannot be cast to the non-null StoryUser.
     */
    private val storyUser by lazy {  arguments?.getParcelable<StoryUser>(EXTRA_STORY_USER) as StoryUser}
    protected  val stories by lazy { storyUser.stories }

    /**
     * Index into stories of the page on screen; onPrev and onNext keep it within 0 until
     * stories.size.
     */
    protected var pageCounter = 0

    /**
     * Set at the first onResume and never reset; resumeCurrentStory does nothing before then.
     */
    private var onResumeCalled = false
    var pressTime = 0L
    /**
     * Press length in milliseconds above which ACTION_UP returns true; pressTime holds when the
     * press began.
     */
    var limit = 500L

    var pageViewOperator: PageViewOperator? = null

    private val storyImageLoadListener = object: RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide's default path.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            resource?.let {
                // Landscape images are shown whole, others fill the view: 1920x1080 gets
                // FIT_CENTER, 1080x1920 or a square gets CENTER_CROP.
                when {
                    it.intrinsicWidth > it.intrinsicHeight -> {
                        view!!.findViewById<AppCompatImageView>(R.id.storyDisplayImage).scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    else -> {
                        view!!.findViewById<AppCompatImageView>(R.id.storyDisplayImage).scaleType = ImageView.ScaleType.CENTER_CROP
                        view!!.findViewById<AppCompatImageView>(R.id.storyDisplayImage).adjustViewBounds = true
                    }
                }
            }
            // Returning false lets Glide still put the drawable into the ImageView.
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before updateStory so the saved page is loaded; a position never saved reads 0,
        // the first page.
        pageCounter = restorePosition()
        initStoryView()
        initOverlay()
        updateStory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement PageViewOperator; any other context makes this cast
        // throw ClassCastException.
        pageViewOperator = context as PageViewOperator?
    }

    override fun onResume() {
        super.onResume()
        onResumeCalled = true
        // Only valid image pages start the bar here; video pages and empty or out-of-range
        // counters skip it. Page 0 starts from the beginning, any other page re-reads its saved
        // index and starts at that segment.
        if(!isInvalidStory() && !stories[pageCounter].isVideo) {
            when {
                pageCounter == 0 -> {
                    view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.startStories()
                }
                else -> {
                    pageCounter = restorePosition()
                    view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.startStories(pageCounter)
                }
            }
            onStoryPageLoad(pageCounter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the progress bar while the fragment is not in the foreground.
        view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.abandon()
    }

    override fun onComplete() {
        // Called when the last segment finishes; the host decides what comes next.
        pageViewOperator?.nextPageView()
    }

    override fun onPrev() {
        // Ignored on the first page, so pageCounter never drops below 0; the new index is saved
        // before the image reloads.
        if (pageCounter - 1 < 0) return
        pageCounter--
        savePosition(pageCounter)
        updateStory()
        onPreviousPage(pageCounter)
    }

    override fun onNext() {
        // With 3 stories, pageCounter 2 gives 3 <= 3 and returns; pageCounter 1 advances to 2.
        if (stories.size <= pageCounter + 1) {
            return
        }
        pageCounter++
        savePosition(pageCounter)
        updateStory()
        onNextPage(pageCounter)
    }

    private fun isInvalidStory() = stories.isEmpty() || pageCounter >= stories.size

    /**
     * Hook run after every image load request in updateStory.
     */
    protected open fun updateStoryView() {

    }

    /**
     * A non-null view is placed full width just below the progress bar.
     */
    protected open fun onTopOverlayCreateView() : View? {
        return null
    }

    /**
     * A non-null view is pinned full width to the bottom of the layout.
     */
    protected open fun onBottomOverlayCreateView() : View? {
        return null
    }

    /**
     * Hook run from onResume after the bar starts on an image page.
     */
    protected open fun onStoryPageLoad(pageCounter: Int) {

    }

    /**
     * Hooks run after onNext or onPrev has saved and loaded the new page.
     */
    protected open fun onNextPage(pageCounter: Int) {

    }

    protected open fun onPreviousPage(pageCounter: Int) {

    }

    protected open fun onNextStory() {

    }

    protected open fun onPreviousStory() {

    }

    /**
     * Hook run on each touch-down, after the bar is paused.
     */
    protected open fun onPauseStory(pageCounter: Int) {

    }

    private fun updateStory() {
        // An out-of-range counter, such as a stale restored value, leaves the view unchanged.
        if(pageCounter >= stories.size) return
        view!!.findViewById<View>(R.id.storyDisplayImage).visibility = View.VISIBLE
        // with(this) ties the request to the fragment's lifecycle; dontAnimate shows the image
        // without a transition.
        Glide
            .with(this)
            .load(stories[pageCounter].url)
            .dontAnimate()
            .listener(storyImageLoadListener)
            .into(requireView().findViewById<ImageView>(R.id.storyDisplayImage))
        updateStoryView()
    }

    private fun initStoryView() {
        // One listener shared by both tap areas
        val touchListener = object: OnSwipeTouchListener(requireActivity()) {
            override fun onClick(v: View) {
                when {
                    // On the last page the host takes over; otherwise the progress view skips the
                    // segment, and pageCounter is changed only in onNext or onPrev.
                    v == view?.findViewById<View>(R.id.next) -> {
                        when {
                            pageCounter == stories.size - 1-> {
                                pageViewOperator?.nextPageView()
                            }
                            else -> {
                                view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.skip()
                            }
                        }
                    }
                    v == view?.findViewById<View>(R.id.previous) -> {
                        when {
                            // On the first page the host takes over; otherwise the progress view
                            // steps back a segment.
                            pageCounter == 0 -> {
                                pageViewOperator?.backPageView()
                            }
                            else -> {
                                view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.reverse()
                            }
                        }
                    }
                }
            }

            // Down pauses the bar for as long as the finger stays; up resumes it.
            override fun onTouchView(view: View, event: MotionEvent): Boolean {
                super.onTouchView(view, event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pressTime = System.currentTimeMillis()
                        pauseCurrentStory()
                        onPauseStory(pageCounter)
                        return false
                    }
                    MotionEvent.ACTION_UP -> {
                        resumeCurrentStory()
                        // A 700 ms press gives 500 < 700, so true; a 200 ms tap gives false.
                        return limit < System.currentTimeMillis() - pressTime
                    }
                }
                return false
            }
        }

        view!!.findViewById<View>(R.id.previous).setOnTouchListener(touchListener)
        view!!.findViewById<View>(R.id.next).setOnTouchListener(touchListener)

        // Passes the story count and position; -1 only when the fragment has no arguments bundle.
        view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.setStoriesCountDebug(stories.size, arguments?.getInt(EXTRA_POSITION) ?: -1)
        view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.setAllStoryDuration(DEFAULT_IMAGE_STORY_TIME)
        // Registers this fragment so the bar's onNext, onPrev and onComplete reach it.
        view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.setStoriesListener(this)

    }

    private fun initOverlay() {
        //Add Bottom Overlay
        val bottomOverlayView = onBottomOverlayCreateView()
        if(bottomOverlayView != null) {
            // MATCH_CONSTRAINT width with start and end tied to the parent spans the full width.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.endToEnd = ConstraintSet.PARENT_ID
            layoutParams.startToStart = ConstraintSet.PARENT_ID
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            bottomOverlayView.layoutParams = layoutParams
            view!!.findViewById<ConstraintLayout>(R.id.story_layout).addView(bottomOverlayView)
        }

        // Add Top Overlay
        val topOverlayView = onTopOverlayCreateView()
        if(topOverlayView != null) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.endToEnd = ConstraintSet.PARENT_ID
            layoutParams.startToStart = ConstraintSet.PARENT_ID
            // Anchored below the progress bar so the overlay never covers it.
            layoutParams.topToBottom =
                view!!.findViewById<StoriesProgressView>(R.id.storiesProgressView).id
            topOverlayView.layoutParams = layoutParams
            view!!.findViewById<ConstraintLayout>(R.id.story_layout).addView(topOverlayView)
        }
    }

    open fun savePosition(position: Int) {
        // this.position is the fragment's key; the parameter is the page index stored under it.
        progressState.put(this.position, position)
    }

    open fun restorePosition(): Int {
        // Positions never saved read 0, the SparseIntArray default.
        return progressState[position]
    }

    fun pauseCurrentStory() {
      view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.pause()
    }

    fun resumeCurrentStory() {
        // Touch-up events before the first onResume do not start the bar.
        if (onResumeCalled) {
            view?.findViewById<StoriesProgressView>(R.id.storiesProgressView)?.resume()
        }
    }

}
