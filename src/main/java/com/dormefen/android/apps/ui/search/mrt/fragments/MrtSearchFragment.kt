/*
 * Lets the user pick MRT stations from a map view and a list of MRT lines, then delivers the
 * chosen stations as one search item. The selection lives in an activity-scoped view model, so map
 * taps, list sorting, button state and the final search all read the same selection list. Two
 * flows are supported and chosen from the fragment arguments in onAttach. The older flow reports
 * results and title text to parent listeners and stacks the station list with fragment
 * transactions. The V2 flow uses the navigation component and passes results back through the
 * previous back stack entry's saved state handle.
 */
package com.dormefen.android.apps.ui.search.mrt.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSelection
import com.dormefen.android.apps.ui.search.SelectionChangeListener
import com.dormefen.android.apps.ui.search.SetTitleBarTextListener
import com.dormefen.android.apps.ui.search.mrt.adapters.MrtLineListAdapter
import com.dormefen.android.apps.ui.search.mrt.widget.PGMrtMapView
import com.dormefen.android.apps.util.FragmentUtils
import com.dormefen.android.apps.util.PreferencesUtil
import com.google.android.material.button.MaterialButton
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.apps.features.mrt.MrtSearchViewModel
import com.obrolio.android.core.entity.MrtLine
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Search through MRT lines and stations
 */
