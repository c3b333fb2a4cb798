/*
 * Shows a limited recommendations list with a see-all button on the search results screen, and
 * opens RecommendationsActivity with the ids of all listed items when the user asks for more. The
 * view-more and see-all paths both collect ids from the adapter and build the intent through
 * createRecommendationActivityIntent. They log a view-all analytics event only when search
 * criteria exist. onCreate sets the origin that is carried in that intent. The companion factories
 * pack the listing type, list name, criteria and optional title ids into the fragment arguments.
 */
package com.dormefen.android.apps.ui.recommendations

import android.content.Intent
import android.os.Bundle
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.GuruActivity

class RecommendationsForSrpFragment : RecommendationsFragment() {

    override fun showLimitedRecommendation(): Boolean {
        return true
    }

    override fun seeAllButtonVisible(): Boolean {
        return true
    }

    override fun getFragmentLayoutRes(): Int =
        R.layout.fragment_recommendations_srp

    /**
     * Opens recommendations at the view-more slot. Nothing is opened or logged when there are no
     * items or when the position is 0 or less. For example, ids [5, 9] with position 3 start the
     * activity at 3.
     */
    override fun onViewMoreClicked() {
        val itemIds = getAdapter().getAllSearchResultItems().map {
            it.id.toLong()
        }
        val viewMorePosition = getAdapter().getViewMorePosition()
        if (itemIds.isNotEmpty() && viewMorePosition > 0) {
            sendAnalyticsViewAllRecommendationsEvent()
            startActivity(createRecommendationActivityIntent(itemIds, viewMorePosition))
        }
    }

    /**
     * Opens recommendations from the top (position 0) with the id of every adapter item, and an
     * empty adapter does nothing. Here the activity starts before the event is sent, which is the
     * reverse of the order in onViewMoreClicked.
     */
    override fun seeAllButtonClicked() {
        val itemIds = getAdapter().getAllSearchResultItems().map {
            it.id.toLong()
        }
        if (itemIds.isNotEmpty()) {
            startActivity(createRecommendationActivityIntent(itemIds, 0))
            sendAnalyticsViewAllRecommendationsEvent()
        }
    }

    private fun sendAnalyticsViewAllRecommendationsEvent() {
        // configUtil is null when the host is not a GuruActivity, and it is passed to the builder
        // as it is. The event is skipped entirely when there are no search criteria.
        val configUtil = (activity as? GuruActivity)?.remoteConfigUtil
        val criteria = searchCriteria

        if (criteria != null) {
            AnalyticsEventBuilder(configUtil)
                .withTrackableContext(baseActivity.trackableContext)
                .sendZeroSearchResultViewAllRecommendations(context, criteria)
        }
    }

    /**
     * origin defaults to the fragment's current origin, read when the call is made. requireContext
     * throws if the fragment is not attached, so call this only while attached, as the click
     * handlers do.
     */
    private fun createRecommendationActivityIntent(
        itemIds: List<Long>,
        recommendationWidgetStartPosition: Int,
        origin: String? = this.origin
    ): Intent {
        val context = requireContext()
        val recommendationIds = RecommendationsIdsList(itemIds)
        return RecommendationsActivity.newIntent(context, recommendationIds, listingType, recommendationWidgetStartPosition, origin)
    }

    override fun getDefaultTitleRes(): Int =
        R.string.recommendation_title_for_returning_user

    /**
     * 0 is not a valid resource id, so no default subtitle resource is given.
     */
    override fun getDefaultSubTitleRes(): Int =
        0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The origin comes from a string resource, and the elvis fallback is stored when context
        // is null.
        origin = context?.getString(R.string.recommendation_zsr_origin) ?: ""
    }

    companion object {
        @JvmStatic
        fun newInstance(
            listingType: SearchCriteria.ListingType,
            listName: String,
            searchCriteria: SearchCriteria?,
            titleRes: Int,
            subtitleRes: Int
        ): RecommendationsForSrpFragment {
            val fragment = RecommendationsForSrpFragment()
            val args = Bundle()
            // The listing type is stored by ordinal, so the reader must map it back by enum order.
            // Reordering the ListingType constants would change what saved arguments mean.
            args.putInt(EXTRA_LISTING_TYPE, listingType.ordinal)
            args.putString(EXTRA_LIST_NAME, listName)
            args.putParcelable(EXTRA_SEARCH_CRITERIA, searchCriteria)
            args.putInt(EXTRA_WIDGET_TITLE_ID, titleRes)
            args.putInt(EXTRA_WIDGET_SUBTITLE_ID, subtitleRes)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(listingType: SearchCriteria.ListingType, listName: String, searchCriteria: SearchCriteria?): RecommendationsForSrpFragment {
            val fragment = RecommendationsForSrpFragment()
            val args = Bundle()
            args.putInt(EXTRA_LISTING_TYPE, listingType.ordinal)
            args.putString(EXTRA_LIST_NAME, listName)
            args.putParcelable(EXTRA_SEARCH_CRITERIA, searchCriteria)
            fragment.arguments = args
            return fragment
        }
    }
}
