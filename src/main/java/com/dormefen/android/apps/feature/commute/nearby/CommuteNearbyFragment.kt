/*
 * Shows a listing's saved commutes either as a list or as an empty card, and keeps one commute and
 * travel mode selected. In onCreate the view model is bound to the listing. Each commutes update
 * is passed to getCommuteDistance, and the widget items that come back drive
 * showCommuteWidgetItems. Tapping a mode stores selectedItem and requests directions, and the
 * returned route goes to the parent fragment through OnCommuteItemModeClickListener. selectedItem
 * is saved in the instance state and applied to the adapter again on resume and after each list
 * update.
 */
package com.dormefen.android.apps.feature.commute.nearby

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.product
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment
import com.dormefen.android.apps.feature.commute.nearby.adapter.CommuteNearbyAdapter
import com.dormefen.android.apps.models.IMapMarker
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.map.OnMarkerClickListener
import com.google.android.material.card.MaterialCardView
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.apps.features.commute.CommuteNearbyViewModel
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.MapRoute
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class CommuteNearbyFragment : BaseFragment(), OnMarkerClickListener {

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access, so viewModel must not be used before onAttach
     * has injected vmFactory.
     */
    private val viewModel by viewModels<CommuteNearbyViewModel> { vmFactory }

    private lateinit var listing: Listing

    /**
     * The highlighted item and mode. It stays null until a mode tap, a restored state or
     * getSelectedCommute sets it.
     */
    @VisibleForTesting
    var selectedItem : Pair<CommuteWidgetItem,CommuteMode>? = null

    /**
     * The first callback opens the add-commute dialog, the second does nothing and the third
     * handles a mode tap. All three read listing only when they run, which is after onCreate has
     * set it.
     */
    private val rvAdapter = CommuteNearbyAdapter(
        { // Set Commute did click
            CommuteAddFragment
                .newInstance(listing.product())
                .show(childFragmentManager, CommuteAddFragment.TAG)
        },{

        },{ commuteWidgetItem, commuteMode ->

            analytics.trackCommuteMapViewEvent(
                commuteWidgetItem.destinationName,
                listing.product()
            )

            // This is stored before the request so that the directions observer can tell which
            // item and mode the returned route belongs to.
            selectedItem = Pair(commuteWidgetItem, commuteMode)
            viewModel.getDirections(commuteWidgetItem, commuteMode)
        })

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        bundle?.let {
            // Restores the pair written in onSaveInstanceState. The cast to
            // Pair<CommuteWidgetItem, CommuteMode> is unchecked.
            selectedItem = it.getSerializable(EXT_SELECTED_COMMUTE) as Pair<CommuteWidgetItem, CommuteMode>?
        }

        // A fragment created without the listing argument from newInstance throws here.
        listing = arguments?.getParcelable(ARG_LISTING)
            ?: throw IllegalArgumentException("Listing Required")
        viewModel.setListing(listing)
    }

    override fun onResume() {
        super.onResume()
        selectedItem?.let {
            // This is skipped while the adapter has no data yet, because showCommutes applies the
            // selection once items arrive.
            if (rvAdapter.itemCount != 0) {
                rvAdapter.setSelectedItem(it.first, it.second)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before initViewModel, because creating the view model needs
        // vmFactory. Since onAttach runs before onCreate, the observers are registered before
        // setListing is called.
        AndroidSupportInjection.inject(this)
        this.initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_commute_nearby, group, false)
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)

        this.initViews(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(EXT_SELECTED_COMMUTE,selectedItem)
        super.onSaveInstanceState(outState)
    }

    // region of private functions

    private fun initViews(view: View) {
        // The empty-state card opens the same add-commute dialog as the adapter's first callback.
        requireView().findViewById<MaterialCardView>(R.id.commuteWidgetEmpty).setOnClickListener {
            CommuteAddFragment
                .newInstance(listing.product())
                .show(childFragmentManager, CommuteAddFragment.TAG)
        }

        requireView().findViewById<RecyclerView>(R.id.commuteNearbyRv).apply {
            adapter = rvAdapter
        }

        // A recreated view gets no new delivery from the observer, so apply the current list here.
        viewModel.commuteWidgetItems.value?.let { showCommuteWidgetItems(it) }
    }

    private fun initViewModel() {
        // The observers use the fragment as lifecycle owner rather than the view, so they stay
        // registered while the view is destroyed and recreated.
        viewModel.commutes.observe(this) {
            // Each new commutes list starts a distance lookup, and its result arrives later
            // through commuteWidgetItems.
            this.viewModel.getCommuteDistance(it)
        }
        viewModel.commuteWidgetItems.observe(this) { showCommuteWidgetItems(it) }
        viewModel.directions.observe(this) {
            //pass callback
            selectedItem?.let { selectedItem ->
                val fragment = parentFragment as OnCommuteItemModeClickListener
                fragment.onCommuteItemModeClick(selectedItem.first, selectedItem.second, it)
            }
        }
    }

    private fun showEmptyUI() {
        requireView().findViewById<View>(R.id.commuteWidgetEmpty).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.commuteNearbyRv).visibility = View.GONE
    }

    private fun showCommuteWidgetItems(commuteWidgetItems: List<CommuteWidgetItem>) {
        if (commuteWidgetItems.isEmpty()) {
            this.showEmptyUI()
        } else {
            this.showCommutes(commuteWidgetItems)
        }
    }

    private fun showCommutes(commuteWidgetItems: List<CommuteWidgetItem>) {
        requireView().findViewById<View>(R.id.commuteWidgetEmpty).visibility = View.GONE
        requireView().findViewById<View>(R.id.commuteNearbyRv).visibility = View.VISIBLE
        rvAdapter.updateDataSet(commuteWidgetItems)

        // The selection is resolved against the new list before highlighting, so a pair taken from
        // this list replaces one whose item has gone.
        getSelectedCommute(commuteWidgetItems)

        if(selectedItem!=null)
            selectedItem?.let {
                rvAdapter.setSelectedItem(
                    it.first,
                    it.second
                )
            }
    }

    /**
     * Keeps the current selection if the new list contains its item, compared with equals.
     * Otherwise it tries the item whose commuteId matches the argument and then every item in list
     * order. For each item the mode order is TRANSIT, then DRIVING, then WALKING, and the first
     * mode whose travel-time pair does not have -1 as its first value wins. For example, an item
     * with TRANSIT at -1 and DRIVING at 900 gives (item, DRIVING). If nothing qualifies,
     * selectedItem is left unchanged.
     */
    private fun getSelectedCommute(commuteWidgetItems: List<CommuteWidgetItem>) {

        //if already selected item list contains
        if(selectedItem!=null && commuteWidgetItems.contains(selectedItem!!.first))
            return

        //get commute id of incoming item
        val commuteId = arguments?.getString(ARG_COMMUTE_ID)
        // When commuteId is null or matches no item, selectedCommute is null and the list scan
        // below decides.
        var selectedCommute = commuteId?.let { id -> commuteWidgetItems.firstOrNull { it.commuteId == id } }

        if(selectedCommute!=null) {

            //pick the first commute mode that has a travel time
            when {
                //if available to show, save item in memory
                selectedCommute.travelTime.containsKey(CommuteMode.TRANSIT) && selectedCommute.travelTime[CommuteMode.TRANSIT]?.first != -1L-> {

                    selectedItem = selectedCommute to CommuteMode.TRANSIT
                    return
                }

                selectedCommute.travelTime.containsKey(CommuteMode.DRIVING) && selectedCommute.travelTime[CommuteMode.DRIVING]?.first != -1L -> {
                    selectedItem = selectedCommute to CommuteMode.DRIVING
                    return
                }

                selectedCommute.travelTime.containsKey(CommuteMode.WALKING) && selectedCommute.travelTime[CommuteMode.WALKING]?.first !=-1L -> {
                    selectedItem = selectedCommute to CommuteMode.WALKING
                    return
                }
            }
        }

        //take top item which has value, save item in memory
        for(selectedCommute in commuteWidgetItems) {

            //pick the first commute mode that has a travel time
            when {
                //if available to show, save item in memory
                selectedCommute.travelTime.containsKey(CommuteMode.TRANSIT) && selectedCommute.travelTime[CommuteMode.TRANSIT]?.first != -1L -> {

                    // The first item in list order that has any usable mode wins, even if a later
                    // item has TRANSIT available.
                    selectedItem = selectedCommute to CommuteMode.TRANSIT
                    return
                }

                selectedCommute.travelTime.containsKey(CommuteMode.DRIVING) && selectedCommute.travelTime[CommuteMode.DRIVING]?.first != -1L -> {
                    selectedItem = selectedCommute to CommuteMode.DRIVING
                    return
                }

                selectedCommute.travelTime.containsKey(CommuteMode.WALKING) && selectedCommute.travelTime[CommuteMode.WALKING]?.first != -1L -> {
                    selectedItem = selectedCommute to CommuteMode.WALKING
                    return
                }
            }
        }
    }

    // endregion

    override fun onMarkerClick(marker: IMapMarker) {
    }

    companion object {

        /**
         * Each key is prefixed with the class's simple name so that it stays distinct from other
         * entries in the bundle.
         */
        private val ARG_LISTING = "${CommuteNearbyFragment::class.simpleName}.LISTING"

        private val ARG_COMMUTE_ID = "${CommuteNearbyFragment::class.simpleName}.COMMUTE_ID"

        private val EXT_SELECTED_COMMUTE = "${CommuteNearbyFragment::class.simpleName}.EXT_SELECTED_COMMUTE"

        /**
         * Passing commuteId as null means there is no preferred commute, so getSelectedCommute
         * goes straight to the list scan.
         */
        @JvmStatic
        fun newInstance(
            listing: Listing,
            commuteId: String? = null
        ) = CommuteNearbyFragment().apply {
            arguments = bundleOf(
                ARG_LISTING to listing,
                ARG_COMMUTE_ID to commuteId
            )
        } // newInstance

    } // companion object

}
