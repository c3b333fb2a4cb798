/*
 * Shows a full-screen bottom sheet that hosts a nested navigation graph for picking a search
 * location. onViewCreated reads the arguments set by getInstance and hands them to the graph.
 * Results come back as LocationSelection values on the start entry's saved state and are forwarded
 * to the parent's ItemChangeListener, which may also dismiss the sheet. A second saved-state
 * Boolean controls how the dialog's key listener handles back presses on three of the graph's
 * destinations.
 */
package com.dormefen.android.apps.ui.locationsearch

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.dormefen.android.apps.R
import com.dormefen.android.apps.http.AutoSuggestRequest.RequestType
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.fragment.BaseBottomSheetFragment
import com.dormefen.android.apps.ui.search.ItemChangeListener
import com.dormefen.android.apps.util.FragmentUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

@Suppress("unused")
class LocationSearchV2Fragment : BaseBottomSheetFragment() {

    private var locationChangeListener: ItemChangeListener? = null
    private var selectedItem: AutoSuggestItem? = null
    private var searchCriteria: SearchCriteria? = null
    /**
     * Set only in readArguments, which onViewCreated calls before anything else reads it; if
     * arguments are null it stays uninitialized.
     */
    private lateinit var requestType: RequestType
    /**
     * Updated from the ACTION_NAVIGATE_BACK_IN_GRAPH saved-state value and read by the key
     * listener for the options, MRT map and map destinations.
     */
    private var showLocationLandingPage = true

    companion object {

        /**
         * These are the codes carried in LocationSelection.selectionState; onViewCreated acts only
         * on IN_PROGRESS, DONE and CANCEL and ignores the rest.
         */
        const val SEARCH_DEFAULT = 0
        const val SEARCH_IN_PROGRESS = 1
        const val SEARCH_ADD_TO_LOCATION = 2
        const val SEARCH_DONE = 3
        const val SEARCH_RESET = 4
        const val SEARCH_CANCEL = 5

        /**
         * These are saved-state keys on the graph's start back stack entry: the first carries
         * LocationSelection results, the second a Boolean back-navigation flag.
         */
        const val ACTION_SEARCH_LOCATION = "action_searched_location"
        const val ACTION_NAVIGATE_BACK_IN_GRAPH = "action_navigate_back_in_graph"
        const val ACTION_CALLED_VIA_BACK_NAVIGATION = "action_called_via_back_navigation"

        /**
         * Create LocationSearchV2Fragment
         *
         * @param requestType - RequestType
         * @param criteria - search criteria, may be null
         */
        fun getInstance(requestType: RequestType, criteria: SearchCriteria?): LocationSearchV2Fragment {
            return LocationSearchV2Fragment().apply {
                arguments = Bundle().apply {
                    // The enum is stored by ordinal and readArguments maps it back with
                    // values()[ordinal], so reordering RequestType changes what stored ordinals
                    // mean.
                    putInt(EXTRA_REQUEST_TYPE, requestType.ordinal)
                    putParcelable(EXTRA_SEARCH_CRITERIA, criteria)
                }
            }
        }

        /**
         * Show LocationSearchV2Fragment
         *
         * @param fragManager - FragmentManager
         * @param requestType - RequestType
         * @param criteria - search criteria
         */
        fun show(fragManager: FragmentManager, requestType: RequestType, criteria: SearchCriteria?) {
            getInstance(requestType, criteria).show(fragManager, LocationSearchV2Fragment::class.java.simpleName)
        }

        private const val EXTRA_SELECTED_ITEM = "extra_selected_item"
        const val EXTRA_SEARCH_CRITERIA = "extra_search_criteria"
        const val EXTRA_REQUEST_TYPE = "extra_request_type"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast to the class's own base type always succeeds, so the block always runs and
        // a parent chain without an ItemChangeListener aborts attachment with
        // IllegalArgumentException.
        @Suppress("USELESS_CAST")
        (this as? BaseBottomSheetFragment)?.let {
            locationChangeListener = FragmentUtils.getParent(it, ItemChangeListener::class.java)
            if (null == locationChangeListener)
                throw IllegalArgumentException("Parent should implement " + ItemChangeListener::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        swipeEnabled = false
    }

    override fun getTheme(): Int {
        return R.style.ObroLio_FullScreenBaseBottomSheetDialog
    }

    private fun readArguments() {
        arguments?.let {
            // Falls back to ResidentialSearch's ordinal when the key is absent; for example, an
            // ordinal of 2 stored by getInstance yields values()[2] here.
            requestType = RequestType.values()[it.getInt(EXTRA_REQUEST_TYPE, RequestType.ResidentialSearch.ordinal)]

            searchCriteria = it.getParcelable(EXTRA_SEARCH_CRITERIA)
            // The preselected item comes from the criteria, so null criteria leave selectedItem
            // null.
            selectedItem = searchCriteria?.autoSuggestItem

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_location_search_container, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Returning true consumes the key; any false result lets the dialog's default back
        // handling run.
        dialog.setOnKeyListener { _, keyCode, event ->
            val container =
                childFragmentManager.findFragmentById(R.id.locationSearchNavHostContainer)
            val navController = container?.findNavController()

            // Check if navController is on landing page to handle back pressed
            val isOnLandingPage = when (navController?.currentDestination?.id) {
                null -> true
                R.id.searchByOptions -> showLocationLandingPage
                R.id.searchByMrtMap -> showLocationLandingPage
                R.id.searchByGMap -> showLocationLandingPage
                else -> true
            }

            (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
                    && isOnLandingPage && navController?.navigateUp() == true)
        }

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        readArguments()

        val container =
            childFragmentManager.findFragmentById(R.id.locationSearchNavHostContainer)
        val navController = container?.findNavController()

        // Writes the selected item and request type into the fragment arguments, which setGraph
        // then passes to the graph's start destination.
        arguments?.putParcelable(EXTRA_SELECTED_ITEM, selectedItem)
        arguments?.putInt(EXTRA_REQUEST_TYPE, requestType.ordinal)
        navController?.setGraph(navController.graph, arguments)
        // The observer is bound to the entry that is current right after setGraph and is tied to
        // the view lifecycle.
        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<LocationSelection>(
            ACTION_SEARCH_LOCATION
        )
            ?.observe(viewLifecycleOwner) {
                when (it.selectionState) {
                    SEARCH_IN_PROGRESS -> {
                        notifySource(it)
                    }
                    SEARCH_DONE -> {
                        notifySource(it)
                        dismiss()
                    }
                    // Cancel notifies no listener: the graph is popped and the sheet is closed.
                    SEARCH_CANCEL -> {
                        navController.popBackStack()
                        dismiss()
                    }
                }
            }

        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            ACTION_NAVIGATE_BACK_IN_GRAPH
        )?.observe(viewLifecycleOwner) {
            // Only stores the latest flag for the key listener; it triggers no navigation by
            // itself.
            showLocationLandingPage = it
        }
    }

    /**
     * Only AutoSuggestItem selections replace selectedItem, but the listener receives every
     * selection, including null.
     */
    private fun notifySource(it: LocationSelection) {
        (it.selection as? AutoSuggestItem)?.run {
            selectedItem = this
        }
        locationChangeListener?.onItemChanged(it.selection)
    }

}
