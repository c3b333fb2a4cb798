/*
 * Runs one page of the more-filters screen: it asks SearchFiltersViewModel for filter widgets,
 * shows the supported ones in a RecyclerView, and keeps one SearchCriteria that the user edits
 * through those widgets and the location row. Criteria come from the fragment arguments, then from
 * saved state, then from PGConfigSearchFilter's saved or default value. fetchFilter builds
 * searchCriteriaMap, and applySearch later reuses it: widget serializers write into it and it is
 * merged back into the criteria. The parent calls applySearch, after which the search is either
 * saved to the server (with a login pop-up first when signed out) or opened in a results activity.
 */
package com.dormefen.android.apps.feature.filters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.feature.filters.adapter.FilterPageAdapter
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.http.AutoSuggestRequest
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.models.ISearchCriteriaLocation
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchCriteriaMapper
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.PopUpActivity
import com.dormefen.android.apps.ui.authenticate.SaveSearchLoginFragment
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment
import com.dormefen.android.apps.ui.search.AutoSuggestAdapter
import com.dormefen.android.apps.ui.search.ItemChangeListener
import com.dormefen.android.apps.ui.search.LocationSearchDialogFragment
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.setInsetDivider
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.analytics.SearchVariantType
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.CheckBoxListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.FilterButtonWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.FreeTextFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.LocationFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiOptionCheckboxListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiSelectFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.NestedCheckboxListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.PostFixRangeFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.PreFixRangeFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.RadioButtonGroupFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.RadioButtonListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SeekBarGroupFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SingleSelectFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SortFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SwitchListFilterWidgetModel
import com.obrolio.android.apps.features.searchform.SearchFormViewModel
import com.obrolio.android.apps.features.searchresults.SearchFiltersViewModel
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.MarketType
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.more_filter_tab_fragment.*
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

/**
 * onItemChanged is how a picked location reaches this page. isInputValid, applySearch and clearAll
 * are the public entry points the parent uses.
 */
class MoreFilterTabFragment : BaseFragment(), ItemChangeListener {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    private val filterViewModel: SearchFiltersViewModel by viewModels { vmFactory }
    private val searchViewModel: SearchFormViewModel by viewModels { vmFactory }

    /**
     * Rebuilt only in fetchFilter, so by the time applySearch runs it holds the criteria from
     * fetch time plus whatever the widget serializers write into it.
     */
    private var searchCriteriaMap: HashMap<String, Any> = HashMap()
    lateinit var adapter: FilterPageAdapter
    /**
     * Stays null until the first LiveData emission. Until then isInputValid returns true, and
     * clearAll and applySearch skip all widget work.
     */
    private var filterModelList: List<IFilterWidgetModelDelegate>? = null
    @Inject
    lateinit var filterViewHolderFactory: FilterViewHolderFactory
    @Inject
    lateinit var remoteConfigUtil: RemoteConfigUtil
    private var listingType: SearchCriteria.ListingType = SearchCriteria.ListingType.sale
    private var groupType: SearchCriteria.GroupType = SearchCriteria.GroupType.Residential
    private lateinit var searchCriteria: SearchCriteria
    /**
     * Read only from the arguments and passed unchanged to getFilters.
     */
    private var selectedFilter: String? = null

    private var applySearchCallback: (() -> Unit)? = null

