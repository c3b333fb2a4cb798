/*
 * Lets the user pick several districts or HDB estates from a filterable list and hands the chosen
 * set back to the previous navigation destination. In init(), the navigation arguments decide
 * which of two activity-scoped view models loads the options, seeded with any keys chosen earlier;
 * that view model's LiveData then fills the adapter. The adapter reports each toggle through a
 * listener, which keeps selectionCache in step and enables or dims the reset button. init() runs
 * from onCreateView, before setupViewAndListeners() runs in onViewCreated, so referenceKey is
 * already set when the title, hint and observer are chosen. Adding turns the cache into an
 * AutoSuggestItem and writes it to the previous back stack entry's saved state.
 */
package com.dormefen.android.apps.ui.locationsearch.options

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.hideKeyboard
import com.dormefen.android.apps.extensions.onDone
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.ui.locationsearch.LocationBaseFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSelection
import com.dormefen.android.apps.ui.locationsearch.options.adapter.LocationItemSelectListener
import com.dormefen.android.apps.ui.locationsearch.options.adapter.LocationOptionsAdapter
import com.obrolio.android.apps.features.locationsearch.LocationOptionUiModel
import com.obrolio.android.apps.features.locationsearch.district.DistrictsLocationViewModel
import com.obrolio.android.apps.features.locationsearch.hdb.HdbEstatesViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_location_options.*

class LocationOptionsFragment : LocationBaseFragment() {

    private lateinit var rootView: View
    private lateinit var locationOptionsAdapter: LocationOptionsAdapter

    // Starts as the item passed in the arguments and is replaced whenever the user adds or resets.
    private var currentSelectedItem: AutoSuggestItem? = null
    // Format string for the empty-list message, filled with the query text; setupViewAndListeners
    // overwrites it to match the reference key.
    private var emptyMsgResId = R.string.district_search_empty_msg

    private var referenceKey: String? = null
    // When true, the reset button starts enabled, and the flag is also passed on when the
    // toolbar's back action cancels the search.
    private var isPreSelectedLoc = false

