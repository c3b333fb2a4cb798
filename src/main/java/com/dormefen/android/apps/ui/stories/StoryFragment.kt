/*
 * Shows today's recommended stories in a grid and opens a full-screen viewer when one is tapped.
 * Dependencies are injected in onAttach, and the view model is then built lazily through
 * vmFactory. onViewCreated creates an empty adapter and registers the observer. Each onResume asks
 * the view model to fetch stories for the current time, and the observer preloads their images and
 * refills the adapter. A click reads the view model's current list and hands it to
 * FullScreenStoryActivity.
 */
package com.dormefen.android.apps.ui.stories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.eldelor.android.stories.utils.StoryUtils
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.widget.GridSpacingItemDecoration
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.apps.features.story.StoryViewModel
import com.obrolio.android.core.entity.Story
import com.obrolio.android.core.ext.allImagesMedia
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StoryFragment : BaseFragment(), StoryAdapter.OnClickListener {

    private lateinit var adapter: StoryAdapter

    @Inject
    lateinit var remoteConfigUtil: RemoteConfigUtil

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    private val viewModel : StoryViewModel by viewModels {
        vmFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts with an empty list and is filled only by the todayStories observer.
        adapter = StoryAdapter(this, baseActivity.animUtils, arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.stories_recycler_view).apply {
            val spacing = resources.getDimensionPixelSize(R.dimen.margin)
            addItemDecoration(GridSpacingItemDecoration(spacing, 0))
            // The qualifier is needed because inside apply a bare `adapter` means the
            // RecyclerView's own property.
            adapter = this@StoryFragment.adapter
        }

        requireView().findViewById<View>(R.id.labelNew).apply {
            // The label's visibility is set from remote config once, each time the view is
            // created.
            visibility = if (AppUtils.shouldShowStoriesNewLabel(remoteConfigUtil)){
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so the list follows the current time; results arrive through
        // the todayStories observer.
        viewModel.fetchStoryRecommendationsForToday(System.currentTimeMillis())
    }

    override fun onStoryClicked(position: Int, story: Story) {
        // If the view model holds no list yet, a click does nothing: no event is sent and no
        // activity starts.
        viewModel.todayStories.value?.let {
            AnalyticsEventBuilder(remoteConfigUtil)
                .withTrackableContext(baseActivity.trackableContext)
                .withListing(story.listing)
                .sendStoriesEvent(context, "launchStories", -1)

            // The viewer gets a new ArrayList of the whole list plus the tapped position.
            startActivity(
                FullScreenStoryActivity.newIntent(
                    requireContext(),
                    ArrayList(it),
                    position
                )
            )
        }
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // requireView inside the callback has a view to return.
        viewModel.todayStories.observe(viewLifecycleOwner) {
            val view = requireView().findViewById<View>(R.id.container)
            // An empty list hides the container and leaves the adapter's previous items in place.
            view.isVisible = it.isNotEmpty()
            if (it.isNotEmpty()) {
                preloadStories(it)
                adapter.clearItems()
                adapter.submitList(it)
            }

        }
    }

    private fun preloadStories(stories: List<Story>?) {
        // Caps how many images are preloaded per story; a non-positive page count falls back to
        // 12, so a story with 20 images then preloads only its first 12 URLs.
        var noOfImagesToBePreLoaded =
            AppUtils.storiesPageCount(requireContext(), remoteConfigUtil)
        if (noOfImagesToBePreLoaded <= 0) noOfImagesToBePreLoaded = 12

        stories?.let {
            for (story in it)
                StoryUtils.preLoadImages(
                    requireContext().applicationContext,
                    story.listing.allImagesMedia().take(noOfImagesToBePreLoaded).map { it.url })
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so vmFactory and remoteConfigUtil are set before
        // any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {

        fun newInstance(): StoryFragment {
            return StoryFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
