/*
 * Lets the user pick a district, and optionally some of its areas, inside a Malaysian state that
 * arrives in the navigation arguments. It then hands the choice back to the search landing screen
 * through that back-stack entry's saved state. onCreateView reads the arguments, and onViewCreated
 * wires the toolbar, observer, buttons and list before asking the view model for the state's
 * districts. Each emitted district list rebuilds the filter adapter and reloads the main list with
 * any preselection. Non-empty search text switches the RecyclerView to the filter adapter, and
 * empty text switches it back.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.clearFocusWhenDone
import com.dormefen.android.apps.extensions.onTextChanged
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.ui.locationsearch.LocationBaseFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSelection
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter.DistrictAreaFilteredData
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter.MalaysiaDistrictFilterAdapter
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter.MalaysiaDistrictsListAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.apps.features.malaysiageo.MalaysiaDistrictListViewModel
import com.obrolio.android.core.entity.MalaysiaArea
import com.obrolio.android.core.entity.MalaysiaDistrict
import com.obrolio.android.core.entity.MalaysiaState
import dagger.android.support.AndroidSupportInjection

class MalaysiaDistrictListFragment : LocationBaseFragment() {

    /**
     * Must be assigned before viewModel is first read; the viewModels delegate is lazy, so the
     * factory is first used when setupObservers touches the view model.
     */
    lateinit var vmFactory: ViewModelProvider.Factory
    private val viewModel: MalaysiaDistrictListViewModel by viewModels { vmFactory }

    /**
     * Stays null until the first district list arrives, and is replaced by a new instance on every
     * later emission.
     */
    private var filterAdapter: MalaysiaDistrictFilterAdapter? = null
    /**
     * Set only from the navigation arguments in extractArgument, so the fragment needs arguments
     * to reach retrieveData and setupToolbar.
     */
    private lateinit var selectedState: MalaysiaState
    private var currentSelectedItem: AutoSuggestItem? = null
    /**
     * True when the screen opens with an existing selection; it shows the clear button and is
     * passed to cancelLocationSearch.
     */
    private var isPreSelectedLocation: Boolean = false

    private var resetMenuItem: MenuItem? = null
    private val districtsAdapter = MalaysiaDistrictsListAdapter(object : MalaysiaDistrictsListAdapter.Listener {
        override fun onSelectionsChanged(district: MalaysiaDistrict?, selectedValuesSet: Set<String>) {
            // The toolbar reset item is visible only while the list adapter reports a selected
            // district.
            setResetButtonsVisibility(district != null)
        }
    })

    private val filteredListener = object : MalaysiaDistrictFilterAdapter.FilteredDistrictAreaSelectListener {
        override fun onItemSelect(district: MalaysiaDistrict, area: MalaysiaArea?) {
            // A tap in the filtered list applies at once, without the apply button; a null area
            // becomes null areas, meaning the whole district.
            applySelection(district, area?.let { listOf(it) })
        }

        override fun onFilterResult(result: List<DistrictAreaFilteredData>, filterString: String) {
            if (result.isEmpty()) {
                // The query is put into the message, so an empty result for a search term names
                // that term.
                refreshEmptyView(true, getString(R.string.malaysia_district_search_empty_msg, filterString))
            } else {
                refreshEmptyView(false, "")
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before the base
        // class's attach logic.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_malaysia_district_list, container, false)
        // Runs here, before onViewCreated, because the setup steps and retrieveData all read
        // selectedState.
        extractArgument()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewAndListeners()
        // Called after setupObservers, so the observer is already registered when the view model
        // emits the list.
        retrieveData()
    }

    private fun extractArgument() {
        arguments?.let {
            selectedState = MalaysiaDistrictListFragmentArgs.fromBundle(it).extraSelectedState
            currentSelectedItem = MalaysiaDistrictListFragmentArgs.fromBundle(it).autoSuggestItem
            isPreSelectedLocation = currentSelectedItem != null
        }
    }

    private fun retrieveData() {
        viewModel.getDistrictList(selectedState.key)
    }

    private fun setupViewAndListeners() {
        setupToolbar()
        setupObservers()
        setupButtons()
        setupRecyclerView()
    }

    private fun setupToolbar() = with(requireView()) {
        findViewById<Toolbar>(R.id.locationSearchToolBar).apply {
            // The subtitle shows the selected state's value.
            subtitle = getString(R.string.select_districts_subtitle, selectedState.value)

            setNavigationOnClickListener {
                // Navigating back cancels the search and passes the preselection flag and item, so
                // the caller can tell a fresh search from an edit.
                cancelLocationSearch(findNavController(), isPreSelectedLocation, currentSelectedItem)
            }
            setOnMenuItemClickListener {
                when (it) {
                    // Matched by identity against the stored menu item; every other item is left
                    // unhandled by returning false.
                    resetMenuItem -> {
                        districtsAdapter.clearSelection()
                        true
                    }
                    else -> false
                }
            }
            // The first item of the toolbar's menu is taken as the reset item. Until this
            // assignment, setResetButtonsVisibility has nothing to change.
            resetMenuItem = menu.getItem(0)
        }
    }

    private fun setupObservers() {
        viewModel.districtListLiveData.observe(
            viewLifecycleOwner,
        ) {
            updateAdapter(it)
        }
    }

    private fun setupButtons() {
        setUpSearchTextView()

        setupRecyclerView()

        setupApplyLocationButton()

        setupClearButton()
    }

    private fun setUpSearchTextView() = with(requireView()) {
        findViewById<TextInputEditText>(R.id.locationSearchEt).apply {
            onTextChanged {
                if (it.isNotEmpty()) {
                    // The adapter is swapped only when it differs, so typing more characters does
                    // not reattach the same adapter on every keystroke.
                    if (requireView().findViewById<RecyclerView>(R.id.locationRecyclerView).adapter != filterAdapter) {
                        requireView().findViewById<RecyclerView>(R.id.locationRecyclerView).adapter = filterAdapter
                    }

                    // Filtering results reach filteredListener.onFilterResult, which shows or
                    // hides the empty message.
                    filterAdapter?.filter?.filter(it)
                } else {
                    if (requireView().findViewById<RecyclerView>(R.id.locationRecyclerView).adapter != districtsAdapter) {
                        requireView().findViewById<RecyclerView>(R.id.locationRecyclerView).adapter = districtsAdapter
                    }
                    // Returning to the full list always hides any leftover no-results message.
                    refreshEmptyView(false, "")
                }
            }
            clearFocusWhenDone()
        }
    }

    private fun setupRecyclerView() = with(requireView()) {
        findViewById<RecyclerView>(R.id.locationRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // No item animator, so selection changes redraw rows in place instead of animating
            // them.
            itemAnimator = null
            adapter = districtsAdapter
        }
    }

    private fun setupClearButton() = with(requireView()) {
        findViewById<MaterialButton>(R.id.btnReset).apply {
            // Clearing makes sense only when there was a previous selection to clear.
            visibility = if (isPreSelectedLocation) View.VISIBLE else View.GONE
            setOnClickListener {
                showClearConfirmationDialog()
            }
        }
    }

    private fun showClearConfirmationDialog() {
        baseActivity?.alertDialogBuilder
            ?.setMessage(R.string.dialog_select_districts_message_reset)
            ?.setNegativeButton(R.string.cancel, null)
            ?.setPositiveButton(R.string.dialog_select_districts_confirm_reset) { _, _ ->
                applySelection(null, null, null)
            }?.create()?.show()
    }

    private fun setupApplyLocationButton() = with(requireView()) {
        findViewById<MaterialButton>(R.id.btnAddToSearch).apply {

            setOnClickListener {
                val selectedDistrict = districtsAdapter.getSelectedDistrict()
                var selectedAreas = districtsAdapter.getSelectedAreas()

                // Every area of the district selected means the whole district
                if (selectedDistrict != null && selectedAreas?.size == selectedDistrict.areas?.size) {
                    selectedAreas = null
                }

                applySelection(
                    selectedDistrict,
                    selectedAreas,
                )
            }
        }
    }

    private fun updateAdapter(malaysiaDistrictList: List<MalaysiaDistrict>) {
        // The filter adapter always works on the latest full list, so searches cover exactly the
        // districts now shown.
        filterAdapter = MalaysiaDistrictFilterAdapter(requireContext(), malaysiaDistrictList, filteredListener)
        // The districts adapter reloads with the incoming district and areas from
        // currentSelectedItem, so an edit opens with them preselected.
        districtsAdapter.setData(
            malaysiaDistrictList,
            currentSelectedItem?.malaysiaGeoData?.district,
            currentSelectedItem?.malaysiaGeoData?.areas,
        )
    }

    /**
     * The state defaults to the fragment's state; the clear dialog passes null explicitly. This
     * only writes the result into the landing entry's saved state under the
     * action_searched_location key and does not navigate.
     */
    private fun applySelection(district: MalaysiaDistrict?, areas: List<MalaysiaArea>?, state: MalaysiaState? = selectedState) {
        findNavController().run {
            getBackStackEntry(R.id.searchLandingFragment).savedStateHandle
                .set(
                    "action_searched_location",
                    LocationSelection(
                        3,
                        AutoSuggestItem.fromMalaysiaGeoData(state, district, areas),
                    ),
                )
        }
    }

    /**
     * Returns null and changes nothing when the fragment has no view or the layout lacks the empty
     * view.
     */
    private fun refreshEmptyView(shouldShow: Boolean, message: String): TextView? = view?.findViewById<TextView>(R.id.rvEmptyView)?.apply {
        visibility = if (shouldShow) View.VISIBLE else View.GONE
        text = message
    }

    private fun setResetButtonsVisibility(isVisible: Boolean) {
        resetMenuItem?.apply { this.isVisible = isVisible }
    }
}
