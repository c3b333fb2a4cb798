/*
 * Shows a horizontal strip of listings similar to the ones the user last viewed in the selected
 * country. onAttach registers a one-shot observer on the activity lifecycle that builds the
 * adapter and calls refresh. refresh restarts a cursor loader over viewed listings, and
 * onLoadFinished passes up to five distinct listing ids to loadRecommendations, which fires one
 * similar-listings request per id. ResponseListener counts the replies, adds items of this
 * fragment's listing type to the adapter, and sends one impression event after the last reply. The
 * adapter is attached to the RecyclerView in onStart and detached in onStop; open hooks let
 * subclasses change layout, texts, the see-all button and limited mode.
 */
package com.dormefen.android.apps.ui.recommendations

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.ECommerceEventBuilder
import com.dormefen.android.apps.config.RemoteConfigConstants
import com.dormefen.android.apps.data.content.ListingViews
import com.dormefen.android.apps.http.ListingSearchRequest
import com.dormefen.android.apps.http.Response
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchResultItem
import com.dormefen.android.apps.models.SearchResultItems
import com.dormefen.android.apps.ui.BaseDetailsActivity
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.listings.SimilarPropertiesAdapter
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.widget.GridSpacingItemDecoration
import com.obrolio.android.analytics.RemoteConfigUtil

