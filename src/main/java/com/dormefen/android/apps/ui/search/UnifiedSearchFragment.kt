/*
 * Drives a search form: it settles on one SearchCriteria from the fragment arguments, saved state
 * or stored defaults, binds it to keyword, location, distance, listing sub-type and property type
 * controls, and rebuilds a column of secondary filter widgets whenever the property or listing
 * type changes. Every control writes straight into the shared searchCriteria field, and
 * manageCombination is the hub that regenerates llSecondaryOptions through addMoreOptions.
 * Location picks come back through onItemChanged and range picks through onFromToSelected. A
 * search ends in goToPropertyListing, which stores the criteria and opens a results screen; a
 * saving search first goes through the view model when logged in, or through a login pop-up and
 * onActivityResult otherwise.
 */
package com.dormefen.android.apps.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.extensions.onTextChanged
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.http.AutoSuggestRequest
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.models.AutoSuggestItem.ObjectType
import com.dormefen.android.apps.models.ISearchCriteriaLocation
import com.dormefen.android.apps.models.ReferenceData
import com.dormefen.android.apps.models.ReferenceDataArrayList
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchCriteriaLocation
import com.dormefen.android.apps.models.SearchCriteriaMapper
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.PopUpActivity
import com.dormefen.android.apps.ui.authenticate.SaveSearchLoginFragment
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment
import com.dormefen.android.apps.ui.search.AutoSuggestAdapter.RecentItem
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.ReferenceDataUtil
import com.dormefen.android.apps.widget.PullDownToDismissFrameLayout.PullDownToDismissListener
import com.dormefen.android.apps.widget.SearchCriteriaWidget
import com.dormefen.android.apps.widget.UnifiedSearchRadioButton
import com.dormefen.android.apps.widget.UnifiedSearchRadioGroup
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.apps.features.searchform.SearchFormViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import kotlinx.android.synthetic.main.unified_search_fragment.*