class MrtSearchFragment : BaseFragment(),
        MrtLineInteractionListener,
        PGMrtMapView.PGMrtMapListener {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments in the same activity see the same selection,
     * including the station list opened from here. It is created lazily on first access, which
     * happens after injection has set vmFactory.
     */
    private val mrtViewModel: MrtSearchViewModel by activityViewModels { vmFactory }

    @Inject
    lateinit var analytics: Analytics

    /**
     * Only assigned in the non-V2 flow, so every use is guarded by a check on locSearchV2.
     */
    private lateinit var titleBarTextListener: SetTitleBarTextListener
    private lateinit var selectionChangeListener: SelectionChangeListener

    /**
     * Created when the fragment is constructed, with this fragment as the listener that receives
     * line clicks.
     */
    private val mrtLineListAdapter: MrtLineListAdapter = MrtLineListAdapter(this@MrtSearchFragment)

    private var autoSuggestItem: AutoSuggestItem? = null
    private var isPreSelectedLoc: Boolean = false
    private var locSearchV2: Boolean = false
    /**
     * Records the map analytics event and then clears itself, so the event fires only for the
     * first map selection in each fragment instance.
     */
    private var onMapStationSelection: (() -> Unit)? = {
        analytics.trackMrtSearchStationSelectEvent("Map")
        onMapStationSelection = null
    }

    @Suppress("DEPRECATION")
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this@MrtSearchFragment) // Injection before super.onAttach(context)
        super.onAttach(context)

        // Figure out which search version type we are.
        locSearchV2 = arguments?.let {
            MrtSearchFragmentArgs.fromBundle(it).locationSearchTypeV2
        } ?: false

        if (!locSearchV2) {
            // Requesting parents for controlling actions
            selectionChangeListener = (FragmentUtils.getParent(this@MrtSearchFragment, SelectionChangeListener::class.java))!!
            titleBarTextListener = (FragmentUtils.getParent(this@MrtSearchFragment, SetTitleBarTextListener::class.java))!!
        } else {
            arguments?.let {
                isPreSelectedLoc = MrtSearchFragmentArgs.fromBundle(it).preSelectedLocation
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mrt_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.mrtSearchToolBar).isVisible = locSearchV2

        setupAdapter()

        if (locSearchV2) {
            view.findViewById<Toolbar>(R.id.mrtSearchToolBar).setNavigationOnClickListener {
                cancelLocationSearchV2(findNavController(), isPreSelectedLoc)
            }

            val guideline: Guideline = view.findViewById(R.id.btnSeparatorGuideline)
            // Moves the split point between the search and reset buttons for the V2 layout.
            guideline.setGuidelinePercent(0.45f)

            view.findViewById<MaterialButton>(R.id.btnSearch)
                    .text = view.resources.getString(R.string.apply_location)

            view.findViewById<MaterialButton>(R.id.btnReset)
                    .text = view.resources.getString(R.string.clear)
        } else {
            titleBarTextListener.setTitleBarText(view.resources.getString(R.string.searchByMrtTitle))
        }

        view.findViewById<MaterialButton>(R.id.btnSearch).setOnClickListener {
            performSearch()
        }
        view.findViewById<MaterialButton>(R.id.btnReset).setOnClickListener {
            performReset()
        }

        view.findViewById<PGMrtMapView>(R.id.pgMrtMapView).setListener(this@MrtSearchFragment)

        setupMrtTooltip()

        analytics.trackMrtSearchScreenEvent()
    }

    override fun onMrtSelectedFromMap(mrtId: String) {
        // Splitting with no delimiters gives a one-element list that holds the whole id.
        mrtViewModel.setSelection(mrtId.split(*charArrayOf()), true)
        // The sort and refresh are posted to the list's queue, so they run after the map callback
        // returns.
        requireView().findViewById<RecyclerView>(R.id.mrtLinesRV).post {
            mrtLineListAdapter.sort()
            requireView().findViewById<RecyclerView>(R.id.mrtLinesRV).adapter?.notifyDataSetChanged()
        }
        updateActionButtonState()

        // Only records an event until the lambda clears itself.
        onMapStationSelection?.invoke()
    }

    override fun onMrtDeselectedFromMap(mrtId: String) {
        mrtViewModel.setSelection(mrtId.split(*charArrayOf()), false)
        requireView().findViewById<RecyclerView>(R.id.mrtLinesRV).post {
            mrtLineListAdapter.sort()
            requireView().findViewById<RecyclerView>(R.id.mrtLinesRV).adapter?.notifyDataSetChanged()
        }
        updateActionButtonState()
    }

    override fun onToolTipShown() {
        PreferencesUtil.setMrtToolTipShown(requireContext())
    }

    override fun onMapViewCreated() {
        if (locSearchV2) {
            onMapViewCreatedV2()
        } else {
            onMapViewCreatedV1()
        }
    }

    @Suppress("DEPRECATION")
    override fun onDetach() {
        super.onDetach()

        if (!locSearchV2) {
            // Puts the MRT title back on the parent's title bar.
            titleBarTextListener.setTitleBarText(resources.getString(R.string.searchByMrtTitle))
        }
    }

    private fun onMapViewCreatedV1() {
        // The old flow reads the preselected stations from EXTRA_SELECTED_MRT. If there is no
        // item, the fetch starts with an empty selection.
        val selectedMrtIds = arguments?.let {
            autoSuggestItem = it.getParcelable(EXTRA_SELECTED_MRT)
            autoSuggestItem?.values?.asList()
        }
        mrtViewModel.fetchMrtStationList(selectedMrtIds ?: emptyList())
    }

    private fun onMapViewCreatedV2() {
        val navController = findNavController()
        // This flag lives on the caller's back stack entry, so it outlives this fragment's view
        // when the user comes back from the station list.
        val hasCalledViaBackNavigation = navController.previousBackStackEntry
                ?.savedStateHandle
                ?.get<Boolean>("action_called_via_back_navigation")

        // Only an explicit false seeds the selection from the arguments, and the flag is then set
        // to true. When the flag is null or true, the map is simply redrawn from the selection the
        // shared view model already holds.
        if (hasCalledViaBackNavigation == false) {
            navController.previousBackStackEntry
                    ?.savedStateHandle?.set("action_called_via_back_navigation", true)

            val selectedMrtIds = arguments?.let {
                autoSuggestItem = MrtSearchFragmentArgs.fromBundle(it).autoSuggestItem
                autoSuggestItem?.values?.asList()
            }

            mrtViewModel.fetchMrtStationList(selectedMrtIds ?: emptyList())
        } else {
            populateMrtMapSelection()
        }
    }

    /**
     * Clears the map, the view model selection and the list ordering. In the old flow it also
     * reports a null selection to the parent and restores its title.
     */
    private fun performReset() {
        requireView().findViewById<PGMrtMapView>(R.id.pgMrtMapView).resetMap()
        mrtViewModel.resetSelection()
        mrtLineListAdapter.sort()

        if (!locSearchV2) {
            selectionChangeListener.onSelectionChange(null)
            titleBarTextListener.setTitleBarText(resources.getString(R.string.searchByMrtTitle))
        }

        mrtLineListAdapter.notifyDataSetChanged()
        updateActionButtonState()
    }

    private fun performSearch() {
        val selectedStationList = mrtViewModel.getSelectionList()
        // An empty selection skips the station lookup and produces a null search item, and that
        // null is still delivered below.
        val mrtStationList = if (selectedStationList.isNotEmpty()) {
            mrtViewModel.searchMrtStationById(selectedStationList)
        } else {
            null
        }
        val searchItem = when (mrtStationList) {
            null -> null
            else -> {
                // Distinct removes repeated poiIds. For example, two selected stations that share
                // one poiId give a single entry.
                AutoSuggestItem.fromMrt(selectedStationList, mrtStationList.map {
                    it.poiId
                }.distinct())
            }
        }

        if (locSearchV2) {
            val savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
            // The caller reads this result from its saved state handle. This fragment does not pop
            // itself here.
            savedStateHandle?.set("action_searched_location", LocationSelection(3, searchItem))
        } else {
            selectionChangeListener.onSelectionChange(searchItem)
            selectionChangeListener.onSelectionDone()
        }
    }

    private fun setupAdapter() {
        requireView().findViewById<RecyclerView>(R.id.mrtLinesRV).adapter = mrtLineListAdapter

        // Tied to the view lifecycle, so updates stop when the view is destroyed. Each new station
        // list redraws the map, refreshes the sorted lines and updates the buttons.
        mrtViewModel.mrtStationListLiveData.observe(viewLifecycleOwner, {
            populateMrtMapSelection()

            mrtLineListAdapter.submitAndNotify(it.sorted())
            updateActionButtonState()
        })
    }

    private fun setupMrtTooltip() {
        val mrtMapView = requireView().findViewById<PGMrtMapView>(R.id.pgMrtMapView)
        mrtMapView.shouldShowToolTip = PreferencesUtil.shouldShowMrtToolTip(requireContext())
    }

    private fun populateMrtMapSelection() {
        // Posted so that it runs after the map view is laid out. The map is reset first so that
        // stale highlights are removed before the current selection is drawn again.
        requireView().findViewById<PGMrtMapView>(R.id.pgMrtMapView).post {
            requireView().findViewById<PGMrtMapView>(R.id.pgMrtMapView).resetMap()
            if (mrtViewModel.getSelectionList().isNotEmpty()) {
                requireView().findViewById<PGMrtMapView>(R.id.pgMrtMapView).selectMrtOnMap(mrtViewModel.getSelectionList() as java.util.ArrayList<String>)
            }
        }
    }

    private fun launchStationListFragment(mrtId: String) {
        if (locSearchV2) {
            findNavController().navigate(MrtSearchFragmentDirections.openMrtFromListSearch(mrtId, locSearchV2))
        } else {
            // The old flow passes the line to expand as a plain bundle argument.
            val bundle = Bundle()
            bundle.putString(MrtStationListFragment.EXTRA_MRT_LINE_ID_TO_BE_EXPANDED, mrtId)
            val mrtStationListFragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, MrtStationListFragment::class.java.name)
                    .apply {
                        arguments = bundle
                    }

            // The station list is added on top in the parent's loader_container, not swapped in,
            // so this fragment stays underneath. Because of the back stack entry, Back removes the
            // list again.
            parentFragmentManager.beginTransaction()
                    .add(R.id.loader_container, mrtStationListFragment, mrtStationListFragment.javaClass.name)
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun onMrtLineClick(position: Int, mrtLine: MrtLine) {
        launchStationListFragment(mrtLine.id)
    }

    /**
     * Both buttons depend on whether anything is selected. In V2 the search button's enabled state
     * is not changed here.
     */
    private fun updateActionButtonState() {
        val buttonEnabled = mrtViewModel.getSelectionList().isNotEmpty()

        requireView().findViewById<MaterialButton>(R.id.btnSearch).post {
            if (!locSearchV2) {
                requireView().findViewById<MaterialButton>(R.id.btnSearch).isEnabled = buttonEnabled
            }
            requireView().findViewById<MaterialButton>(R.id.btnReset).isEnabled = buttonEnabled
            if (buttonEnabled) {
                requireView().findViewById<MaterialButton>(R.id.btnReset).alpha = 1f
            } else {
                // A reduced alpha marks the reset button as disabled.
                requireView().findViewById<MaterialButton>(R.id.btnReset).alpha = 0.4f
            }
        }
    }

    private fun cancelLocationSearchV2(navController: NavController, isPreselectedLoc: Boolean) {
        // With a preselected location, the cancel result is handed to the caller instead of
        // popping the stack. Without one, the fragment pops itself.
        if (isPreselectedLoc) {
            navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("action_searched_location", LocationSelection(5, null))
        } else {
            navController.popBackStack()
        }
    }

    companion object {
        const val TAG = "MrtSearchFragment"
        /**
         * The key is built from the simple class name, giving
         * "MrtSearchFragment.EXTRA_SELECTED_MRT".
         */
        val EXTRA_SELECTED_MRT = MrtSearchFragment::class.java.simpleName + ".EXTRA_SELECTED_MRT"
    }
}