    /**
     * Registered as a field because the Activity Result API needs registration before the fragment
     * reaches STARTED. A RESULT_OK from the login pop-up retries saveSearchToServer, which checks
     * the login state again.
     */
    private val loginSaveSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                saveSearchToServer()
            }
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that vmFactory is set before any viewModels
        // delegate is read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(savedInstanceState)
    }

    /**
     * Precedence is arguments first, then saved state over them, then a stored or default value
     * only if neither produced criteria.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        arguments?.let {
            // The ints are enum ordinals written by getInstance. A missing key yields index 0, the
            // first constant.
            listingType = SearchCriteria.ListingType.values()[it.getInt(EXTRA_LISTING_TYPE, 0)]
            groupType = SearchCriteria.GroupType.values()[it.getInt(EXTRA_GROUP_TYPE, 0)]
            it.getParcelable<SearchCriteria>(EXTRA_SEARCH_CRITERIA)?.let { parcel ->
                searchCriteria = SearchCriteria.copy(parcel)
                // The listing type from the arguments replaces whatever the parcel carried.
                searchCriteria.setListingType(listingType)
            }
            selectedFilter = it.getString(EXTRA_FILTER)
        }

        // After recreation the restored criteria win over the arguments, and the listing-type
        // override above is not reapplied to them.
        savedInstanceState?.getParcelable<SearchCriteria>(STATE_SEARCH_CRITERIA)?.let {
            searchCriteria = it
        }

        // Reached, for example, when getInstance was given a null searchCriteria and no state was
        // saved.
        if (!::searchCriteria.isInitialized) {
            searchCriteria = PGConfigSearchFilter.getSavedOrDefaultSearchCriteria(
                requireContext(),
                groupType,
                listingType
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the user's unapplied edits across recreation. readArguments reads them back.
        outState.putParcelable(STATE_SEARCH_CRITERIA, searchCriteria)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.more_filter_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three function references let widget rows report validity and clear location or free
        // text without holding the fragment.
        adapter = FilterPageAdapter(
            filterViewHolderFactory,
            ::notifyIsValidInput,
            ::onClearLocation,
            ::onClearFreeText
        )
        adapter.onLocationRequest { showLocationAutoComplete() }
        filterPageRecyclerView.adapter = adapter
        // Predictive animations, change animations and change duration are all turned off, so rows
        // rebind in place, for example after notifyDataSetChanged in clearAll.
        filterPageRecyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        (filterPageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        filterPageRecyclerView.itemAnimator?.changeDuration = 0
        filterPageRecyclerView.setHasFixedSize(true)
        filterPageRecyclerView.setInsetDivider(
            resources.getDimension(R.dimen.spacing_normal).toInt(),
            ResourcesCompat.getColor(resources, R.color.pg_grey_light, null),
            adapter
        )
        // The observer is attached before the request is made, and each emission rebuilds the
        // list.
        showMoreFilters()
        fetchFilter()
    }

    override fun onItemChanged(item: ISearchCriteriaLocation?) {
        // A recent item is unwrapped to its stored location. Any other value, null included, is
        // set as is. fillLocation then redraws the location row.
        searchCriteria.setLocation(if (item is AutoSuggestAdapter.RecentItem) {
            item.location
        } else {
            item
        })
        fillLocation()
    }

    private fun fetchFilter() {
        // Defaults are RESIDENTIAL and RENT. For example, a Commercial group type with isForSale
        // true gives COMMERCIAL and SALE. The market comes from the groupType field, but the
        // listing type comes from the criteria.
        var marketType = MarketType.RESIDENTIAL
        var listingType = ListingType.RENT
        if (groupType == SearchCriteria.GroupType.Commercial) {
            marketType = MarketType.COMMERCIAL
        }
        if (searchCriteria.isForSale) {
            listingType = ListingType.SALE
        }
        // The same map object is handed to the view model here and reused by applySearch.
        searchCriteriaMap = SearchCriteriaMapper.createMap(searchCriteria)
        val countryCode = Locale.ENGLISH.country
        filterViewModel.getFilters(
            marketType,
            listingType,
            countryCode,
            searchCriteriaMap,
            selectedFilter
        )
    }

    private fun showMoreFilters() {
        // Bound to viewLifecycleOwner so the observer goes away with the view. Each emission
        // replaces filterModelList and the adapter content.
        filterViewModel.filtersLiveData.observe(viewLifecycleOwner) { filters ->
            // Keep only the widget types this page can show
            val delegates = mutableListOf<IFilterWidgetModelDelegate>()
            // The when has no else branch, so widget types not listed are dropped without notice.
            filters.forEach { delegate ->
                when (delegate) {
                    is SwitchListFilterWidgetModel,
                    is PreFixRangeFilterWidgetModel,
                    is RadioButtonGroupFilterWidgetModel,
                    is MultiSelectFilterWidgetModel,
                    is SingleSelectFilterWidgetModel,
                    is SortFilterWidgetModel,
                    is NestedCheckboxListFilterWidgetModel,
                    is MultiOptionCheckboxListFilterWidgetModel,
                    is PostFixRangeFilterWidgetModel,
                    is FilterButtonWidgetModel,
                    is CheckBoxListFilterWidgetModel,
                    is RadioButtonListFilterWidgetModel,
                    is SeekBarGroupFilterWidgetModel,
                    is LocationFilterWidgetModel,
                    is FreeTextFilterWidgetModel -> {
                        delegates.add(delegate)
                    }
                }
            }
            filterModelList = delegates
            adapter.setWidgetsToAdapter(delegates)
            // The rows are new, so the location row has to be filled again from the criteria.
            fillLocation()
        }
    }

    private fun fillLocation() {
        // Synced first so that the label and the free text passed below agree with each other.
        searchCriteria.syncLocationAndFreeText()
        val isPoi = searchCriteria.isPOISearch
        val locationLabel = searchCriteria.locationLabel
        adapter.onLocationChanged(
            isPoi,
            locationLabel,
            searchCriteria.freeText
        )
    }

    private fun notifyIsValidInput(isValid: Boolean) {
        // Validity is forwarded only when the parent is a MoreFilterFragment. Otherwise it is
        // dropped.
        parentFragment?.let {
            if (it is MoreFilterFragment) {
                it.notifyIsValidInput(isValid)
            }
        }
    }

    private fun onClearLocation() {
        // When the auto-suggest item is itself free text, the location and the free text are one
        // entry, so both are cleared. onClearFreeText mirrors this.
        if (searchCriteria.isAutoSuggestItemFreeText) {
            searchCriteria.freeText = null
        }
        searchCriteria.setLocation(null)
        fillLocation()
    }

    private fun onClearFreeText() {
        if (searchCriteria.isAutoSuggestItemFreeText) {
            searchCriteria.setLocation(null)
        }
        searchCriteria.freeText = null
        fillLocation()
    }

    /**
     * Stops at the first invalid widget. It returns true when the list is null or empty.
     */
    fun isInputValid(): Boolean {
        filterModelList?.forEach {
            if (!it.isValidInput()) {
                return false
            }
        }
        return true
    }

    fun applySearch(isSaveSearch: Boolean, callback: (() -> Unit)?) {
        // Without a context nothing happens, and the callback is not stored either.
        context?.let {
            // Serializers must write into the map before appendSearchCriteria merges that map into
            // the criteria.
            filterModelList?.forEach { filter ->
                filter.networkSerializer?.prepareNetworkMap(searchCriteriaMap)
            }
            // Stored instead of called, because goToPropertyListing may run later, after an
            // asynchronous save or a login round trip.
            applySearchCallback = callback
            SearchCriteriaMapper.appendSearchCriteria(
                it,
                searchCriteria,
                searchCriteriaMap
            )
            searchCriteria.syncLocationAndFreeText()

            if (isSaveSearch) {
                saveSearchToServer()
            } else {
                goToPropertyListing()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAll() {
        // Each widget is marked valid as well as cleared, so no stale error remains.
        // notifyDataSetChanged rebinds every row because any of them may have changed.
        filterModelList?.forEach {
            it.setIsValidInput(true)
            it.clearSelection()
        }
        searchCriteria.freeText = null
        adapter.notifyDataSetChanged()
        // freeText is already null at this point, so onClearLocation clears the location
        // unconditionally and refreshes the row.
        onClearLocation()
    }

    private fun saveSearchToServer() {
        // The save result is observed with the fragment as lifecycle owner, not the view. On each
        // result it sends the saved-alert event, shows the toast and navigates.
        if (sessionHandler.isUserLoggedIn()) {
            searchViewModel.saveSearch(
                SearchCriteriaMapper.map(searchCriteria)
            ).observe(this) {
                AnalyticsEventBuilder((baseActivity as GuruActivity).remoteConfigUtil)
                    .setProductFromSearchCriteria(searchCriteria)
                    .withAlertParams(
                        SearchCriteriaMapper.map(searchCriteria)
                    ).withTrackableContext((baseActivity).trackableContext)
                    .sendOnSavedAlertEvent(requireContext())
                showToast(it)
                goToPropertyListing()
            }
        } else {
            // Signed-out users get the login pop-up, and loginSaveSearchLauncher retries the save
            // on success.
            val intent = Intent(requireActivity(), PopUpActivity::class.java)
            intent.putExtra(
                PopUpActivity.EXTRA_INITIAL_FRAGMENT,
                SaveSearchLoginFragment::class.java.name
            )
            loginSaveSearchLauncher.launch(intent)
        }
    }

    private fun goToPropertyListing() {
        activity?.let {
            // The mode comes from the criteria's commercial flag, not from the groupType argument,
            // so the results screen follows what the user finally chose.
            var mode = SearchCriteria.GroupType.Residential
            if (searchCriteria.isCommercial) {
                mode = SearchCriteria.GroupType.Commercial
            }
            // Set before saving, so the stored criteria and the intent both carry it.
            searchCriteria.isIncludeFeaturedListings = true
            PGConfigSearchFilter.saveSearchCriteria(
                it,
                mode,
                listingType,
                searchCriteria,
                true
            )
            val intent = if (SearchCriteria.GroupType.Commercial == mode) {
                CommercialSearchResultsActivity.newIntent(it, searchCriteria)
            } else {
                SearchResultsActivity.newIntent(it, searchCriteria)
            }
            // Brings an existing results activity to the front instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            baseActivity.startActivityWithNoTransition(intent)
            // Invoked after the activity start, for example so the caller can close itself. It is
            // null when applySearch received no callback.
            applySearchCallback?.invoke()

            AnalyticsEventBuilder((baseActivity as GuruActivity).remoteConfigUtil)
                .withTrackableContext(baseActivity.trackableContext)
                .sendApplyMoreFilter(
                    context,
                    searchCriteria,
                    SearchVariantType.variant_a
                )
        }
    }

    private fun showLocationAutoComplete() {
        // Nothing opens while a location is set, so the user has to clear the location row first.
        if (searchCriteria.criteriaLocation?.hasLocation() == true) {
            return
        }

        val requestType = if (searchCriteria.isCommercial) {
            AutoSuggestRequest.RequestType.CommercialSearch
        } else {
            AutoSuggestRequest.RequestType.ResidentialSearch
        }

        // Free text without an auto-suggest item is wrapped as one, so the dialog receives it as
        // the current item.
        if (!searchCriteria.freeText.isNullOrEmpty()) {
            if (searchCriteria.autoSuggestItem == null) {
                searchCriteria.autoSuggestItem = AutoSuggestItem.fromFreeText(searchCriteria.freeText)
            }
        }

        val context = requireContext()
        // The V2 fragment gets the whole criteria, while the older dialog gets only the request
        // type ordinal and the auto-suggest item.
        if (AppUtils.isLocationSearchV2Enabled(context, remoteConfigUtil)) {
            LocationSearchV2Fragment.getInstance(
                requestType,
                searchCriteria
            ).show(childFragmentManager, LocationSearchV2Fragment::class.java.name)
        } else {
            LocationSearchDialogFragment.newInstance(
                requestType.ordinal,
                searchCriteria.autoSuggestItem
            ).show(childFragmentManager, LocationSearchDialogFragment::class.java.name)
        }
    }

    companion object {

        /**
         * Used only for the saved-state bundle, so it cannot clash with the argument keys.
         */
        private const val STATE_SEARCH_CRITERIA = "state:searchCriteria"

        /**
         * Argument keys are prefixed with the class name so they do not collide with other extras
         * in the same bundle.
         */
        private val EXTRA_GROUP_TYPE = MoreFilterTabFragment::class.java.name +
            ".EXTRA_GROUP_TYPE"

        val EXTRA_LISTING_TYPE = MoreFilterTabFragment::class.java.name +
            ".EXTRA_LISTING_TYPE"

        val EXTRA_SEARCH_CRITERIA = MoreFilterTabFragment::class.java.name +
            ".EXTRA_SEARCH_CRITERIA"

        val EXTRA_FILTER = MoreFilterTabFragment::class.java.name +
            ".EXTRA_FILTER"

        /**
         * Enums are stored as ordinals and read back by index in readArguments. A null filter is
         * left out, so getString returns null. A null searchCriteria sends readArguments to its
         * default.
         */
        fun getInstance(
            searchCriteria: SearchCriteria?,
            listingType: SearchCriteria.ListingType,
            groupType: SearchCriteria.GroupType,
            filter: String?
        ) =
            MoreFilterTabFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_LISTING_TYPE, listingType.ordinal)
                    putInt(EXTRA_GROUP_TYPE, groupType.ordinal)
                    filter?.let {
                        putString(EXTRA_FILTER, it)
                    }
                    putParcelable(EXTRA_SEARCH_CRITERIA, searchCriteria)
                }
            }
    }
}
