/*
 * Shows a list of stories full screen, one story per page of a swipeable pager, and moves between
 * stories either by swipe or by an animated fake drag. The launching intent carries the stories
 * and a start position. onCreate works out for each story which page to resume at, stores it in
 * the view model's progressState, then builds the pager. nextPageView and backPageView change
 * story by animating a fake drag. A page-change listener keeps currentStoryIndex in step and sends
 * an analytics event for the direction moved.
 */
package com.dormefen.android.apps.ui.stories

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.util.set
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider

import com.eldelor.android.stories.screen.PageChangeListener
import com.eldelor.android.stories.screen.PageViewOperator
import com.eldelor.android.stories.utils.CubeOutTransformer
import com.eldelor.android.stories.widgets.FixedViewPager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.LogUtils
import com.obrolio.android.apps.features.story.StoryViewModel
import com.obrolio.android.core.entity.Story
import com.obrolio.android.core.ext.allImagesMedia
import javax.inject.Inject
import kotlin.math.min

class FullScreenStoryActivity : GuruActivity(), PageViewOperator {

    companion object {
        @JvmField
        val TAG = FullScreenStoryActivity::class.java.name + ".EXTRA_STORIES"
        @JvmField
        val EXTRA_STORIES = FullScreenStoryActivity::class.java.name + ".EXTRA_STORIES"
        @JvmField
        val EXTRA_SELECTED_POS = FullScreenStoryActivity::class.java.name + ".EXTRA_SELECTED_POS"

        /**
         * Builds the launch intent. position is the story shown first, and origin goes under
         * GuruActivity's EXTRA_ORIGIN key, staying null when not given. Java callers get overloads
         * for the default arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            stories: ArrayList<Story>,
            position: Int = 0,
            origin: String? = null,
        ): Intent {
            return Intent(context, FullScreenStoryActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_STORIES, stories)
                .putExtra(EXTRA_SELECTED_POS, position)
                .putExtra(GuruActivity.EXTRA_ORIGIN, origin)
        }
    }

    private lateinit var pagerAdapter: FullScreenStoryPagerAdapter
    private lateinit var stories: List<Story>
    /**
     * Index of the shown story. onPageSelected compares it with the new position to tell the
     * direction before overwriting it, and currentFragment looks the page up by it.
     */
    private var currentStoryIndex = 0
    /**
     * Cap on pages shown per story. onCreate takes it from AppUtils.storiesPageCount and passes it
     * to the pager adapter.
     */
    private var maxPageCount = 0

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Created on first use, so vmFactory must be injected before then; a lateinit property read
     * too early throws.
     */
    val viewModel by lazy {
        ViewModelProvider(this, vmFactory).get(StoryViewModel::class.java)
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        setContentView(R.layout.activity_listing_stories)

        maxPageCount = AppUtils.storiesPageCount(this, remoteConfigUtil)
        // A zero or negative value from the config falls back to twelve pages per story.
        if (maxPageCount <= 0) {
            maxPageCount = 12
        }

        intent?.run {
            // A missing extra gives an empty list, and then the pager is not set up.
            stories = getParcelableArrayListExtra(EXTRA_STORIES) ?: emptyList()
            currentStoryIndex = this.getIntExtra(EXTRA_SELECTED_POS, 0)

            if (stories.isNotEmpty()) {
                // Each story resumes on the page after its last seen one, unless that was the last
                // page it can show, in which case it starts over. The last page is
                // min(maxPageCount, image count) - 1: with 12 pages allowed and 5 images it is 4,
                // so lastSeenIndex 4 gives 0 and lastSeenIndex 2 gives 3.
                stories.forEachIndexed { index, story ->
                    if (story.lastSeenIndex >= min(maxPageCount, story.listing.allImagesMedia().size) - 1) {
                        viewModel.progressState[index] = 0
                    } else {
                        viewModel.progressState[index] = story.lastSeenIndex + 1
                    }
                }
                setUpPager(stories)
            }
        }
    }

    override fun backPageView() {
        val viewPager = findViewById<FixedViewPager>(R.id.storiesViewPager)
        // On the first story there is nothing to go back to, so the call does nothing.
        if (viewPager.currentItem > 0) {
            // Errors from the drag are logged, not thrown, so a failed move leaves the screen
            // open.
            try {
                fakeDrag(false)
            } catch (e: Exception) {
                LogUtils.e(TAG, e.message)
            }
        }
    }

    override fun nextPageView() {
        val viewPager = findViewById<FixedViewPager>(R.id.storiesViewPager)
        val nextItem = viewPager.currentItem + 1
        // A null adapter counts as zero stories, which leads to finish.
        if (nextItem < (viewPager.adapter?.count ?: 0)) {
            try {
                fakeDrag(true)
            } catch (e: Exception) {
                LogUtils.e(TAG, e.message)
            }
        } else {
            // Moving past the last story closes the screen.
            finish()
        }
    }

    private fun setUpPager(stories: List<Story>) {
        pagerAdapter = FullScreenStoryPagerAdapter(supportFragmentManager, stories, maxPageCount)
        val viewPager = findViewById<FixedViewPager>(R.id.storiesViewPager)
        viewPager.adapter = pagerAdapter
        // Set after the adapter, so the pager opens on the story chosen in the intent.
        findViewById<FixedViewPager>(R.id.storiesViewPager).currentItem = currentStoryIndex

        // The true argument makes the pager draw its pages in reverse drawing order while the cube
        // transform runs.
        findViewById<FixedViewPager>(R.id.storiesViewPager).setPageTransformer(true, CubeOutTransformer())

        findViewById<FixedViewPager>(R.id.storiesViewPager).addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currentStoryIndex still holds the old page here, so a smaller position means a
                // move back. An equal position counts as a move to the next story.
                if (currentStoryIndex > position) {
                    trackViewPreviousStory(position)
                } else {
                    trackViewNextStory(position)
                }
                currentStoryIndex = position
            }

            override fun onPageScrollCanceled() {
                // A drag that ends without changing page hands control back to the current story
                // so it carries on.
                currentFragment()?.resumeCurrentStory()
            }
        })
    }

    /**
     * Uses currentStoryIndex, not the pager's currentItem, so it depends on onPageSelected having
     * updated the index.
     */
    private fun currentFragment(): FullScreenStoryFragment? {
        val viewPager = findViewById<FixedViewPager>(R.id.storiesViewPager)
        return pagerAdapter.findFragmentByPosition(viewPager, currentStoryIndex) as FullScreenStoryFragment
    }

    /**
     * Offset reached by the running fake drag. A non-zero value marks a drag under way; end and
     * cancel reset it to zero.
     */
    private var prevDragPosition = 0

    // Animates a fake drag across the pager width; forward drags use a negative offset
    private fun fakeDrag(isForward: Boolean) {
        // Ignores calls while an earlier drag holds a non-zero position, so taps made during the
        // animation do not stack drags.
        if (prevDragPosition == 0) {
            val viewPager = findViewById<FixedViewPager>(R.id.storiesViewPager)
            // beginFakeDrag returns false when the pager is already being dragged, and then no
            // animation starts.
            if (viewPager.beginFakeDrag()) {
                // Animates from 0 to the pager width over 400 ms, so one run moves a full page.
                ValueAnimator.ofInt(0, viewPager.width).apply {
                    duration = 400
                    interpolator = FastOutSlowInInterpolator()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(p0: Animator?) {
                            // do nothing
                        }

                        override fun onAnimationEnd(p0: Animator?) {
                            // Update listeners are removed before the drag ends, so no later frame
                            // calls fakeDragBy. Both end and cancel reset prevDragPosition so the
                            // next call can start.
                            removeAllUpdateListeners()
                            val innerViewPager = findViewById<FixedViewPager>(R.id.storiesViewPager)
                            if (innerViewPager.isFakeDragging) {
                                findViewById<FixedViewPager>(R.id.storiesViewPager).endFakeDrag()
                            }
                            prevDragPosition = 0
                        }

                        override fun onAnimationCancel(p0: Animator?) {
                            removeAllUpdateListeners()
                            val innerViewPager = findViewById<FixedViewPager>(R.id.storiesViewPager)
                            if (innerViewPager.isFakeDragging) {
                                findViewById<FixedViewPager>(R.id.storiesViewPager).endFakeDrag()
                            }
                            prevDragPosition = 0
                        }

                        override fun onAnimationStart(p0: Animator?) {
                            // do nothing
                        }
                    })
                    addUpdateListener { updatedAnimation ->
                        val innerViewPager = findViewById<FixedViewPager>(R.id.storiesViewPager)
                        if (innerViewPager.isFakeDragging) {
                            val currentDragPosition = updatedAnimation.animatedValue as Int

                            // Each frame drags by the change since the last frame, negated for
                            // forward moves so the pager heads to the next page. With a width of
                            // 1000 and frames at 0, 300, 700 and 1000, a forward drag moves by 0,
                            // -300, -400 and -300, adding up to -1000.
                            val offset = (currentDragPosition - prevDragPosition) * (if (isForward) -1 else 1)

                            prevDragPosition = currentDragPosition

                            innerViewPager.fakeDragBy(offset.toFloat())
                        }
                    }
                }.start()
            }
        }
    }

    /**
     * Sends a viewNextStory event for the story's listing. A position past the end sends nothing,
     * as does a negative one in trackViewPreviousStory below.
     */
    private fun trackViewNextStory(position: Int) {
        if (position >= stories.size) return
        val listing = stories[position].listing
        AnalyticsEventBuilder(remoteConfigUtil)
            .withListing(listing)
            .sendStoriesEvent(applicationContext, "viewNextStory", -1)
    }

    private fun trackViewPreviousStory(position: Int) {
        if (position < 0) return
        val listing = stories[position].listing
        AnalyticsEventBuilder(remoteConfigUtil)
            .withListing(listing)
            .sendStoriesEvent(applicationContext, "viewPreviousStory", -1)
    }
}
