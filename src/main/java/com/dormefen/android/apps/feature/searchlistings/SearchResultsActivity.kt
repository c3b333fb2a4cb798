/*
 * Shows property search results as a list and a map, driven by one SearchCriteria read from the
 * launching intent. onCreate and onNewIntent read the extras, and handleNewIntent updates the
 * toolbar and, when quick filters are enabled, asks SearchFiltersViewModel for filter models. The
 * observers set up in prepareQuickFilters turn those models into chips. Sort, location and
 * quick-filter changes write into searchCriteria and searchCriteriaMap, are saved through
 * retainSearchCriteria, and then reach both fragments through refresh(). Map camera moves feed the
 * visible bounds back into the criteria, and the banner ad follows the activity lifecycle.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Scene
import androidx.transition.TransitionManager

import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.feature.filters.MoreFilterFragment
import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.feature.filters.datahelper.SortFilterWidgetDataStore
import com.dormefen.android.apps.http.AutoSuggestRequest
import com.dormefen.android.apps.http.ListingSearchRequest
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.models.ISearchCriteriaLocation
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchCriteriaMapper
import com.dormefen.android.apps.models.SortChoice
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.ListMapActivity
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment
import com.dormefen.android.apps.ui.map.BaseMapFragment
import com.dormefen.android.apps.ui.map.SearchResultMapFragment
import com.dormefen.android.apps.ui.search.AutoSuggestAdapter
import com.dormefen.android.apps.ui.search.CommercialSearchActivity
import com.dormefen.android.apps.ui.search.ItemChangeListener
import com.dormefen.android.apps.ui.search.LocationSearchDialogFragment
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter
import com.dormefen.android.apps.ui.search.PropertySearchActivity
import com.dormefen.android.apps.ui.search.SearchCriteriaProvider
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.widget.QuickFilterLayout
import com.dormefen.android.apps.widget.ToolbarHeaderButton
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup
import com.obrolio.android.analytics.AdDelegate
import com.obrolio.android.analytics.SearchVariantType
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.searchresults.AppliedFilterViewModel
import com.obrolio.android.apps.features.searchresults.SearchFiltersViewModel
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.MarketType

import java.util.HashMap
import java.util.Locale

import kotlin.Lazy

/**
 * Implements SearchCriteriaProvider so the child fragments read the same criteria instance this
 * activity edits, and ItemChangeListener so location pickers can report the chosen place.
 */