open class RecommendationsFragment : BaseFragment(), SimilarPropertiesAdapter.OnClickListener,
    LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Replaced in onCreate from the arguments; it picks which results are kept and is appended to
     * the request tag.
     */
    var listingType: SearchCriteria.ListingType = SearchCriteria.ListingType.sale
    /**
     * Set only in onCreate when arguments exist; read by both analytics events.
     */
    private lateinit var listName: String

    /**
     * String resource id set in onCreate and passed to getString in onViewCreated.
     */
    private var widgetTitleId = 0

    private var widgetSubtitleId = 0

    /**
     * True only when a non-zero subtitle resource id was resolved in onCreate.
     */
    private var showSubtitle = false

    /**
     * Filled from the arguments when criteria were supplied, with listingType applied on top.
     */
    var searchCriteria: SearchCriteria? = null
    /**
     * Taken from the arguments and passed on to the details screen when a listing is clicked.
     */
    var origin: String? = null
        set(origin) {
            field = origin
        }
    private lateinit var title: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var listContainer: ViewGroup
    private lateinit var seeAllButton: Button
    private lateinit var subtitle: TextView

    /**
     * Subclass hook run by the see-all button's click listener; does nothing here.
     */
    open fun seeAllButtonClicked() {}
    override fun onViewMoreClicked() {}

    /**
     * Whatever layout is returned must contain every view id that initSubView looks up.
     */
    open fun getFragmentLayoutRes(): Int {
        return R.layout.recycler_view_see_all
    }

    open fun getDefaultTitleRes(): Int {
        return R.string.dashboard_recommendations_title
    }

    /**
     * Returning 0 means no subtitle unless the arguments supply one.
     */
    open fun getDefaultSubTitleRes(): Int {
        return 0
    }

    open fun seeAllButtonVisible(): Boolean {
        return false
    }

    open fun showLimitedRecommendation(): Boolean {
        return false
    }

    private val defaultListNameRes: Int
        private get() = R.string.enhanced_ecommerce_recommendations_list_name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // The type is stored as an enum ordinal; when the key is missing, getInt returns 0 and
            // the first constant is used.
            listingType = SearchCriteria.ListingType.values()[arguments.getInt(EXTRA_LISTING_TYPE)]
            // getString with a default also returns the default when the stored value is null,
            // which the second newInstance overload can store.
            listName = arguments.getString(
                EXTRA_LIST_NAME,
                getString(defaultListNameRes)
            )
            // The second newInstance overload writes no title id, so the default title resource
            // applies.
            widgetTitleId = arguments.getInt(
                EXTRA_WIDGET_TITLE_ID,
                getDefaultTitleRes()
            )
            widgetSubtitleId = arguments.getInt(
                EXTRA_WIDGET_SUBTITLE_ID,
                getDefaultSubTitleRes()
            )
            // For example, the first newInstance overload called with subTitleId 0 leaves the
            // subtitle hidden.
            showSubtitle = widgetSubtitleId != 0
            val savedSearchCriteria = arguments.getParcelable<SearchCriteria>(EXTRA_SEARCH_CRITERIA)
            if (savedSearchCriteria != null) {
                searchCriteria = SearchCriteria.copy(savedSearchCriteria)
                searchCriteria?.setListingType(listingType)
            }
            origin = arguments.getString(GuruActivity.EXTRA_ORIGIN, null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(
            getFragmentLayoutRes(),
            container,
            false
        )
        initSubView(v)
        return v
    }

    /**
     * Views are cached in lateinit fields here, so onViewCreated and the response callbacks can
     * use them without lookups.
     */
    private fun initSubView(v: View) {
        title = v.findViewById(R.id.title_text)
        subtitle = v.findViewById(R.id.subtitle_title_text)
        recyclerView = v.findViewById(R.id.recycler_view)
        listContainer = v.findViewById(R.id.list_container)
        seeAllButton = v.findViewById(R.id.button_see_all)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = getString(widgetTitleId)
        // The subtitle is only ever made visible here, never hidden; otherwise it keeps the
        // layout's own visibility.
        if (showSubtitle) {
            subtitle.visibility = View.VISIBLE
            subtitle.text = getString(widgetSubtitleId)
        }
        seeAllButton.visibility = if (seeAllButtonVisible()) View.VISIBLE else View.GONE
        seeAllButton.setOnClickListener { seeAllButtonClicked() }
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        // Recommendations scroll sideways in a single row.
        recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.margin),
                0
            )
        )
    }

    /**
     * Created by the lifecycle observer registered in onAttach and required by onStart,
     * loadRecommendations and getAdapter.
     */
    private lateinit var adapter: SimilarPropertiesAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inside the observer object, this means the observer, so the fragment is captured under a
        // separate name.
        val recommendationsFragment = this@RecommendationsFragment
        // If the activity is already past ON_CREATE, the lifecycle replays the event as soon as
        // the observer is added, so the adapter is built at once.
        activity?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onActivityCreated() {
                adapter = SimilarPropertiesAdapter(
                    recommendationsFragment, ArrayList(),
                    baseActivity.animUtils,
                    resources.getBoolean(R.bool.enable_unified_search),
                    showLimitedRecommendation()
                )
                refresh()
                // The observer removes itself, so the adapter is built and the loader started once
                // per attach.
                activity?.lifecycle?.removeObserver(this)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The adapter outlives stop and start, so items already loaded reappear without a new
        // request.
        recyclerView.adapter = adapter
    }

    override fun onStop() {
        super.onStop()
        recyclerView.adapter = null
    }

    /**
     * Reads viewed listings for the selected country, newest first by descending _id.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return CursorLoader(
            requireActivity(),
            ListingViews.CONTENT_URI,
            null,
            "country=?",
            arrayOf(LocaleManager.getSelectedCountry(requireContext())),
            "_id DESC"
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        // With no rows, nothing is requested and the list container keeps its current visibility.
        if (data == null || !data.moveToFirst()) {
            return
        }
        // The set drops repeated ids; for rows A, B, A, C, D, E, F it collects A, B, C, D, E and
        // stops at five. Iteration order of the set is not the cursor order.
        val listingIds: MutableSet<String> = HashSet()
        do {
            val listingId: String = data.getString(data.getColumnIndexOrThrow("listing_id"))
            listingIds.add(listingId)
        } while (data.moveToNext() && listingIds.size < LAST_VIEWED_LISTING)
        loadRecommendations(listingIds)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {}
    /**
     * restartLoader with id 0 drops any earlier load and queries again, which leads back to
     * onLoadFinished.
     */
    fun refresh() {
        LoaderManager.getInstance(this).restartLoader(0, null, this)
    }

    private fun loadRecommendations(listingIds: Set<String>) {
        // Old items are cleared and the container is hidden until a response adds at least one
        // matching item.
        adapter.clearItems()
        listContainer.visibility = View.GONE
        // Requests from an earlier load of this listing type share this tag and are cancelled here,
        // so they don't add items alongside the new batch.
        baseActivity.cancelAllRequestWithTag(TAG_REQUEST_RECOMMENDATIONS + listingType)
        // A single listener serves every request, so it can tell when all of them have replied.
        val responseListener = ResponseListener(listingIds.size)
        for (listingId in listingIds) {
            // Each request asks for at most RECOMMENDATION_PER_LISTING similar listings for one
            // viewed listing.
            val newSearchCriteria = SearchCriteria.newSimilarListings(listingId, null)
            val request = ListingSearchRequest.createInstance(
                baseActivity.contextWrapper,
                newSearchCriteria,
                1,
                RECOMMENDATION_PER_LISTING,
                null,
                sessionHandler,
                responseListener,
                responseListener
            )
            baseActivity.addNewRequestWithTag(request, TAG_REQUEST_RECOMMENDATIONS + listingType)
        }
    }

    /**
     * Keeps items whose listingTypeCode equals the enum's string form, ignoring case, so a code of
     * SALE matches sale.
     */
    private fun filterSearchResult(
        results: Array<SearchResultItem>,
        listingType: SearchCriteria.ListingType
    ): List<SearchResultItem> {
        val list: MutableList<SearchResultItem> = ArrayList()
        for (item in results) {
            if (item.listingTypeCode.equals(listingType.toString(), ignoreCase = true)) {
                list.add(item)
            }
        }
        return list
    }

    private fun sendECommerceImpression(items: Array<SearchResultItem>?, page: Int, limit: Int) {
        // Nothing is sent when the fragment is detached or no items were collected.
        if (activity == null || items.isNullOrEmpty()) {
            return
        }
        // This is null when the host is not a GuruActivity; it is still passed to
        // getExperimentMap.
        val util: RemoteConfigUtil? = (activity as? GuruActivity)?.remoteConfigUtil
        ECommerceEventBuilder(
            baseActivity,
            listName,
            baseActivity.trackableContext,
            RemoteConfigConstants.getExperimentMap(util),
            sessionHandler
        ).withListings(items, page, limit).sendImpression(requireActivity())
    }

    /**
     * Opens the details screen for the clicked listing, then reports the click with its position
     * out of TOTAL_RECOMMENDATION_LISTINGS.
     */
    override fun onSimilarListingsClicked(position: Int, similarProperties: SearchResultItem) {
        startActivity(
            BaseDetailsActivity.newIntent(
                activity,
                ListingDetailsActivity::class.java,
                origin,
                similarProperties.id
            )
        )
        val util: RemoteConfigUtil? = (activity as? GuruActivity)?.remoteConfigUtil
        ECommerceEventBuilder(
            baseActivity,
            listName,
            baseActivity.trackableContext,
            RemoteConfigConstants.getExperimentMap(util),
            sessionHandler
        ).withListing(similarProperties, position, TOTAL_RECOMMENDATION_LISTINGS)
            .sendSelectContent(requireActivity())
    }

    /** Collects the responses of all similar-listings requests and reports once every one has returned. */
    private inner class ResponseListener internal constructor(private val total: Int) : Response.Listener<SearchResultItems?>, Response.ErrorListener {
        /**
         * Successes and errors both increase this count, so completion still fires when some
         * requests fail; with total 3, two replies and one error reach 3.
         */
        private var count = 0
        override fun onResponse(response: SearchResultItems?) {
            count++
            if (!isAdded) {
                // The reply is counted before this check, but once the fragment is detached no
                // views are touched and no event is sent.
                return
            }
            if (response != null) {
                // Null or empty result arrays add nothing, but the reply still counts toward
                // completion.
                if (response.currentItems != null && response.currentItems.size != 0) {
                    adapter.addItems(
                        filterSearchResult(
                            response.currentItems,
                            listingType
                        )
                    )
                    // If filtering removed every item, for example all results were of another
                    // listing type, the container stays hidden.
                    if (adapter.itemCount > 0) {
                        listContainer.visibility = View.VISIBLE
                    }
                }
            }
            // Comparing with >= rather than == means a reply arriving after the total was reached
            // still triggers onCompleted.
            if (count >= total) {
                onCompleted()
            }
        }

        private fun onCompleted() {
            // Reports every item gathered in the adapter so far as page 1 with a limit of
            // TOTAL_RECOMMENDATION_LISTINGS.
            sendECommerceImpression(adapter.items.toTypedArray<SearchResultItem>(), 1, TOTAL_RECOMMENDATION_LISTINGS)
        }

        /**
         * An error adds nothing to the adapter but counts as a reply, so onCompleted can still
         * run.
         */
        override fun onErrorResponse(error: Throwable) {
            count++
            if (!isAdded) {
                return
            }
            if (count >= total) {
                onCompleted()
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before the lifecycle observer has
     * built the adapter.
     */
    open fun getAdapter(): SimilarPropertiesAdapter {
        return adapter
    }

    companion object {
        /**
         * Argument keys are prefixed with the class name, so they cannot collide with other extras
         * in the same bundle.
         */
        val EXTRA_LISTING_TYPE = RecommendationsFragment::class.java.name + ".EXTRA_LISTING_TYPE"
        val EXTRA_LIST_NAME = RecommendationsFragment::class.java.name + ".EXTRA_LISTNAME"
        val EXTRA_WIDGET_TITLE_ID = RecommendationsFragment::class.java.name + ".EXTRA_WIDGET_TITLE_ID"
        val EXTRA_WIDGET_SUBTITLE_ID = RecommendationsFragment::class.java.name + ".EXTRA_WIDGET_SUBTITLE_ID"
        val EXTRA_SEARCH_CRITERIA = RecommendationsFragment::class.java.name + ".EXTRA_SEARCH_CRITERIA"
        /**
         * The listing type is appended to this base, so each listing type has its own tag for
         * cancelling requests.
         */
        private val TAG_REQUEST_RECOMMENDATIONS = RecommendationsFragment::class.java.name + ".RECOMMENDATIONS"

        /** Maximum amount of listings to be considered as last viewed listings  */
        private const val LAST_VIEWED_LISTING = 5

        /** Maximum amount of recommended listings to fetch per last viewed listing  */
        private const val RECOMMENDATION_PER_LISTING = 5
        /**
         * 5 viewed listings times 5 results each gives 25, the limit reported in both analytics
         * events.
         */
        private const val TOTAL_RECOMMENDATION_LISTINGS = LAST_VIEWED_LISTING * RECOMMENDATION_PER_LISTING

        /**
         * Supplies explicit title and subtitle ids; a subTitleId of 0 hides the subtitle.
         */
        @JvmStatic
        fun newInstance(
            listingType: SearchCriteria.ListingType,
            listName: String,
            titleId: Int,
            subTitleId: Int,
            origin: String? = null
        ): RecommendationsFragment {
            val f = RecommendationsFragment()
            val bundle = Bundle()
            // Stored as an ordinal and turned back into the enum in onCreate through values().
            bundle.putInt(EXTRA_LISTING_TYPE, listingType.ordinal)
            bundle.putString(EXTRA_LIST_NAME, listName)
            bundle.putInt(EXTRA_WIDGET_TITLE_ID, titleId)
            bundle.putInt(EXTRA_WIDGET_SUBTITLE_ID, subTitleId)
            bundle.putString(GuruActivity.EXTRA_ORIGIN, origin)
            f.arguments = bundle
            return f
        }

        /**
         * Writes no title or subtitle id, so onCreate falls back to getDefaultTitleRes and
         * getDefaultSubTitleRes, and to the default list name when listName is null.
         */
        @JvmStatic
        fun newInstance(
            listingType: SearchCriteria.ListingType,
            listName: String?,
            origin: String? = null
        ): RecommendationsFragment {
            val f = RecommendationsFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_LISTING_TYPE, listingType.ordinal)
            bundle.putString(EXTRA_LIST_NAME, listName) //this could be null
            bundle.putString(GuruActivity.EXTRA_ORIGIN, origin)
            f.arguments = bundle
            return f
        }
    }
}
