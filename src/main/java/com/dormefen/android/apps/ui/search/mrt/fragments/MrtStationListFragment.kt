/*
 * Lets the user pick MRT stations from a full line-grouped list or from query results, then saves
 * the picks into an activity-scoped view model and leaves the screen. Both adapters share one
 * selection delegate, so a station picked while searching stays picked when the search is cleared
 * and the full list returns. The locationSearchTypeV2 argument, read in onAttach, chooses between
 * two routes: a navigation-component route with its own toolbar, or a parent that receives the
 * title text. The full list arrives through LiveData observed in setupAdapter, and each selection
 * change or list update refreshes the two action buttons.
 */
package com.dormefen.android.apps.ui.search.mrt.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.onTextChanged
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.search.SetTitleBarTextListener
import com.dormefen.android.apps.ui.search.mrt.adapters.MrtStationListAdapter
import com.dormefen.android.apps.ui.search.mrt.adapters.SearchMrtStationListAdapter
import com.dormefen.android.apps.util.FragmentUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.apps.features.mrt.MrtSearchViewModel
import com.obrolio.android.apps.features.mrt.MrtSelectionDelegate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MrtStationListFragment : BaseFragment() {
    companion object {
        /**
         * Argument key read only on the non-V2 route; its value is the id of the line to expand
         * and scroll to.
         */
        val EXTRA_MRT_LINE_ID_TO_BE_EXPANDED = MrtStationListFragment::class.java.simpleName + ".MRT_LINE_ID"
    }

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics


    /**
     * Set once in onAttach and false when there are no arguments. It decides toolbar versus parent
     * title, the back navigation, and where the line id to expand is read from.
     */
    private var locSearchV2 = false
    /**
     * Assigned only when locSearchV2 is false, and onViewCreated and onDetach read it only on that
     * route.
     */
    private lateinit var titleBarTextListener: SetTitleBarTextListener

    // shared VM scoped to the activity
    private val mrtViewModel: MrtSearchViewModel by activityViewModels { vmFactory }
    /**
     * Single selection store shared by both adapters and read by updateActionButtonState and
     * performAddToSearch.
     */
    private val selectionDelegate = MrtSelectionDelegate()
    // tracks the first list station selection only once, then clears itself
    internal var onListStationSelection: (() -> Unit)? =
        {
            analytics.trackMrtSearchStationSelectEvent("List")
            onListStationSelection = null
        }
    private val mrtStationListAdapter: MrtStationListAdapter =
        MrtStationListAdapter(selectionDelegate) {
            updateActionButtonState()
            onListStationSelection?.invoke()
        }
    /**
     * Created on first access, which is setupEmptyView during onViewCreated, so the empty-state
     * observer is registered before any search submits results.
     */
    private val searchMrtStationListAdapter: SearchMrtStationListAdapter by lazy {
            SearchMrtStationListAdapter(
                selectionDelegate
            ) {
            updateActionButtonState()
            onListStationSelection?.invoke()
        }
    }


    override fun onAttach(context: Context) {
        // Injection comes first so vmFactory and analytics are set before anything in this
        // fragment reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        locSearchV2 = arguments?.let {
            MrtStationListFragmentArgs.fromBundle(it).locationSearchTypeV2
        } ?: false
        if (!locSearchV2) {
            // The non-null assertion makes a missing parent listener fail at attach time rather
            // than later, when the title is set.
            titleBarTextListener = FragmentUtils.getParent(this, SetTitleBarTextListener::class.java)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mrt_station_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.mrtStationListToolBar).visibility = if (locSearchV2) View.VISIBLE else View.GONE
        // The full-list adapter and its observer go in first; the empty-state observer must be
        // registered before the first search.
        setupAdapter()
        setupEmptyView()
        if(locSearchV2){
            requireView().findViewById<Toolbar>(R.id.mrtStationListToolBar)
                .setNavigationOnClickListener { findNavController().popBackStack() }
        }else {
            titleBarTextListener.setTitleBarText(view.resources.getString(R.string.mrtStationListTile))
        }


        requireView().findViewById<MaterialButton>(R.id.btnAddToSearch).setOnClickListener {
            performAddToSearch()
        }
        requireView().findViewById<MaterialButton>(R.id.btnReset).setOnClickListener {
            performReset()
        }

        requireView().findViewById<TextInputEditText>(R.id.mrtSearchBar)
            .apply {
                // An empty query puts back the full list; any other text swaps in the search
                // adapter with fresh results.
                onTextChanged { query ->
                    if (query.isEmpty()) {
                        performClearSearch()
                    } else {
                        performSearch(query)
                    }
                }

                // The keyboard is hidden whenever the search bar loses focus.
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        hideSoftKeyboard()
                    }
                }
            }
    }

    override fun onDetach() {
        super.onDetach()
        if(!locSearchV2){
            // Gives the parent back its own title as this screen detaches, replacing the title set
            // in onViewCreated.
            titleBarTextListener.setTitleBarText(resources.getString(R.string.searchByMrtTitle))
        }
    }

    private fun performSearch(query: String) {
        val searchResult = mrtViewModel.searchForMrtStationByQuery(query)
        // just toggle the list adapter to search adapter
        requireView().findViewById<RecyclerView>(R.id.mrtStationListRV).adapter =
            searchMrtStationListAdapter
        // empty state handling by
        // registered AdapterDataObserver in setupEmptyView()
        // setupEmptyView() should be called when view created to make AdapterDataObserver to work
        searchMrtStationListAdapter.submitAndNotify(searchResult)
    }

    private fun performClearSearch() {
        requireView().findViewById<RecyclerView>(R.id.mrtStationListRV).adapter =
            mrtStationListAdapter
        // The full adapter keeps its data, so a rebind is enough to show stations picked during
        // the search through the shared delegate.
        mrtStationListAdapter.notifyDataSetChanged()
    }

    // region Actions
    private fun performReset() {
        requireView().findViewById<TextInputEditText>(R.id.mrtSearchBar).text = null
        // After clearing the selection, the rebind drops the checked rows and the buttons are
        // disabled again.
        mrtStationListAdapter.clearMrtListSelection()
        mrtStationListAdapter.notifyDataSetChanged()
        updateActionButtonState()
    }

    private fun performAddToSearch() {
        hideSoftKeyboard()
        // Stops this screen's list observer before saving, so a list update that follows the save
        // is not handled here while the screen closes.
        mrtViewModel.mrtStationListLiveData.removeObservers(viewLifecycleOwner)
        mrtViewModel.saveSelection(selectionDelegate.getSelectionList()) // update the latest selection to shared view model
        mrtViewModel.notifyUpdate() // notify observers of the updated selection
        if (locSearchV2) {
            // The V2 route goes back through the nav graph. The other route pops the parent
            // fragment manager.
            findNavController().navigateUp()
        } else {
            parentFragmentManager.popBackStack()
        }
    }
    // endregion

    private fun setupAdapter() {
        requireView().findViewById<RecyclerView>(R.id.mrtStationListRV).adapter = mrtStationListAdapter
        // Runs for each emission while the view lives, so the expand and scroll steps repeat each
        // time the list changes.
        mrtViewModel.mrtStationListLiveData.observe(viewLifecycleOwner) { mrtStationListItems ->
            val extraMrtLineIdToExpand = if (locSearchV2) {
                arguments?.let {
                    MrtStationListFragmentArgs.fromBundle(it).extraMrtLineIdToExpand
                }
            } else {
                arguments?.getString(EXTRA_MRT_LINE_ID_TO_BE_EXPANDED)
            }
            val selectionList = mrtViewModel.getSelectionList()
            // When no line id was passed, "-1" is sent as the id to expand, and the saved
            // selection from the view model is restored into the adapter.
            mrtStationListAdapter.submitAndNotify(
                mrtStationListItems,
                extraMrtLineIdToExpand ?: "-1",
                selectionList
            )
            if (extraMrtLineIdToExpand != null) {
                // scroll to expand item
                val mrtStationListRV = requireView().findViewById<RecyclerView>(R.id.mrtStationListRV)
                // Finds the index of the list item whose id equals the requested line id.
                val scrollPos: Int = mrtStationListItems.indexOfFirst {
                    it.id == extraMrtLineIdToExpand
                }
                mrtStationListRV.scrollToPosition(scrollPos)
            }

            // The restored selection may already hold stations, so the buttons are refreshed after
            // each submit.
            updateActionButtonState()
        }
    }


    private fun hideSoftKeyboard(){
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.findViewById<TextInputEditText>(R.id.mrtSearchBar)?.windowToken, 0)
    }

    // empty state handling
    private fun setupEmptyView(){
        // Watches only the search adapter, so the empty message reflects search results and never
        // the full list.
        searchMrtStationListAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                checkEmpty()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                checkEmpty()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                checkEmpty()
            }


            fun checkEmpty() {
                if (searchMrtStationListAdapter.itemCount == 0) {
                    requireView().findViewById<AppCompatTextView>(R.id.mrtSearchEmptyView).apply {
                        // The message embeds the trimmed query, so a query of "  abc " shows as
                        // "abc".
                        text = getString(
                            R.string.mrt_search_emptytext,
                            requireView().findViewById<TextInputEditText>(R.id.mrtSearchBar).text?.trim()
                        )
                    }
                    requireView().findViewById<AppCompatTextView>(R.id.mrtSearchEmptyView)
                        .visibility = View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.mrtSearchEmptyView)
                        .visibility = View.GONE
                }
            }
        })
    }

    internal fun updateActionButtonState() {
        // The Add button is enabled only when at least one station is selected.
        val btnAddToSearchEnabled = !selectionDelegate.getSelectionList().isEmpty()
        // update the buttons through the view's message queue
        requireView().findViewById<MaterialButton>(R.id.btnAddToSearch).post {
            requireView().findViewById<MaterialButton>(R.id.btnAddToSearch).isEnabled =
                btnAddToSearchEnabled
            requireView().findViewById<MaterialButton>(R.id.btnReset).apply {
                isEnabled = btnAddToSearchEnabled
                // Reset follows the same enabled state and is also dimmed to 0.4 alpha when
                // nothing is selected.
                alpha = if (btnAddToSearchEnabled) 1.0f else 0.4f
            }
        }
    }
}