open class SearchResultsActivity :
    ListMapActivity<SearchResultsListFragment, SearchResultMapFragment>(), SearchCriteriaProvider,
    ItemChangeListener {

    /**
     * Created on first access with vmFactory, so vmFactory must be assigned before handleNewIntent
     * runs in onCreate whenever quick filters are enabled.
     */
    private val filterViewModel: SearchFiltersViewModel by viewModels { vmFactory }

    private val appliedFilterVm: AppliedFilterViewModel
        get() = appliedFilterVmDelegate.value

    /**
     * Scoped to this activity's viewModelStore and built with the same factory, so it survives
     * configuration changes. It is only touched when the zero-search empty view is enabled.
     */
    private val appliedFilterVmDelegate: Lazy<AppliedFilterViewModel> =
        ViewModelLazy(
            AppliedFilterViewModel::class,
            { viewModelStore },
            { vmFactory },
        )

    private var adDelegate: AdDelegate? = null
    lateinit var quickFilterFactory: QuickFilterFactory
    /**
     * Full filter models from filtersLiveData. They stay null until the first emission, so every
     * use is null-safe and getAppliedFilterCount returns 0 before then.
     */
    private var moreFilter: List<IFilterWidgetModelDelegate>? = null
    /**
     * Lets the first map callback keep a geo range already stored in the criteria instead of
     * replacing it with the initial camera bounds.
     */
    private var mapInitiated = false
    private var ecommerceListName: String? = null
    private var fromSavedSearches = false

    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Network parameter map that mirrors searchCriteria. Quick filter data stores write into it,
     * and it is then merged back into the criteria.
     */
    private var searchCriteriaMap: HashMap<String, Any> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        searchCriteria = intent.getParcelableExtra(EXTRA_SEARCH_CRITERIA) ?: SearchCriteria.newInstance()
        ecommerceListName = intent.getStringExtra(EXTRA_ECOMMERCE_LIST_NAME)
        fromSavedSearches = intent.getBooleanExtra(EXTRA_FROM_SAVED_SEARCHES, false)

        // handleNewIntent fills searchCriteriaMap and starts the filter fetch before the observers
        // are registered. LiveData hands its latest value to a new observer, so an early result
        // still reaches prepareQuickFilters.
        initView()
        handleNewIntent(searchCriteria)
        setupBannerAd()
        if (isQuickFilterEnabled) {
            initQuickFilterListeners()
            prepareQuickFilters()
        }
        if (showZeroSearchEmptyView) {
            observeFilterChangeForEmptyResult()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the ad view so the banner pauses, resumes and is released
        // together with the screen.
        adDelegate?.onResume()
    }

    override fun onPause() {
        super.onPause()
        adDelegate?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        adDelegate?.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Makes later getIntent calls return the new intent rather than the one that first started
        // the activity.
        setIntent(intent)

        searchCriteria = intent.getParcelableExtra(EXTRA_SEARCH_CRITERIA)
        ecommerceListName = intent.getStringExtra(EXTRA_ECOMMERCE_LIST_NAME)
        fromSavedSearches = intent.getBooleanExtra(EXTRA_FROM_SAVED_SEARCHES, false)

        handleNewIntent(searchCriteria)

        // Reloads the list and map for the new criteria. onCreate does not call this because the
        // fragments load on creation.
        refresh()
    }

    /**
     * The key is ignored; every caller gets the single criteria held by this activity.
     */
    override fun getSearchCriteria(key: String?): SearchCriteria? {
        return searchCriteria
    }

    override fun createListFragment(): SearchResultsListFragment {
        // Falls back to the string resource when the launching intent carried no list name.
        val fragment =
            SearchResultsListFragment.newInstance(
                ecommerceListName
                    ?: applicationContext.getString(
                        R.string.enhanced_ecommerce_search_result_list_name
                    )
            )
        listFragment = fragment

        return fragment
    }

    override fun createMapFragment(): SearchResultMapFragment {
        val args = Bundle()
        // Starts the map with its menu hidden.
        args.putBoolean(BaseMapFragment.EXTRA_INITIAL_MENU_VISIBILITY, false)

        val fragment = SearchResultMapFragment().apply { arguments = args }
        mapFragment = fragment

        return fragment
    }

    override fun onListingsChanged(count: Int, listingType: SearchCriteria.ListingType?) {
        super.onListingsChanged(count, listingType)

        val locationLabel = searchCriteria?.locationLabel
        setSubtitle(count, locationLabel)

        // Shows the recommended label only when a sort text view exists and the criteria carry
        // neither sort key nor sort order, which is the server default ordering.
        if (getSortText() != null && searchCriteria?.sortKey == null && searchCriteria?.sortOrder == null) {
            val sortLabel = getString(R.string.SortListController_Recommended)
            setSortText(sortLabel)
        }
    }

    override fun notifyLocationChanged(region: VisibleRegion?) {
        val sc: SearchCriteria? = getSearchCriteria()
        // Nothing to do until both a region and criteria exist. Searches bound to a location never
        // follow the map camera.
        if ((region == null) || (sc == null)) return
        if (sc.isBoundToLocation) return

        // The first callback for criteria that already have a geo range only sets the flag, so a
        // saved range survives the map's initial layout.
        if (sc.hasGeoSearchRange() && !mapInitiated) {
            mapInitiated = true
            return
        }

        // Later camera moves replace the range with the visible bounds and reload the list for
        // that area.
        sc.setGeoSearchRange(region.latLngBounds)
        listFragment?.fetchListings()
    }

    override fun onSortClicked() {
        val searchCriteria = getSearchCriteria()
        // Null criteria count as not for sale, so rent sort choices are offered.
        val isForSale = searchCriteria != null && !searchCriteria.isForRent
        val sortChoices = SortChoice.generateSearch(this, isForSale)

        alertDialogBuilder
            .setItems(sortChoices.first) { dialogInterface, which ->
                dialogInterface.dismiss()

                // sortChoices pairs the label array with the choice array at matching indices. A
                // null choice clears both sort key and sort order.
                val selectedSortChoice = sortChoices.second[which]
                val selectedSortLabel = sortChoices.first[which]

                setSortText(selectedSortLabel)

                getSearchCriteria()?.sortKey = selectedSortChoice?.sortKey
                getSearchCriteria()?.sortOrder = selectedSortChoice?.sortOrder

                refresh()
            }
            .create()
            .show()
    }

    override fun onFilterClicked() {
        refineSearch()
    }

    /**
     * Hands the current criteria to the full search form: the commercial form when market equals
     * "commercial" ignoring case, otherwise the property form. Listing type is sale only when the
     * criteria say so, and rent otherwise, including when they are null.
     */
    override fun refineSearch() {
        val searchCriteria = getSearchCriteria()

        val listingType =
            if (searchCriteria != null && searchCriteria.isForSale) {
                SearchCriteria.ListingType.sale
            } else {
                SearchCriteria.ListingType.rent
            }
        intent =
            if ("commercial".equals(searchCriteria?.market, true)) {
                CommercialSearchActivity.newIntent(this@SearchResultsActivity, listingType, searchCriteria)
            } else {
                PropertySearchActivity.newIntent(this@SearchResultsActivity, listingType, searchCriteria)
            }
        // Brings an existing instance of the target activity forward instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        startActivity(intent)
    }

    // Applies the chosen location to the criteria, stores it and refreshes the filters
    override fun onItemChanged(item: ISearchCriteriaLocation?) {
        var searchCriteriaLocation: ISearchCriteriaLocation? = item

        // Recent items wrap the real location, so they are unwrapped before being applied.
        if (searchCriteriaLocation is AutoSuggestAdapter.RecentItem) {
            searchCriteriaLocation = (searchCriteriaLocation as AutoSuggestAdapter.RecentItem).location
        }

        // Keeps the current distance value while switching location.
        searchCriteria?.setLocation(searchCriteriaLocation, searchCriteria?.distanceValue)
        searchCriteria?.let { retainSearchCriteria(it) }
        findViewById<AppCompatTextView>(R.id.locationSearchTv).text =
            searchCriteria?.locationLabel.orEmpty()

        moreFilter?.forEach { value ->
            searchCriteriaMap = searchCriteria?.let { SearchCriteriaMapper.createMap(it) } ?: searchCriteriaMap

            value.selectionDelegate?.setSelectionFromMap(searchCriteriaMap)
        }

        // Lets the quick filter chips redraw their selected state after the selections change.
        quickFilterFactory.getOnFilterApplyListener()?.invoke()

        refresh()
    }

    override fun getAppliedFilters() {
        if (!showZeroSearchEmptyView) return

        // The elvis return exits before building the worker when there are no criteria. Results
        // arrive through appliedFiltersLiveData.
        appliedFilterVm.getAppliedFilters(
            AppliedFilterWorkerImpl(
                application,
                searchCriteria ?: return
            )
        )
    }


    /**
     * Wraps the chip change in a throwaway data store so it follows the same path as any quick
     * filter. All sets newProject to null and NewLaunch sets it to true; any other value adds
     * nothing.
     */
    override fun onSearchCriteriaChanged(onFilterChipChange: FilterChipListingType) {
        val updatedParamMap = hashMapOf<String, Any?>()
        if (onFilterChipChange == FilterChipListingType.All) {
            updatedParamMap["newProject"] = null
        } else if (onFilterChipChange == FilterChipListingType.NewLaunch) {
            updatedParamMap["newProject"] = true
        }
        onApplyQuickFilter(object : IFilterWidgetBaseDataStore {
            override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
                mapToLoad.putAll(updatedParamMap as Map<String, Any>)
            }
        })
        quickFilterFactory.notifyFilterApplied()
    }

    private fun observeFilterChangeForEmptyResult() {
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        appliedFilterVm.appliedFiltersLiveData.observe(this) { showAppliedFilters(it) }
    }

    /**
     * Persists the criteria as the last search for its group (commercial or residential) and
     * listing type. The listingType string must match a ListingType constant name, or valueOf
     * throws IllegalArgumentException.
     */
    private fun retainSearchCriteria(searchCriteria: SearchCriteria) {
        searchCriteria.setIncludeFeaturedListings(true)

        val groupType =
            if (searchCriteria.isCommercial) {
                SearchCriteria.GroupType.Commercial
            } else {
                SearchCriteria.GroupType.Residential
            }
        PGConfigSearchFilter.saveSearchCriteria(
            this,
            groupType,
            SearchCriteria.ListingType.valueOf(searchCriteria.listingType),
            searchCriteria,
            isQuickFilterEnabled,
        )
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.locationSearchViewLl).setOnClickListener {
            showLocationAutoComplete()
        }
    }

    /**
     * Builds the ad view first, then requests ad targeting for the current criteria. The callback
     * loads the ad only if the activity is still active when the request returns.
     */
    private fun setupBannerAd() {
        adDelegate =
            AdDelegate(
                this,
                findViewById<FrameLayout>(R.id.adView),
                R.string.admob_id_searchresult,
            )

        addNewRequest(
            ListingSearchRequest.createDfpRequest(contextWrapper, getSearchCriteria()) { bundle: Bundle ->
                if (isActive) {
                    adDelegate?.loadAd(bundle)
                }
            }
        )
    }

    /**
     * Tells the list whether the search came from saved searches and redraws the map. Every
     * criteria change ends here.
     */
    private fun refresh() {
        listFragment?.onSearchCriteriaChanged(fromSavedSearches)
        mapFragment?.refresh()
    }

    /**
     * Syncs the header with the criteria. Filter texts pick the label: 0 gives the default text, 1
     * shows that text, and 3 show the multiple label with count "3". The count is blank unless
     * there are at least 2.
     */
    private fun handleNewIntent(searchCriteria: SearchCriteria?) {
        supportActionBar?.title = searchCriteria?.getTitle(this)

        val filterTexts = searchCriteria?.getFilterTexts(this) ?: arrayListOf()
        findViewById<ToolbarHeaderButton>(R.id.headerButtonFilter).apply {
            valueText =
                when (filterTexts.size) {
                    0 -> getString(R.string.toolbar_header_default_filter)
                    1 -> filterTexts[0]
                    else -> getString(R.string.toolbar_header_multiple_filter)
                }

            countText = if (filterTexts.size > 1) filterTexts.size.toString() else ""
        }

        findViewById<AppCompatTextView>(R.id.locationSearchTv).text =
            searchCriteria?.locationLabel.orEmpty()

        if (isQuickFilterEnabled) {
            // Residential and rent are the defaults. They change only for a case-insensitive
            // "commercial" market or a sale search.
            var marketType = MarketType.RESIDENTIAL
            var listingType = ListingType.RENT
            if ("commercial".equals(searchCriteria?.market, true)) {
                marketType = MarketType.COMMERCIAL
            }

            if (searchCriteria != null && searchCriteria.isForSale) {
                listingType = ListingType.SALE
            }

            // Resets the parameter map from the new criteria, or to an empty map if there are
            // none, before both filter fetches use it.
            searchCriteriaMap = searchCriteria?.let { SearchCriteriaMapper.createMap(it) } ?: hashMapOf()
            filterViewModel.getFilters(marketType, listingType, Locale.ENGLISH.country, searchCriteriaMap)
            filterViewModel.getQuickFilters(marketType, listingType, Locale.ENGLISH.country, searchCriteriaMap)
        }
    }

    /**
     * Expanding or collapsing the quick filter bar animates the app bar and shows or hides the
     * scrim. Tapping the scrim collapses the bar.
     */
    private fun initQuickFilterListeners() {
        findViewById<QuickFilterLayout>(R.id.headerQuickFilters).onExpand = {
            animate()
            findViewById<View>(R.id.mainContentScrim).visibility = View.VISIBLE
        }
        findViewById<QuickFilterLayout>(R.id.headerQuickFilters).onCollapse = {
            animate()
            findViewById<View>(R.id.mainContentScrim).visibility = View.GONE
        }

        findViewById<View>(R.id.mainContentScrim).setOnClickListener {
            findViewById<QuickFilterLayout>(R.id.headerQuickFilters).collapse()
        }
    }

    private fun prepareQuickFilters() {
        // Stores the full filter models, seeds their selections from the current parameter map,
        // and refreshes the chips.
        filterViewModel.filtersLiveData.observe(this) { filterWidgetModelList ->
            moreFilter = filterWidgetModelList
            moreFilter?.forEach { value ->
                value.selectionDelegate?.setSelectionFromMap(searchCriteriaMap)
            }
            quickFilterFactory.getOnFilterApplyListener()?.invoke()
        }
        // Clears the chip group on each emission so chips are never duplicated, then builds one
        // chip per model. Each chip is wired to the callbacks below.
        filterViewModel.quickFiltersLiveData.observe(this) { filterWidgetModelList ->
            findViewById<QuickFilterLayout>(R.id.headerQuickFilters)
                .findViewById<ChipGroup>(R.id.widgetChipGroup)
                .removeAllViews()
            filterWidgetModelList.forEach {
                quickFilterFactory.create(
                    findViewById<QuickFilterLayout>(R.id.headerQuickFilters),
                    it,
                    ::onApplyQuickFilter,
                    ::onMoreFilterClick,
                    ::getAppliedFilterCount,
                    ::onQuickFilterExpanded,
                )
            }
            quickFilterFactory.getOnFilterApplyListener()?.invoke()
        }
    }

    /**
     * Called by the quick filter chips when they expand or collapse. Expanding logs a sort
     * attempt; collapsing logs a quick filter attempt.
     */
    internal fun onQuickFilterExpanded(isExpanding: Boolean) {
        if (isExpanding) {
            AnalyticsEventBuilder(remoteConfigUtil)
                .withTrackableContext(trackableContext)
                .sendAttemptSort(this, searchCriteria)
        } else {
            AnalyticsEventBuilder(remoteConfigUtil)
                .withTrackableContext(trackableContext)
                .sendAttemptQuickFilter(this, searchCriteria)
        }
    }

    /**
     * Shared apply path. The data store writes its parameters into the map, the more-filter
     * selections resync from it, and the map is merged into the criteria and saved before the
     * lists refresh.
     */
    internal fun onApplyQuickFilter(filterWidgetBaseDataStore: IFilterWidgetBaseDataStore) {
        filterWidgetBaseDataStore.prepareNetworkMap(searchCriteriaMap)
        moreFilter?.forEach { value -> value.selectionDelegate?.setSelectionFromMap(searchCriteriaMap) }
        searchCriteria?.let {
            SearchCriteriaMapper.appendSearchCriteria(this, it, searchCriteriaMap)
            retainSearchCriteria(it)
        }

        // Sort stores log the label at the selected index of their data list. Every other store
        // logs a quick filter apply.
        if (filterWidgetBaseDataStore is SortFilterWidgetDataStore) {
            AnalyticsEventBuilder(remoteConfigUtil)
                .withTrackableContext(trackableContext)
                .sendApplySort(
                    this,
                    filterWidgetBaseDataStore.getDataList()[filterWidgetBaseDataStore.getSelection()] as String,
                )
        } else {
            AnalyticsEventBuilder(remoteConfigUtil)
                .withTrackableContext(trackableContext)
                .sendApplyQuickFilter(this, searchCriteria, SearchVariantType.variant_a)
        }
        refresh()
    }

    /**
     * Total selections across all filter models; for example, delegates reporting 2 and 1 give 3.
     * A null model list or a null delegate counts as 0.
     */
    private fun getAppliedFilterCount(): Int =
        moreFilter?.sumBy {
            it.selectionDelegate?.selectedFilterCount ?: 0
        } ?: 0

    /**
     * With quick filters enabled, the in-screen filter sheet opens; otherwise the separate search
     * form opens.
     */
    override fun onEditFilterClicked() {
        if (isQuickFilterEnabled) {
            onMoreFilterClick()
        } else {
            onFilterClicked()
        }
    }

    private fun onMoreFilterClick() {
        MoreFilterFragment.getInstance(searchCriteria)
            .show(supportFragmentManager, MoreFilterFragment::class.java.simpleName)
        findViewById<QuickFilterLayout>(R.id.headerQuickFilters).collapse()

        AnalyticsEventBuilder(remoteConfigUtil)
            .withTrackableContext(trackableContext)
            .sendAttemptMoreFilter(this, searchCriteria)
    }

    private fun animate() {
        TransitionManager.go(Scene(findViewById<AppBarLayout>(R.id.appBarLayout)))
    }

    /**
     * Joins the plural count text with the location text. With count 12 and a label, both parts
     * appear separated by a space; with a blank label, only the count text is used.
     */
    private fun setSubtitle(count: Int, locationLabel: String?) {
        val countResults =
            resources.getQuantityString(
                R.plurals.count_search_results,
                count,
                count,
            )
        val location =
            if (!locationLabel.isNullOrBlank()) {
                val locationSubtitle =
                    resources.getString(R.string.search_results_location_label, locationLabel)
                "$countResults $locationSubtitle"
            } else {
                countResults
            }

        supportActionBar?.subtitle = location
    }

    private fun showLocationAutoComplete() {
        val autoSuggestRequestType =
            if (searchCriteria?.isCommercial == true) {
                AutoSuggestRequest.RequestType.CommercialSearch
            } else {
                AutoSuggestRequest.RequestType.ResidentialSearch
            }

        val searchCriteria = searchCriteria
        // Seeds the picker with the free text when no suggestion item is set yet, so the typed
        // query reappears.
        if (searchCriteria != null && searchCriteria.autoSuggestItem == null) {
            if (!TextUtils.isEmpty(searchCriteria.freeText)) {
                searchCriteria.autoSuggestItem = AutoSuggestItem.fromFreeText(searchCriteria.freeText)
            }
        }

        // The remote config flag chooses the newer picker, which receives the criteria. The older
        // dialog gets only the request type ordinal and the suggestion item.
        if (AppUtils.isLocationSearchV2Enabled(applicationContext, remoteConfigUtil)) {
            LocationSearchV2Fragment.getInstance(autoSuggestRequestType, this.searchCriteria)
                .show(supportFragmentManager, LocationSearchV2Fragment::class.java.name)
        } else {
            LocationSearchDialogFragment.newInstance(
                autoSuggestRequestType.ordinal,
                this.searchCriteria?.autoSuggestItem
            )
                .show(supportFragmentManager, LocationSearchDialogFragment::class.java.name)
        }
    }

    companion object {

        /**
         * Keys are prefixed with the class name to avoid clashing with extras from other screens.
         */
        @JvmField
        val EXTRA_SEARCH_CRITERIA =
            SearchResultsActivity::class.java.name + ".EXTRA_SEARCH_CRITERIA"
        @JvmField
        val EXTRA_ECOMMERCE_LIST_NAME =
            SearchResultsActivity::class.java.name + ".EXTRA_ECOMMERCE_LIST_NAME"
        @JvmField
        val EXTRA_FROM_SAVED_SEARCHES =
            SearchResultsActivity::class.java.name + ".EXTRA_FROM_SAVED_SEARCHES"
        @JvmField
        val EXTRA_DEEPLINK_URL = SearchResultsActivity::class.java.name + ".EXTRA_DEEPLINK_URL"

        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            criteria: SearchCriteria?,
            ecommerceListName: String? = null,
            fromSavedSearches: Boolean = false,
            origin: String? = null,
        ): Intent {
            return Intent(context, SearchResultsActivity::class.java)
                .putExtra(EXTRA_SEARCH_CRITERIA, criteria)
                .putExtra(EXTRA_ECOMMERCE_LIST_NAME, ecommerceListName)
                .putExtra(EXTRA_FROM_SAVED_SEARCHES, fromSavedSearches)
                .putExtra(GuruActivity.EXTRA_ORIGIN, origin)
        }
    }
}