    // Holds the current picks as a hash set, so a repeated add of an equal model has no effect;
    // add and reset both build their result from it.
    private val selectionCache = HashSet<LocationOptionUiModel>()

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    // Scoped to the activity, so the loaded options are shared beyond this fragment's lifetime,
    // and the lookup needs vmFactory, which onAttach injects.
    private val districtsViewModel: DistrictsLocationViewModel by activityViewModels { vmFactory }
    private val hdbEstatesViewModel: HdbEstatesViewModel by activityViewModels { vmFactory }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so vmFactory is ready before any view model is
        // resolved.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field so showEmptyView can reach resources later.
        rootView = inflater.inflate(R.layout.fragment_location_options, container, false)
        init()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewAndListeners()
    }

    private fun init() {
        var autoSuggestItem: AutoSuggestItem? = null

        // With no arguments, referenceKey stays null and no view model is asked to load.
        arguments?.let {
            autoSuggestItem = LocationOptionsFragmentArgs.fromBundle(it).autoSuggestItem
            referenceKey = LocationOptionsFragmentArgs.fromBundle(it).extraReferenceKey
            isPreSelectedLoc = LocationOptionsFragmentArgs.fromBundle(it).preSelectedLocation
            currentSelectedItem = autoSuggestItem
        }

        // An empty values array becomes null rather than an empty list; for example, values ["a",
        // "b"] become the list [a, b], and [] becomes null.
        val keys = autoSuggestItem?.values?.let {
            if (it.isEmpty()) null else arrayListOf(*it)
        }
        // Any other reference key triggers no load.
        when (referenceKey) {
            "RD_DISTRICT_CODE" -> districtsViewModel.getLocations(keys)
            "RD_HDB_ESTATE" -> hdbEstatesViewModel.getLocations(keys)
        }
    }

    private fun setupViewAndListeners() {
        val titleResId: Int
        when (referenceKey) {
            "RD_DISTRICT_CODE" -> {
                titleResId = R.string.location_districts_search_title
                emptyMsgResId = R.string.district_search_empty_msg
            }
            "RD_HDB_ESTATE" -> {
                titleResId = R.string.location_hdb_search_title
                emptyMsgResId = R.string.hdb_search_empty_msg
            }
            else -> {
                titleResId = R.string.location_districts_search_title
                emptyMsgResId = R.string.district_search_empty_msg
            }
        }

        locationSearchToolBar.title = getString(titleResId)
        if (referenceKey.equals("RD_HDB_ESTATE")) {
            locationSearchEt.setHint(R.string.search_filter_hdb_hint)
        }
        // The reset button is enabled only for a preselected location; after that, each toggle
        // recomputes its state from the cache.
        resetClearButton(!isPreSelectedLoc)

        val layoutManager = LinearLayoutManager(requireActivity().applicationContext)
        locationRecyclerView.layoutManager = layoutManager
        locationRecyclerView.itemAnimator = DefaultItemAnimator()
        locationOptionsAdapter = LocationOptionsAdapter(object : LocationItemSelectListener {
            override fun onLocationSelect(
                position: Int,
                selected: Boolean,
                item: LocationOptionUiModel
            ) {
                // The cache is updated before the button state is derived from it, so removing the
                // last pick disables reset.
                if (selected) selectionCache.add(item) else selectionCache.remove(item)
                resetClearButton(isSelectionCleared = (selectionCache.isEmpty()))
            }

            override fun onShowEmptyView(show: Boolean, queryText: String) {
                showEmptyView(show, queryText)
            }
        })
        locationRecyclerView.adapter = locationOptionsAdapter
        // An empty query shows the whole list.
        locationOptionsAdapter.filter.filter("")

        locationSearchEt.onDone {
            hideKeyboard(locationSearchEt)
            locationSearchEt.clearFocus()
            locationSearchEt.isCursorVisible = false
        }

        locationSearchEt.setOnClickListener {
            locationSearchEt.isCursorVisible = true
        }

        locationSearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The list is refiltered on each text change, and the adapter reports empty
                // results back through onShowEmptyView.
                locationOptionsAdapter.filter.filter(s)
            }
        })

        btnAddToSearch.setOnClickListener { addToSearch() }
        btnReset.setOnClickListener { resetSearch() }

        locationSearchToolBar.setNavigationOnClickListener {
            // Leaves without passing a selection back.
            super.cancelLocationSearch(findNavController(), isPreSelectedLoc, null)
        }

        when (referenceKey) {
            "RD_DISTRICT_CODE" -> districtsViewModel.locationOptionLiveData.observe(
                viewLifecycleOwner
            ) { districts ->
                locationOptionsAdapter.setData(districts)
                locationOptionsAdapter.filter.filter("")
                searchOptionProgress.visibility = View.GONE
                // Items the adapter reports as selected after new data, such as those seeded from
                // the argument keys, join the cache; addAll never drops existing picks.
                selectionCache.addAll(locationOptionsAdapter.getSelectedLocations())
            }
            "RD_HDB_ESTATE" -> hdbEstatesViewModel.locationOptionLiveData.observe(
                viewLifecycleOwner
            ) { hdbEstates ->
                locationOptionsAdapter.setData(hdbEstates)
                locationOptionsAdapter.filter.filter("")
                searchOptionProgress.visibility = View.GONE
                // Same handling as the district branch, for HDB estate data.
                selectionCache.addAll(locationOptionsAdapter.getSelectedLocations())
            }
        }
    }

    private fun addToSearch() {
        val autoSuggestItem = when (referenceKey) {
            "RD_DISTRICT_CODE" -> {
                // Keys and values come from two passes over the same unchanged set, so both lists
                // follow the same iteration order and pair up by index.
                val selectedLocIds: List<String> = selectionCache.map { it.key }
                val selectedLocIsLong: List<String> = selectionCache.map { it.value }
                AutoSuggestItem.fromDistricts(selectedLocIds, selectedLocIsLong)
            }
            "RD_HDB_ESTATE" -> {
                val selectedLocIds: List<String> = selectionCache.map { it.key }
                val selectedLocIsLong: List<String> = selectionCache.map { it.value }
                AutoSuggestItem.fromHdbEstates(selectedLocIds, selectedLocIsLong)
            }
            else -> null
        }

        currentSelectedItem = autoSuggestItem
        // An empty cache sends null instead of an item built from empty lists.
        val locationName = if (selectionCache.isEmpty()) null else currentSelectedItem
        // If there is no previous back stack entry, nothing is written; this method does not
        // navigate.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "action_searched_location", LocationSelection(3, locationName)
        )
    }

    // Clears both the adapter's marks and the cache, then rebuilds currentSelectedItem from the
    // now empty cache; nothing is sent back to the previous screen.
    private fun resetSearch() {
        locationOptionsAdapter.resetSelections()
        selectionCache.clear()
        // Both lists are empty at this point, so the district and HDB branches build items from
        // empty lists, and other keys give null.
        val autoSuggestItem = when (referenceKey) {
            "RD_DISTRICT_CODE" -> {
                val selectedLocIds: List<String> = selectionCache.map { it.key }
                val selectedLocIsLong: List<String> = selectionCache.map { it.value }
                AutoSuggestItem.fromDistricts(selectedLocIds, selectedLocIsLong)
            }
            "RD_HDB_ESTATE" -> {
                val selectedLocIds: List<String> = selectionCache.map { it.key }
                val selectedLocIsLong: List<String> = selectionCache.map { it.value }
                AutoSuggestItem.fromHdbEstates(selectedLocIds, selectedLocIsLong)
            }
            else -> null
        }
        currentSelectedItem = autoSuggestItem
        resetClearButton(isSelectionCleared = true)
    }

    // A cleared selection disables the button and dims it to 40% opacity; otherwise it is enabled
    // at full opacity.
    fun resetClearButton(isSelectionCleared: Boolean) {
        btnReset.isEnabled = !isSelectionCleared
        if (!isSelectionCleared) btnReset.alpha = 1f
        else btnReset.alpha = 0.40f
    }

    private fun showEmptyView(show: Boolean, queryText: String) {
        // The synthetic view lookup can yield null when the view is not present, so the body is
        // skipped in that case.
        val emptyView: TextView? = rvEmptyView
        if (emptyView != null) {
            if (show) {
                // Visibility is changed only when it differs, in both directions.
                if (emptyView.visibility != View.VISIBLE) {
                    emptyView.visibility = View.VISIBLE
                }
                // The query text is substituted into the message chosen for the current reference
                // key.
                val emptyText = rootView.resources.getString(emptyMsgResId, queryText)
                emptyView.text = emptyText
            } else if (emptyView.visibility == View.VISIBLE) {
                emptyView.visibility = View.GONE
            }
        }
    }
}
