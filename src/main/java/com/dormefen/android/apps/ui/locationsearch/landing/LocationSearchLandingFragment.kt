/*
 * Lets the user pick a location, either by typing into a search field whose auto-suggest filtering
 * is delayed while they type, or by opening district, HDB, MRT, state or map search screens.
 * onCreate reads the arguments and saved state into requestType and selectedItem, onCreateView
 * inflates the layout and wires the listeners, and onViewCreated then routes to the screen that
 * matches a preselected item. Results go through the current back stack entry's savedStateHandle
 * under "action_searched_location": the fragment both writes LocationSelection values there and
 * observes that key. A Handler and a single Runnable share futureMillis and currentText to delay
 * filtering, and onDetach removes any pending post.
 */
package com.dormefen.android.apps.ui.locationsearch.landing

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.updateText
import com.dormefen.android.apps.http.AutoSuggestRequest.RequestType
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.models.ISearchCriteriaLocation
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSelection
import com.dormefen.android.apps.ui.map.GoogleMapWrapper
import com.dormefen.android.apps.ui.search.AutoSuggestAdapter
import com.dormefen.android.apps.widget.ClearableEditText

/**
 * Search screen for the user to select a location.
 */
class LocationSearchLandingFragment : BaseFragment() {

    /**
     * Handler() is bound to the Looper of the thread that constructs the fragment, so the runnable
     * runs on that thread.
     */
    private val handler = Handler()
    /**
     * Resets futureMillis to 0 so the next keystroke opens a new delay window, then filters with
     * the latest currentText. It is posted by the text watcher and is also run directly for empty
     * text and in navigateToPreselectedLocation.
     */
    private val runnable = Runnable {
        futureMillis = 0
        autoSuggestAdapter.filter.filter(currentText)
    }

    /**
     * 0 means no delay window is open; otherwise it holds the wall-clock time at which the pending
     * filter should fire.
     */
    private var futureMillis: Long = 0
    /**
     * Last text seen by the watcher while the field had focus; it is saved in onSaveInstanceState
     * and restored in setSearchState.
     */
    private var currentText: CharSequence? = null
    /**
     * Comes from the arguments on a fresh start or from saved state, and is changed by item
     * clicks, clearing and the result observer; the navigation actions pass it on.
     */
    private var selectedItem: AutoSuggestItem? = null