class UnifiedSearchFragment : BaseFragment(), FromToSelectionDialogFragment.FromToSelectionCallbacks,
    ItemChangeListener {

    companion object {
        /**
         * Passed to startActivityForResult for the login pop-up and matched in onActivityResult to
         * retry the save.
         */
        private const val REQUEST_CODE_SAVE_SEARCH = 0

        /**
         * The group and listing extras carry enum ordinals read with getInt, not enum names.
         */
        @JvmField
        val EXTRA_GROUP_TYPE = UnifiedSearchFragment::class.java.name + ".EXTRA_GROUP_TYPE"
        @JvmField
        val EXTRA_SEARCH_CRITERIA =
            UnifiedSearchFragment::class.java.name + ".EXTRA_SEARCH_CRITERIA"
        @JvmField
        val EXTRA_LISTING_TYPE = UnifiedSearchFragment::class.java.name + ".EXTRA_LISTING_TYPE"

        /**
         * Bundle key written in onSaveInstanceState; onCreate reads it after the arguments, so a
         * restored value wins over the argument copy.
         */
        private const val STATE_SEARCH_CRITERIA = "state:searchCriteria"
    }

    @Inject
    lateinit var remoteConfigUtil: RemoteConfigUtil

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    // Built on first use from the injected factory, so nothing may touch it before onAttach has
    // run injection; NONE means there is no locking, so first access should come from the main
    // thread.
    private val viewModel: SearchFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, vmFactory).get(
            SearchFormViewModel::class.java
        )
    }

    // True after a fresh onActivityCreated or any onResume and false after onPause;
    // replaceLocationPicker commits its fragment transaction only while this is true.
    private var activityCreatedOrResumed: Boolean = false
    // Taken from the host activity in setupPullDownToDismiss only if the activity implements the
    // interface; stays null otherwise, hence the safe calls.
    private var pullDownToDismissListener: PullDownToDismissListener? = null
    // Set in setupSaveAlertStateChange from the activity when it implements the interface; every
    // use goes through a safe call, so a host without it just skips the checkbox updates.
    private var changeSaveAlertCheckboxListener: ChangeSaveAlertCheckboxListener? = null
    // The one mutable model all controls edit; onCreate guarantees it is set before any view code
    // runs, and resetClicked swaps in a whole new instance.
    protected lateinit var searchCriteria: SearchCriteria
    private var groupType: SearchCriteria.GroupType = SearchCriteria.GroupType.Residential
    private var listingType: SearchCriteria.ListingType = SearchCriteria.ListingType.sale
    // Raised by reset() while it checks the sub-type radio from code, so handleListingTypeChanged
    // ignores the change callback that check fires.
    private var typeChangeLocked: Boolean = false
    // A single LayoutParams instance shared by every generated SearchCriteriaWidget, so changing
    // it would change all of them.
    private val rswLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)

    // Sources are tried in order: a copy of the argument criteria, then the saved-state criteria
    // replacing it, then stored or default criteria only if neither set the field.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        arguments?.let {
            // A missing extra gives ordinal 0, the first constant; a stored number outside the
            // enum range throws ArrayIndexOutOfBoundsException.
            groupType = SearchCriteria.GroupType.values()[it.getInt(EXTRA_GROUP_TYPE, 0)]
            listingType = SearchCriteria.ListingType.values()[it.getInt(EXTRA_LISTING_TYPE, 0)]
            it.getParcelable<SearchCriteria>(EXTRA_SEARCH_CRITERIA)?.let { criteria ->
                searchCriteria = SearchCriteria.copy(criteria)
                searchCriteria.setListingType(listingType)
            }
        }

        savedInstanceState?.getParcelable<SearchCriteria>(STATE_SEARCH_CRITERIA)?.let {
            searchCriteria = it
        }

        // Reached when there were no arguments, no criteria extra and no saved state, e.g. a first
        // launch with only group and listing ordinals.
        if (!::searchCriteria.isInitialized) {
            searchCriteria = PGConfigSearchFilter.getSavedOrDefaultSearchCriteria(requireContext(),
                groupType, listingType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.unified_search_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpPropertyType()

        setUpListingType()

        // Every text change pushes the trimmed keyword into the criteria, so typed spaces at
        // either end never reach it.
        etKeywords.onTextChanged {
            searchCriteria.onKeywordChanged(etKeywords.text.toString().trim())
        }

        etKeywords.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus asks for the soft keyboard explicitly, which matters because focus
                // is also set from code in the keyword click handler.
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etKeywords, InputMethodManager.SHOW_IMPLICIT)
            } else {
                // When the first child of the switcher is showing there is nothing to fold back,
                // so focus loss does nothing.
                if (etKeywordsContainer.displayedChild == 0) return@setOnFocusChangeListener

                // Otherwise the typed text is copied into keyword_hint, the switcher advances, and
                // the location label and range visibility are refreshed.
                keyword_hint.text = etKeywords.text.toString()
                etKeywordsContainer.showNext()

                handleLocationChanged()
            }
        }

        // Reverses the focus-loss swap: the editor is refilled from the hint, the cursor is put
        // after the last character, and focus opens the keyboard through the listener above.
        keyword.setOnClickListener {
            etKeywords.setText(keyword_hint.text)
            etKeywords.setSelection(keyword_hint.length())
            etKeywordsContainer.showNext()
            etKeywords.requestFocus()
        }

        location_text.setOnClickListener {
            // A chosen location blocks the picker; the user must clear it through the text-clear
            // listener first.
            val criteriaLocation = searchCriteria.criteriaLocation
            if (criteriaLocation?.hasLocation() == true) {
                return@setOnClickListener
            }
            // Commercial groups ask for commercial suggestions, every other group for residential
            // ones.
            val type = if (groupType == SearchCriteria.GroupType.Commercial) AutoSuggestRequest.RequestType.CommercialSearch else AutoSuggestRequest.RequestType.ResidentialSearch
            val app = requireContext().applicationContext
            // A remote-config check picks between the newer location fragment and the older
            // dialog; both are shown in the child fragment manager.
            if (AppUtils.isLocationSearchV2Enabled(app, remoteConfigUtil)) {
                LocationSearchV2Fragment.getInstance(type, searchCriteria)
                    .show(childFragmentManager, LocationSearchV2Fragment::class.java.simpleName)
            } else {
                LocationSearchDialogFragment.newInstance(type.ordinal, searchCriteria.autoSuggestItem).show(
                    childFragmentManager, LocationSearchDialogFragment::class.java.name)
            }

        }

        // Clearing the location also drops the keyword hint when the location was free text, since
        // that text came from the location.
        location_text.setOnTextClearListener {
            if (searchCriteria.isAutoSuggestItemFreeText) {
                keyword_hint.text = null
            }
            // With the location gone, the save-alert checkbox is re-enabled in case an MRT search
            // had disabled it.
            searchCriteria.setLocation(null)
            changeSaveAlertCheckboxListener?.setSaveAlertCheckboxStateEnabled(true)
            // Passing an empty string shows a blank label instead of getLocationLabel(), and range
            // stays hidden because autoSuggestItem is now unset.
            handleLocationChanged("")

            replaceLocationPicker()
        }

        // A picked range updates both the label and the criteria distance with the same value.
        pllSelectRange.setOnValuePickListener { _, data ->
            tvSearchCurrentRange.text = getString(R.string.search_with_km, data)
            searchCriteria.distance = data
        }

        val distance = searchCriteria.distance
        // With no stored distance the range picker starts hidden; handleLocationChanged may show
        // it later for point-like locations.
        if (distance.isNullOrEmpty()) {
            pllSelectRange.visibility = View.GONE
        } else {
            pllSelectRange.selectItem(searchCriteria.distance)
        }

        manageCombination()

        setupPullDownToDismiss()

        setupSaveAlertStateChange()
    }

    // On a fresh start the flag is raised before replaceLocationPicker so the picker fragment is
    // actually added; after a restore the flag is left alone. reset() runs either way to resync
    // the views from searchCriteria.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState == null) {
            activityCreatedOrResumed = true
            replaceLocationPicker()
        }

        reset()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful login result retries the save; saveSearchToServer checks the session
        // again and reopens the pop-up if still logged out.
        if (requestCode == REQUEST_CODE_SAVE_SEARCH && resultCode == Activity.RESULT_OK) {
            saveSearchToServer()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        activityCreatedOrResumed = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_close, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing the host activity is the only handling; the super result is still returned.
        if (item.itemId == R.id.action_cancel) {
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // Public entry point for the host's search action; saving needs a login, plain search goes
    // straight to results.
    fun searchClicked(saveToServer: Boolean = false) {
        if (saveToServer) saveSearchToServer() else goToPropertyListing()
    }

    fun resetClicked() {
        // Replaces the edited criteria with defaults from PGConfigSearchFilter, then re-enables
        // the alert checkbox, resyncs views and rebuilds the location picker in that order.
        searchCriteria = PGConfigSearchFilter.getDefaultSearchCriteria(activity, groupType, listingType)
        changeSaveAlertCheckboxListener?.setSaveAlertCheckboxStateEnabled(true)
        reset()
        replaceLocationPicker()
    }

    // The sub-type radio means different things per listing type: for rent it is entire home
    // versus room, shown only when room rental is enabled for residential; otherwise it is sale
    // versus option to buy, shown when that feature is enabled.
    private fun setUpListingType() {
        val showRoomRental = PGConfigSearchFilter.isRoomRentalEnabled(requireActivity()) && groupType == SearchCriteria.GroupType.Residential
        val showOptionToBuy = PGConfigSearchFilter.isOptionToBuyEnabled(requireActivity())
        radioListingSubType.visibility = when (listingType) {
            SearchCriteria.ListingType.rent -> if (showRoomRental) View.VISIBLE else View.GONE
            else -> if (showOptionToBuy) View.VISIBLE else View.GONE
        }
        if (showRoomRental && listingType == SearchCriteria.ListingType.rent) {
            radioSubTypeOff.setText(R.string.entire_home)
            radioSubTypeOn.setText(R.string.room)
        } else if (showOptionToBuy) {
            radioSubTypeOff.setText(R.string.sale)
            radioSubTypeOn.setText(R.string.ListingResults_OptionToBuy)
        }
        // The handler passes true only when the "on" button is checked, and
        // handleListingTypeChanged maps that to room or option to buy.
        radioListingSubType.setOnCheckedChangeListener { _, checkedId ->
            val isChecked = checkedId == R.id.radioSubTypeOn
            handleListingTypeChanged(isChecked)
        }
        // The new-launch row starts visible for sale; addMoreOptions hides it again and only
        // setUpNewLaunchWidget shows it when the option list contains newLaunch.
        llNewLaunch.visibility = if (listingType == SearchCriteria.ListingType.sale) View.VISIBLE else View.GONE
    }

    // Choosing "all" writes null rather than false, so the criteria carries no new-project filter
    // at all.
    private fun setUpNewLaunchWidget(isNewProject : Boolean?){
        llNewLaunch.visibility = View.VISIBLE
        properties_radio_group.check(if(isNewProject==true) R.id.properties_new else R.id.properties_all)
        properties_radio_group.setOnCheckedChangeListener { _, checkedId ->
            searchCriteria.newProject = if(checkedId==R.id.properties_new) true else null
        }
    }

    override fun onPause() {
        super.onPause()
        activityCreatedOrResumed = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The whole criteria is parcelled so onCreate can restore edits that were never saved to
        // storage.
        outState.putParcelable(STATE_SEARCH_CRITERIA, searchCriteria)
    }

    // The radio check runs under typeChangeLocked so it only mirrors the criteria; without the
    // lock it would call handleListingTypeChanged and rewrite the listing type.
    private fun reset() {
        typeChangeLocked = true
        // Either room rental or option to buy maps to the "on" button, since the radio holds
        // whichever pair setUpListingType labelled.
        radioListingSubType.check(if (searchCriteria.isRoomRental || searchCriteria.isOptionToBuy) R.id.radioSubTypeOn else R.id.radioSubTypeOff)
        typeChangeLocked = false
        handleLocationChanged()
        // The property type label is rebuilt before manageCombination regenerates the dependent
        // filter widgets.
        rswSelectPropertyType.text = searchCriteria.getPropertyTypeLabel(activity)
        manageCombination()
    }

    // Called back by FromToSelectionDialogFragment; the matching widget is found by its tag, which
    // addFromToSpinner set to the same MinMaxCriteriaType.
    override fun onFromToSelected(
        type: SearchCriteria.MinMaxCriteriaType,
        referenceType: String,
        fromData: ReferenceData?,
        toData: ReferenceData?,
    ) {
        searchCriteria.setMinMaxValue(activity, type, Pair(fromData, toData))
        // If no widget carries this type, for example after the options were rebuilt, only the
        // criteria changes.
        val rsw = llSecondaryOptions.findViewWithTag<View>(type)
        if (rsw is SearchCriteriaWidget) {
            rsw.text = searchCriteria.getMinMaxLabel(type)
        }
    }

    // Receives a location from the picker; a RecentItem is unwrapped to its stored location before
    // being set, and null clears the location.
    override fun onItemChanged(location: ISearchCriteriaLocation?) {
        val autoSuggestItem: ISearchCriteriaLocation?

        if (location is RecentItem) {
            autoSuggestItem = location.location
            searchCriteria.setLocation(autoSuggestItem)
        } else {
            autoSuggestItem = location
            searchCriteria.setLocation(autoSuggestItem)
        }

        keyword_hint.text = searchCriteria.getFreeText()
        val selectedLocation = searchCriteria.autoSuggestItem
        // The save-alert checkbox is disabled only for a fresh AutoSuggestItem whose stored item
        // is an MRT search; every other pick re-enables it.
        if (autoSuggestItem is AutoSuggestItem && selectedLocation?.objectType == ObjectType.ANDROID_MRT_SEARCH) {
            changeSaveAlertCheckboxListener?.setSaveAlertCheckboxStateEnabled(false)
        } else {
            changeSaveAlertCheckboxListener?.setSaveAlertCheckboxStateEnabled(true)
        }
        handleLocationChanged()

        // The picker is rebuilt for a cleared location, a new suggestion, or a recent entry
        // holding a SearchCriteriaLocation; other location types keep the current picker.
        if (autoSuggestItem == null || autoSuggestItem is AutoSuggestItem || (location is RecentItem && autoSuggestItem is SearchCriteriaLocation)) {
            replaceLocationPicker()
        }
    }

    private fun setupPullDownToDismiss() {
        // While content sits at the top, child touches are blocked so a downward drag reaches the
        // host's pull-to-dismiss handling.
        if (activity is PullDownToDismissListener) {
            pullDownToDismissListener = activity as PullDownToDismissListener
            pullDownToDismissListener?.shouldBlockChildTouchEvent(true)
        }

        // Child touch events are blocked only while the content is scrolled to the top.
        nestedscrollview?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY <= 0) {
                pullDownToDismissListener?.shouldBlockChildTouchEvent(true)
            } else {
                pullDownToDismissListener?.shouldBlockChildTouchEvent(false)
            }
        })
    }

    // Looked up once here from the host activity; later calls skip the checkbox updates if the
    // host does not implement it.
    private fun setupSaveAlertStateChange() {
        if (activity is ChangeSaveAlertCheckboxListener) {
            changeSaveAlertCheckboxListener = activity as ChangeSaveAlertCheckboxListener
        }
    }

    // Two gates apply: the lifecycle flag, so no transaction is committed while paused, and a
    // boolean resource that can turn the picker off entirely. The new picker gets the current
    // location and the group ordinal.
    private fun replaceLocationPicker() {
        if (activityCreatedOrResumed && resources.getBoolean(R.bool.location_picker_enabled)) {
            val fragment = LocationPickerFragment.newInstance(searchCriteria.criteriaLocation, groupType.ordinal)
            childFragmentManager.beginTransaction()
                .replace(R.id.location_picker_fragment, fragment, LocationPickerFragment::class.java.name)
                .commit()
        }
    }

    // The range picker is hidden first so it ends up visible only for the four point-like object
    // types. A non-null text overrides the label, e.g. "" from the clear handler. An MRT_STATION
    // item shows the picker with the stored distance selected; an MRT search only disables the
    // alert checkbox and nothing here re-enables it.
    private fun handleLocationChanged(text: String? = null) {
        pllSelectRange.visibility = View.GONE
        location_text.setText(text ?: searchCriteria.getLocationLabel())
        val selectedLocation = searchCriteria.autoSuggestItem

        when (selectedLocation?.objectType) {
            ObjectType.ANDROID_MRT_SEARCH -> changeSaveAlertCheckboxListener?.setSaveAlertCheckboxStateEnabled(false)
            ObjectType.MRT_STATION, ObjectType.SCHOOL, ObjectType.LOCATION, ObjectType.TRANSPORTATION -> {
                pllSelectRange.visibility = View.VISIBLE
                pllSelectRange.selectItem(searchCriteria.distance)
            }
            else -> {
            }
        }
    }

    // More-options is forced on before the option set is fetched, so the full widget list for the
    // current listing type, property type and room-rental state is built.
    private fun manageCombination() {
        searchCriteria.setIsMoreOptions(true)
        addMoreOptions(PGConfigSearchFilter.getOptionCombination(
            activity, searchCriteria.listingType, searchCriteria.propertyType,
            searchCriteria.isMoreOptions, searchCriteria.isRoomRental))

        // The keyword area is reset to its first child with the hint text, undoing any open editor
        // state.
        keyword_hint.text = searchCriteria.getFreeText()
        etKeywordsContainer.visibility = View.VISIBLE
        etKeywordsContainer.displayedChild = 0
        searchCriteria.trim(activity)

        // Rentals of an entire home drop the bedroom bounds.
        if (searchCriteria.isForRent && !searchCriteria.isRoomRental) {
            // Together with the check above, a rent that is not a room rental loses its bedroom
            // bounds after every rebuild.
            searchCriteria.maxBed = null
            searchCriteria.minBed = 0
        }
    }

    // Logged-in users save through the view model and, on each emitted result, send an analytics
    // event, show it as a toast and go to results; others get a login pop-up whose success
    // re-enters here via onActivityResult.
    private fun saveSearchToServer() {
        if (sessionHandler.isUserLoggedIn()) {
            viewModel.saveSearch(SearchCriteriaMapper.map(searchCriteria)).observe(this) {
                // The host activity must be a GuruActivity for this cast to succeed.
                AnalyticsEventBuilder((baseActivity as GuruActivity).remoteConfigUtil)
                    .setProductFromSearchCriteria(searchCriteria)
                    .withAlertParams(SearchCriteriaMapper.map(searchCriteria))
                    .withTrackableContext(baseActivity.trackableContext)
                    .sendOnSavedAlertEvent(requireContext())
                showToast(it)
                goToPropertyListing()
            }
        } else {
            val intent = Intent(requireActivity(), PopUpActivity::class.java)
            intent.putExtra(PopUpActivity.EXTRA_INITIAL_FRAGMENT,
                SaveSearchLoginFragment::class.java.name)
            startActivityForResult(intent, REQUEST_CODE_SAVE_SEARCH)
        }
    }

    // With no attached activity nothing happens. Otherwise the criteria is trimmed, marked to
    // include featured listings and stored before the results activity is chosen by group type.
    fun goToPropertyListing() {
        val activity = activity
        if (activity != null) {
            searchCriteria.trim(activity)
            searchCriteria.isIncludeFeaturedListings = true
            PGConfigSearchFilter.saveSearchCriteria(activity, groupType, listingType, searchCriteria, false)
            val intent = when (SearchCriteria.GroupType.Commercial.equals(groupType)) {
                true -> CommercialSearchResultsActivity.newIntent(activity, searchCriteria)
                else -> SearchResultsActivity.newIntent(activity, searchCriteria)
            }
            // REORDER_TO_FRONT brings an existing results activity forward instead of stacking a
            // new one, and this form's activity is finished right after.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            baseActivity.startActivityWithNoTransition(intent)
            this.activity?.finish()
        }
    }

    // The click handler is attached only after the property type groups load, and only if the
    // fragment is still added, so taps before that do nothing.
    private fun setUpPropertyType() {
        rswSelectPropertyType.setLabel(getString(R.string.SearchFilter_PropertyType))
        val referenceType = if (groupType == SearchCriteria.GroupType.Residential) "RD_PROPERTYTYPE_GROUP_RES" else "RD_PROPERTYTYPE_GROUP_COMM"
        // Residential and commercial groups read different reference lists.
        ReferenceDataUtil.getArrayListAsync(activity,
            referenceType, false) { propertyTypeGroups ->
            if (isAdded) {
                view?.findViewById<SearchCriteriaWidget>(R.id.rswSelectPropertyType)?.setOnClickListener {
                    baseActivity.alertDialogBuilder.setTitle(R.string.SearchFilter_PropertyType)
                        .setItems(propertyTypeGroups.valueStringArray) { _, which ->
                            onPropertyGroupSelected(propertyTypeGroups[which])
                        }.create().show()
                }
            }
        }
    }

    // The group key and label go into the criteria, then manageCombination rebuilds the filters
    // that depend on property type.
    protected fun onPropertyGroupSelected(selected: ReferenceData) {
        searchCriteria.onPropertyGroupSelected(selected.key, selected.value)
        rswSelectPropertyType.text = selected.value
        manageCombination()
    }

    // The fragment's listingType field never changes here; only the criteria's listing type moves
    // between sale and option to buy, or rent and room.
    private fun handleListingTypeChanged(isRoomSelected: Boolean) {
        if (typeChangeLocked) return

        // Any base type other than sale is treated as the rent pair.
        if (listingType == SearchCriteria.ListingType.sale) {
            val type = if (isRoomSelected) SearchCriteria.ListingType.optionToBuy else SearchCriteria.ListingType.sale
            searchCriteria.onListingTypeChanged(type)
        } else {
            val type = if (isRoomSelected) SearchCriteria.ListingType.room else SearchCriteria.ListingType.rent
            searchCriteria.onListingTypeChanged(type)
        }

        manageCombination()
    }

    // The widget is added at once with its label; its text and click handler appear only when the
    // reference data arrives, and only if the fragment is still added.
    private fun addMultiChoiceWidget(criteriaType: SearchCriteria.MultiChoiceCriteriaType,
        referenceType: String,
        label: Int) {
        val labelStr = getString(label)
        val widget = SearchCriteriaWidget(activity)
        widget.layoutParams = rswLayoutParams
        widget.tag = criteriaType
        widget.setLabel(labelStr)
        val anyLabel = getString(R.string.ANDROID_ANY)
        val callback: (ReferenceDataArrayList) -> Unit = { options ->
            if (isAdded) {
                // Each load first clears the "any" flag and tag codes, then may set them again
                // below.
                searchCriteria.usePropertySubTypeAny = false
                searchCriteria.setPropertyTypeCodeForTags(null)
                val propertyTypesQualTypes =
                    criteriaType == SearchCriteria.MultiChoiceCriteriaType.hdbtype || criteriaType == SearchCriteria.MultiChoiceCriteriaType.propertysubtype
                // With the sub-type label and nothing selected, hdb and property sub-types keep an
                // empty selection but set usePropertySubTypeAny and send every option key as tags;
                // other types select every key. With options K1 and K2, a property sub-type ends
                // with no selection and tags K1, K2.
                if (label == R.string.ANDROID_LABEL_SUB_TYPE && searchCriteria.getSelection(
                        criteriaType).isEmpty()
                ) {
                    if (propertyTypesQualTypes) {
                        searchCriteria.setSelection(criteriaType, HashSet(0))
                        searchCriteria.usePropertySubTypeAny = true
                        searchCriteria.setPropertyTypeCodeForTags(options.map.keys.toTypedArray())
                    } else {
                        searchCriteria.setSelection(criteriaType, options.map.keys)
                    }
                }
                widget.text = ReferenceDataUtil.getMultiChoiceLabel(
                    searchCriteria.getSelection(criteriaType),
                    options,
                    anyLabel)

                widget.setOnClickListener {
                    // Only a sub-type-labelled widget of a type other than hdb or property
                    // sub-type must keep at least one choice in the dialog.
                    val canBeEmpty = propertyTypesQualTypes || label != R.string.ANDROID_LABEL_SUB_TYPE
                    showMultiChoiceDialog(
                        labelStr,
                        options,
                        searchCriteria.getSelection(criteriaType),
                        canBeEmpty
                    ) { selection ->
                        searchCriteria.setSelection(
                            criteriaType,
                            selection
                        )
                        widget.text =
                            ReferenceDataUtil.getMultiChoiceLabel(selection, options, anyLabel)
                        // Emptying an hdb or property sub-type selection turns it into "any" with
                        // all keys as tags; any non-empty selection clears both.
                        if (propertyTypesQualTypes && selection.isEmpty()) {
                            searchCriteria.usePropertySubTypeAny = true
                            searchCriteria.setPropertyTypeCodeForTags(
                                options.map.keys.toTypedArray())
                        } else {
                            searchCriteria.usePropertySubTypeAny = false
                            searchCriteria.setPropertyTypeCodeForTags(null)
                        }
                    }
                }
            }
        }
        // This key loads the property type list for the current property type instead of a named
        // reference list.
        if (referenceType == "search_form_type_property_types") {
            ReferenceDataUtil.getPropertyTypeListAsync(activity,
                searchCriteria.propertyType) { options -> callback(options) }
        } else {
            ReferenceDataUtil.getArrayListAsync(activity, referenceType, false) { options -> callback(options) }
        }
        llSecondaryOptions.addView(widget)
    }

    // The dialog edits selectedKeys itself as boxes are toggled and hands that same set to the
    // callback on OK, so changes made before a cancel stay in the passed set.
    private fun showMultiChoiceDialog(title: String,
        options: ReferenceDataArrayList,
        selectedKeys: MutableSet<String>,
        canBeEmpty: Boolean,
        callback: (Set<String>) -> Unit) {
        // Each box starts checked when its option key is already in selectedKeys.
        val checkedItems = BooleanArray(options.size)
        for (i in options.indices) {
            checkedItems[i] = selectedKeys.contains(options[i].key)
        }

        baseActivity.alertDialogBuilder
            .setTitle(title)
            .setCancelable(true)
            .setMultiChoiceItems(options.valueStringArray, checkedItems) { dialog, which, isChecked ->
                if (isChecked) {
                    selectedKeys.add(options[which].key)
                } else {
                    selectedKeys.remove(options[which].key)
                }
                // The positive button is re-enabled or disabled after every toggle only when the
                // selection may not be empty.
                if (!canBeEmpty) {
                    (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                        .isEnabled = selectedKeys.isNotEmpty()
                }
            }
            .setPositiveButton(R.string.ok) { _, _ -> callback(selectedKeys) }
            .create()
            .show()
    }

    // Single-choice floor level: the first list entry stands for "any" and clears floorLevel, any
    // other entry is stored as a one-element key array.
    private fun addFloorLevelFilterWidget() {
        val labelStr = getString(R.string.ANDROID_LABEL_FLOOR_LEVEL)
        val widget = SearchCriteriaWidget(context)
        widget.layoutParams = rswLayoutParams
        widget.tag = SearchCriteria.OptionType.floorLevel
        widget.setLabel(labelStr)
        // The stored keys are read once here; the initial label comes from the first key only.
        val selectedKeys = searchCriteria.floorLevel
        val callback: (ReferenceDataArrayList) -> Unit = { options ->
            if (isAdded) {
                if (selectedKeys == null) {
                    widget.text = getString(R.string.ANDROID_ANY)
                } else {
                    selectedKeys.firstOrNull()?.let {
                        widget.text = options[it].value
                    }
                }

                val labels = options.map { it.value }.toTypedArray()
                widget.setOnClickListener {
                    baseActivity.alertDialogBuilder
                        .setTitle(labelStr)
                        .setItems(labels) { _, which ->
                            if (which == 0) {
                                searchCriteria.floorLevel = null
                                widget.text = getString(R.string.ANDROID_ANY)
                            } else {
                                searchCriteria.floorLevel = arrayOf(options[which].key)
                                widget.text = options[which].value
                            }

                        }
                        .create()
                        .show()
                }
            }
        }
        // The widget is added before the list loads, so it shows its label without a value until
        // the callback fills it.
        ReferenceDataUtil.getArrayListAsync(
            context, "RD_FLOOR_LEVEL", false) { options -> callback(options) }
        llSecondaryOptions.addView(widget)
    }

    // Unlike the list widgets, the value label is set at once from the criteria, falling back to
    // "any" when empty.
    private fun addFromToSpinner(
        type: SearchCriteria.MinMaxCriteriaType,
        referenceType: String,
        label: Int,
    ) {
        val labelStr = getString(label)
        val widget = SearchCriteriaWidget(context)
        val valueLabel = searchCriteria.getMinMaxLabel(type)
        widget.layoutParams = rswLayoutParams
        widget.tag = type
        widget.setLabel(labelStr)
        widget.text = if (valueLabel == null || valueLabel.isEmpty()) getString(R.string.ANDROID_ANY) else valueLabel
        widget.setOnClickListener {
            // Any open from-to dialog is removed in the same transaction that shows the new one,
            // so one stays on screen; its result comes back through onFromToSelected.
            val ft = childFragmentManager.beginTransaction()
            var prev = childFragmentManager.findFragmentByTag(
                FromToSelectionDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
            }

            val minMax = searchCriteria.getMinMaxValue(type)
            prev = FromToSelectionDialogFragment.createInstance(
                type, referenceType, label, minMax.first, minMax.second)
            prev.setCancelable(true)
            prev.show(ft, FromToSelectionDialogFragment::class.java.name)
        }
        llSecondaryOptions.addView(widget)
    }

    // Stored values are checked on the group; with none, the "any" button is checked and disabled.
    private fun addRadioGroup(layout: Int, resourceId: Int, options: List<String>?, callback: (List<String>) -> Unit) {
        val layoutView = layoutInflater.inflate(layout, null) as ViewGroup
        val radioGroup = layoutView.findViewById<UnifiedSearchRadioGroup>(resourceId)
        val anyButton = radioGroup.getAnyButton()
        llSecondaryOptions.addView(layoutView)

        if (options.isNullOrEmpty()) {
            toggleAnyButton(anyButton, true)
        } else {
            options.forEach { radioGroup.setCheckedValue(it) }
            toggleAnyButton(anyButton, false)
        }
        // Checking "any" clears the group, which fires the value listener with an empty list.
        anyButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) radioGroup.clearCheck()
        }
        // Unchecking the last value gives an empty list, so "any" becomes checked and disabled and
        // the callback stores an empty list in the criteria.
        radioGroup.setOnValueChangedListener {
            toggleAnyButton(anyButton, it.isEmpty())
            callback(it)
        }
    }

    // "Any" is disabled while selected so it can only be left by picking a value, which re-enables
    // it.
    private fun toggleAnyButton(anyButton: UnifiedSearchRadioButton?, selectedAny: Boolean) {
        anyButton?.isChecked = selectedAny
        anyButton?.isEnabled = !selectedAny
    }

    private fun addMoreOptions(options: Array<SearchCriteria.OptionType>?) {
        // Every child but the first is removed, so the layout must hold at least one child; the
        // rebuilt widgets follow in the order of options.
        llSecondaryOptions.removeViews(1, llSecondaryOptions.childCount - 1)
        // Hidden on each rebuild; only a newLaunch entry in options shows it again.
        llNewLaunch.visibility = View.GONE
        if (options == null) return

        for (option in options) {
            when (option) {
                SearchCriteria.OptionType.price -> addFromToSpinner(
                    SearchCriteria.MinMaxCriteriaType.price,
                    if (searchCriteria.isForSale()) "RD_MIN_MAX_PRICE_SALE" else "RD_MIN_MAX_PRICE_RENT",
                    R.string.ANDROID_LABEL_PRICE)
                SearchCriteria.OptionType.psf -> addFromToSpinner(
                    SearchCriteria.MinMaxCriteriaType.psf,
                    "RD_MIN_MAX_PRICE_PSF",
                    R.string.ANDROID_LABEL_PSF)
                SearchCriteria.OptionType.psm -> addFromToSpinner(
                    SearchCriteria.MinMaxCriteriaType.psm,
                    "RD_MIN_MAX_PRICE_PSM",
                    R.string.ANDROID_LABEL_PSM)
                SearchCriteria.OptionType.floorsize -> addFromToSpinner(
                    SearchCriteria.MinMaxCriteriaType.size,
                    "RD_MIN_MAX_SIZE",
                    R.string.ANDROID_LABEL_FLOOR_SIZE)
                SearchCriteria.OptionType.landsize -> addFromToSpinner(
                    SearchCriteria.MinMaxCriteriaType.landSize,
                    "RD_MIN_MAX_SIZE_LAND",
                    R.string.ANDROID_LABEL_LAND_SIZE)

                SearchCriteria.OptionType.bedrooms -> addRadioGroup(R.layout.bedrooms_unified, R.id.bedrooms_radio_group, searchCriteria.beds) {
                    searchCriteria.beds = it
                }
                SearchCriteria.OptionType.bathrooms -> addRadioGroup(R.layout.bathrooms_unified, R.id.bathrooms_radio_group, searchCriteria.baths) {
                    searchCriteria.baths = it
                }
                SearchCriteria.OptionType.constructed -> addFromToSpinner(
                    SearchCriteria.MinMaxCriteriaType.constructed,
                    "search_form_type_constructed",
                    R.string.ANDROID_LABEL_CONSTRUCTED)
                SearchCriteria.OptionType.floorsizecommercial -> addFromToSpinner(
                    SearchCriteria.MinMaxCriteriaType.size,
                    "RD_MIN_MAX_SIZE_COMM",
                    R.string.ANDROID_LABEL_FLOOR_SIZE)
                SearchCriteria.OptionType.landsizecommercial -> addFromToSpinner(
                    SearchCriteria.MinMaxCriteriaType.landSize,
                    "RD_MIN_MAX_SIZE_LAND",
                    R.string.ANDROID_LABEL_LAND_SIZE)
                SearchCriteria.OptionType.propertysubtype -> addMultiChoiceWidget(
                    SearchCriteria.MultiChoiceCriteriaType.propertysubtype,
                    "search_form_type_property_types",
                    R.string.ANDROID_LABEL_SUB_TYPE)
                SearchCriteria.OptionType.tenure -> addMultiChoiceWidget(
                    SearchCriteria.MultiChoiceCriteriaType.tenure,
                    "RD_TENURE",
                    R.string.ANDROID_LABEL_TENURE)
                SearchCriteria.OptionType.furnishing -> addMultiChoiceWidget(
                    SearchCriteria.MultiChoiceCriteriaType.furnishing,
                    "RD_FURNISHING",
                    R.string.ANDROID_LABEL_FURNISHING)
                SearchCriteria.OptionType.leasetermresidential -> addMultiChoiceWidget(
                    SearchCriteria.MultiChoiceCriteriaType.leasetermresidential,
                    "RD_LEASE_TERM",
                    R.string.ANDROID_LABEL_LEASE_TERM)
                SearchCriteria.OptionType.leasetermcommercial -> addMultiChoiceWidget(
                    SearchCriteria.MultiChoiceCriteriaType.leasetermcommercial,
                    "RD_LEASE_TERM_COMM",
                    R.string.ANDROID_LABEL_LEASE_TERM)
                SearchCriteria.OptionType.tenurecommercial -> addMultiChoiceWidget(
                    SearchCriteria.MultiChoiceCriteriaType.tenurecommercial,
                    "RD_TENURE_COMM",
                    R.string.ANDROID_LABEL_TENURE)
                SearchCriteria.OptionType.hdbtype -> addMultiChoiceWidget(
                    SearchCriteria.MultiChoiceCriteriaType.hdbtype,
                    "RD_HDB_TYPE",
                    R.string.ANDROID_LABEL_SUB_TYPE)
                // Option types not matched here fall through to the empty branch and add no
                // widget.
                SearchCriteria.OptionType.floorLevel -> addFloorLevelFilterWidget()
                SearchCriteria.OptionType.newLaunch -> setUpNewLaunchWidget(searchCriteria.newProject)
                else -> {
                }
            }
        }
    }

}