    /**
     * Assigned in setSearchState during onCreate, which must run before initViewAndListeners
     * because the adapter and the HDB button read it.
     */
    private lateinit var requestType: RequestType
    private lateinit var autoSuggestAdapter: AutoSuggestAdapter
    private lateinit var rootView: View
    private lateinit var searchView: ClearableEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults the flag to true; navigateToPreselectedLocation may overwrite it through
        // shouldNavigateBackInGraph.
        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "action_navigate_back_in_graph", true
        )

        setSearchState(savedInstanceState)
    }

    /**
     * Called from onCreateView after rootView is inflated, and must finish before onViewCreated,
     * because navigateToPreselectedLocation uses searchView and autoSuggestAdapter.
     */
    private fun initViewAndListeners() {
        val locationButton = rootView.findViewById<View>(R.id.location_button)
        val districtButton = rootView.findViewById<View>(R.id.district_button)
        val hdbButton = rootView.findViewById<View>(R.id.hdb_button)
        val mrtButton = rootView.findViewById<View>(R.id.mrtButton)

        val listView: ListView? = rootView.findViewById(R.id.list_view)
        val toolbar: Toolbar = rootView.findViewById(R.id.locationSearchLandingToolBar)
        val locationOptionsContainer =
            rootView.findViewById<View>(R.id.locationOptionsContainer)

        setupSearchByState()

        searchView = toolbar.findViewById(R.id.edit_text)
        autoSuggestAdapter = AutoSuggestAdapter(
            activity,
            requestType,
            R.layout.auto_suggest_item_v2,
            R.layout.auto_suggest_header_v2
        )

        listView?.run {
            adapter = autoSuggestAdapter
        }

        // Null items at the clicked position are ignored; any other item goes through
        // handleItemClick.
        listView?.setOnItemClickListener { _, _, position, _ ->
            val item = autoSuggestAdapter.getItem(position) as ISearchCriteriaLocation?
            item?.let { handleItemClick(it) }
        }

        // Only writes LocationSelection(5, null) to the saved state; this listener makes no
        // navigation call itself.
        toolbar.setNavigationOnClickListener {
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "action_searched_location",
                LocationSelection(5, null)
            )
        }

        districtButton?.setOnClickListener { navigateToDistricts() }

        // The HDB entry point works only for ResidentialSearch; every other request type hides the
        // button.
        if (requestType == RequestType.ResidentialSearch) {
            hdbButton?.setOnClickListener { navigateToHdb() }
        } else {
            hdbButton?.visibility = View.GONE
        }

        mrtButton?.run {
            // Visibility of the MRT entry point is decided by the enable_mrt_search boolean
            // resource.
            val mrtFeaturedReleased =
                resources.getBoolean(R.bool.enable_mrt_search)
            if (mrtFeaturedReleased) {
                visibility = View.VISIBLE
                setOnClickListener { navigateToMrt() }
            } else {
                visibility = View.GONE
            }
        }

        locationButton?.setOnClickListener {
            if (!baseActivity.hasMapPrerequisites()) return@setOnClickListener

            navigateToMap()
        }

        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Changes made while the field lacks focus are ignored, so they neither toggle the
                // options container nor trigger filtering.
                if (searchView.hasFocus()) {
                    locationOptionsContainer.visibility =
                        if (TextUtils.isEmpty(sequence)) View.VISIBLE else View.GONE

                    currentText = sequence

                    // Empty text filters at once, with no delay, and shows the location options
                    // again.
                    if (TextUtils.isEmpty(sequence)) {
                        runnable.run()
                    } else {
                        /*
                          Throttle the search: it runs TYPING_DELAY_MILLIS after the first
                          character of a typing burst, later characters don't postpone it
                         */
                        handler.removeCallbacks(runnable)
                        // Example: the first character at t=1000 sets futureMillis to 1300 and
                        // posts with a 300 ms delay; a character at t=1200 reposts with 100 ms, so
                        // the filter still fires at 1300 with the latest text; a character at
                        // t=1350 opens a new window ending at 1650.
                        val now = System.currentTimeMillis()
                        if (futureMillis == 0L) {
                            futureMillis = now + TYPING_DELAY_MILLIS.toLong()
                        }
                        // Math.max keeps the delay at zero or more if now has already passed
                        // futureMillis.
                        handler.postDelayed(runnable, Math.max(futureMillis - now, 0))
                    }
                }
            }
        })

        // Only IME_ACTION_DONE is consumed (returns true); other actions return false so the
        // default handling goes on.
        searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                var actionRegistered = false
                // With exactly one result it reads the item at position 1, not 0; if that item is
                // null, actionRegistered stays false and the fallback below writes
                // LocationSelection(5, null).
                if (autoSuggestAdapter.hasOneSearchResult()) {
                    (autoSuggestAdapter.getItem(1) as ISearchCriteriaLocation?)?.run {
                        handleItemClick(this)
                        actionRegistered = true
                    }
                } else {
                    // Without a single result, empty text sends null and any other text sends a
                    // free-text AutoSuggestItem; both cases count as handled.
                    val typedLocation = searchView.text.toString()

                    if (TextUtils.isEmpty(typedLocation)) {
                        handleItemClick(null)
                    } else {
                        val selectedLocation =
                            if (TextUtils.isEmpty(typedLocation)) null else AutoSuggestItem.fromFreeText(
                                typedLocation
                            )
                        handleItemClick(selectedLocation)
                    }
                    actionRegistered = true
                }

                if (!actionRegistered) {
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "action_searched_location",
                        LocationSelection(5, null)
                    )
                }

                true
            } else {
                false
            }
        }

        // Clearing drops selectedItem and writes state 1 with null, which the observer below
        // returns on without acting.
        searchView.setOnTextClearListener {
            selectedItem = null
            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "action_searched_location",
                LocationSelection(1, selectedItem)
            )
        }

        // This observes results
        val savedStateBackStackEntry =
            findNavController().currentBackStackEntry?.savedStateHandle

        // Observes the same key this fragment writes to. Only state 2 changes the UI; state 1
        // returns early, and other values such as 3 and 5 match no branch.
        savedStateBackStackEntry?.getLiveData<LocationSelection>("action_searched_location")
            ?.observe(viewLifecycleOwner) { locationSelection ->
                when (locationSelection.selectionState) {
                    1 -> return@observe
                    2 -> {
                        val selection: ISearchCriteriaLocation =
                            locationSelection.selection
                                ?: run {
                                    // State 2 with a null selection clears both selectedItem and
                                    // the search text.
                                    selectedItem = null
                                    updateText(searchView, "")
                                    return@observe
                                }

                        // The cast needs selection to be an AutoSuggestItem; any other
                        // ISearchCriteriaLocation throws ClassCastException.
                        val item = selection as AutoSuggestItem
                        selectedItem = item
                        val displayText: String? = item.displayText
                        // A null displayText falls back to an empty search field.
                        displayText?.let { updateText(searchView, it) } ?: updateText(
                            searchView,
                            ""
                        )
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView must be assigned before initViewAndListeners, which looks every view up from
        // it.
        rootView = inflater.inflate(R.layout.fragment_location_search_landing, container, false)

        initViewAndListeners()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so while selectedItem is non-null it routes again each time
        // the view is rebuilt.
        navigateToPreselectedLocation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable(STATE_SELECTED_ITEM, selectedItem)
            putCharSequence(STATE_CURRENT_TEXT, currentText)
        }
    }

    /**
     * Removes a pending filter so it cannot run after the fragment is detached.
     */
    override fun onDetach() {
        handler.removeCallbacks(runnable)
        super.onDetach()
    }

    // Navigate to previously selected location item
    private fun navigateToPreselectedLocation() {
        // For a selected item, fills in its text, sets the back-in-graph flag and opens the screen
        // for its objectType; LOCATION passes the item to navigateToMap, which skips the
        // permission request.
        selectedItem?.run {
            searchView.setText(displayText)

            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "action_navigate_back_in_graph",
                shouldNavigateBackInGraph(objectType)
            )

            when (objectType) {
                AutoSuggestItem.ObjectType.ANDROID_DISTRICTS -> navigateToDistricts(true)

                AutoSuggestItem.ObjectType.ANDROID_HDB_ESTATES -> navigateToHdb(true)
                AutoSuggestItem.ObjectType.LOCATION ->
                    navigateToMap(true, this)
                AutoSuggestItem.ObjectType.ANDROID_MRT_SEARCH ->
                    navigateToMrt(true)
                AutoSuggestItem.ObjectType.MALAYSIA_GEO_LOCATION -> {
                    navigateToMalaysiaDistrict()
                }
                else -> {
                    // After 100 ms the field is focused, refilled and its cursor moved to the end;
                    // this runs after the clear below, so the text comes back for these item
                    // types.
                    searchView.postDelayed({
                        searchView.requestFocus()
                        searchView.setText(displayText)
                        searchView.text?.let { searchView.setSelection(it.length) }
                    }, 100)
                }
            }
        }

        // clear previous text search
        updateText(searchView, "")
        // Filters with currentText as it stands, which may still hold restored text rather than
        // the cleared field.
        runnable.run()
    }

    private fun setupSearchByState() {
        val stateButton = rootView.findViewById<TextView?>(R.id.state_button)

        stateButton?.setOnClickListener { navigateToMalaysiaState() }
    }

    /**
     * An argument index outside RequestType.values() throws ArrayIndexOutOfBoundsException; with
     * no arguments the type defaults to ResidentialSearch.
     */
    private fun setSearchState(savedInstanceState: Bundle?) {
        arguments?.let {
            requestType =
                RequestType.values()[LocationSearchLandingFragmentArgs.fromBundle(it).extraRequestType]

            // The item from the arguments is used only on a fresh start; saved state sets
            // selectedItem and currentText instead.
            if (savedInstanceState == null) {
                selectedItem = LocationSearchLandingFragmentArgs.fromBundle(it)
                    .extraSelectedItem
            }
        } ?: run { requestType = RequestType.values()[RequestType.ResidentialSearch.ordinal] }

        savedInstanceState?.run {
            selectedItem = this.getParcelable(STATE_SELECTED_ITEM)
            currentText = this.getCharSequence(STATE_CURRENT_TEXT)
        }
    }

    private fun navigateToMalaysiaState() {
        val action =
            LocationSearchLandingFragmentDirections.openMalaysiaSearchByState()
        findNavController().navigate(action)
    }

    /**
     * HDB and district search share one action and differ only in the string passed with
     * selectedItem.
     */
    private fun navigateToHdb(shouldNavigateBackInGraph: Boolean = false) {
        findNavController().navigate(
            LocationSearchLandingFragmentDirections.openHdbOrDistrictSearch(
                selectedItem,
                "RD_HDB_ESTATE",
                shouldNavigateBackInGraph
            )
        )
    }

    private fun navigateToDistricts(shouldNavigateBackInGraph: Boolean = false) {
        findNavController().navigate(
            LocationSearchLandingFragmentDirections.openHdbOrDistrictSearch(
                selectedItem,
                "RD_DISTRICT_CODE",
                shouldNavigateBackInGraph
            )
        )
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as registerForActivityResult requires. When the request returns, it hides the soft keyboard
     * and opens the map search with selectedItem.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // Hide the soft keyboard when navigating to the map search
        requireActivity().window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }

        val action = LocationSearchLandingFragmentDirections.openGMapSearch(
            selectedItem
        )
        findNavController().navigate(action)
    }

    private fun navigateToMap(shouldNavigateBackInGraph: Boolean = false, item: AutoSuggestItem? = null) {
        // Without location permission and with no item, it requests the permission and returns;
        // the launcher callback then navigates.
        if (!GoogleMapWrapper.hasLocationPermissions(requireActivity()) && item == null) {
           locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }

        val action = LocationSearchLandingFragmentDirections.openGMapSearch(
            item,
            item?.displayText,
            shouldNavigateBackInGraph
        )
        findNavController().navigate(action)
    }

    private fun navigateToMrt(shouldNavigateBackInGraph: Boolean = false) {
        findNavController().apply {
            // Writes false under "action_called_via_back_navigation" before opening the MRT
            // search.
            currentBackStackEntry?.savedStateHandle?.set("action_called_via_back_navigation", false)
            navigate(
                LocationSearchLandingFragmentDirections.openMrtMapSearch(
                    selectedItem,
                    true,
                    shouldNavigateBackInGraph
                )
            )
        }
    }

    private fun navigateToMalaysiaDistrict() {
        // Returns without navigating when the selected item has no Malaysian state.
        val state = selectedItem?.malaysiaGeoData?.state ?: return
        findNavController().apply {
            currentBackStackEntry?.savedStateHandle?.set("action_called_via_back_navigation", false)
            navigate(
                LocationSearchLandingFragmentDirections.openMalaysiaSearchByDistrict(
                    state,
                    selectedItem
                )
            )
        }
    }

    /**
     * False for the four types that navigateToPreselectedLocation opens with their own flag, true
     * for every other type, e.g. MALAYSIA_GEO_LOCATION gives true.
     */
    private fun shouldNavigateBackInGraph(objectType: AutoSuggestItem.ObjectType) =
        AutoSuggestItem.ObjectType.ANDROID_DISTRICTS != objectType &&
            AutoSuggestItem.ObjectType.ANDROID_HDB_ESTATES != objectType &&
            AutoSuggestItem.ObjectType.LOCATION != objectType &&
            AutoSuggestItem.ObjectType.ANDROID_MRT_SEARCH != objectType

    /**
     * Only an AutoSuggestItem replaces selectedItem; a null location or another implementation
     * leaves it unchanged, but LocationSelection(3, location) is written in every case.
     */
    private fun handleItemClick(location: ISearchCriteriaLocation?) {
        location?.run {
            if (location is AutoSuggestItem) {
                selectedItem = location
            }
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.set(
            "action_searched_location",
            LocationSelection(3, location)
        )
    }

    companion object {
        /**
         * Length of the delay window, in milliseconds, between the first keystroke of a burst and
         * the filter.
         */
        private const val TYPING_DELAY_MILLIS = 300

        /**
         * Bundle keys for onSaveInstanceState and setSearchState; the two must match.
         */
        private const val STATE_SELECTED_ITEM = "state:selectedItem"
        private const val STATE_CURRENT_TEXT = "state:currentText"
    }

}
