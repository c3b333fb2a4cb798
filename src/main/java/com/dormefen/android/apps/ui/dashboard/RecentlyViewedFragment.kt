/*
 * Shows a horizontal strip of recently viewed listings on the dashboard, opens a listing's details
 * when one is tapped, and sends e-commerce analytics for impressions and selections. Injection in
 * onAttach supplies the factory the view model needs. onViewCreated then builds the adapter and
 * list and calls initObservers, which sets up a two-step chain: new viewed-listing ids make the
 * view model load those listings, and the loaded listings fill the adapter and send an impression
 * event. The list container becomes visible only once a non-empty list arrives.
 */
package com.dormefen.android.apps.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.ECommerceEventBuilder
import com.dormefen.android.apps.base.BaseFragment
import com.dormefen.android.apps.config.RemoteConfigConstants
import com.dormefen.android.apps.ui.BaseDetailsActivity
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.widget.GridSpacingItemDecoration
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedViewModel
import com.obrolio.android.core.entity.Listing
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RecentlyViewedFragment : BaseFragment(), RecentlyViewedAdapter.OnClickListener {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access through vmFactory, so it must not be read before injection in
     * onAttach has run.
     */
    private val viewModel: RecentlyViewedViewModel by viewModels { vmFactory }
    private lateinit var adapter: RecentlyViewedAdapter
    private lateinit var listname: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.recycler_view_see_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the host is a GuruActivity; any other host throws ClassCastException
        // here.
        val animUtils = (requireActivity() as GuruActivity).animUtils
        adapter = RecentlyViewedAdapter(
            this,
            animUtils,
            mutableListOf()
        )
        // sendECommerceImpression reads this field, so it has to be set before initObservers runs.
        listname = getString(R.string.enhanced_ecommerce_last_viewed_list_name)

        requireView().findViewById<TextView>(R.id.title_text)
            .setText(R.string.dashboard_recently_viewed_title)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            // Turned off so this horizontal list does not take part in a parent's vertical nested
            // scrolling.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            val spaceSize = resources.getDimensionPixelSize(R.dimen.margin)
            addItemDecoration(GridSpacingItemDecoration(spaceSize, 0))
            adapter = this@RecentlyViewedFragment.adapter
        }

        // This strip has no "see all" action, so the shared layout's button is hidden.
        requireView().findViewById<Button>(R.id.button_see_all).visibility = View.GONE

        // Observers follow the view's lifecycle, so each new view receives the current values.
        initObservers()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmFactory is set before anything else can reach
        // the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun initObservers() {
        // The fetch returns nothing here; its results arrive through viewedListings, which the
        // next observer handles.
        viewModel.viewedListingIds.observe(viewLifecycleOwner) { ids -> viewModel.getListingsByIds(ids) }

        viewModel.viewedListings.observe(viewLifecycleOwner) { listings ->
            if (listings.isNotEmpty()) {
                // An empty result neither hides the container nor clears the adapter, so earlier
                // items stay on screen.
                requireView().findViewById<LinearLayout>(R.id.list_container).visibility = View.VISIBLE
                // Clearing before submitting makes each emission replace the list rather than add
                // to it.
                adapter.clearItems()
                adapter.submitList(listings)
                // Positions are reported from 1 and the total is the list size, so five listings
                // are sent as positions 1 to 5 of 5.
                sendECommerceImpression(listings, 1, listings.size)
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun sendECommerceImpression(listings: List<Listing>?, startIndex: Int, orderTotal: Int) {
        // A null or empty list sends no event.
        if (!listings.isNullOrEmpty()) {
            val builder = ECommerceEventBuilder(
                requireContext(),
                listname,
                (requireActivity() as GuruActivity).trackableContext,
                RemoteConfigConstants.getExperimentMap(remoteConfigUtil),
                (requireActivity() as GuruActivity).sessionHandler
            )
            builder.withListings(listings, startIndex, orderTotal, false)
                .sendImpression(requireContext())
        }
    }

    /**
     * The activity starts even when no ids are loaded; in that case the select-content event is
     * skipped. The reported total is the number of viewed ids, not the number of loaded listings.
     */
    override fun onLastViewedListingClicked(position: Int, listing: Listing) {
        startActivity(
            BaseDetailsActivity.newIntent(
                activity, ListingDetailsActivity::class.java, listing.id.toString()
            )
        )

        // This local shadows the field but reads the same string resource.
        val listname = getString(R.string.enhanced_ecommerce_last_viewed_list_name)
        viewModel.viewedListingIds.value?.let { listingIds ->
            ECommerceEventBuilder(
                requireActivity(),
                listname,
                (requireActivity() as GuruActivity).trackableContext,
                RemoteConfigConstants.getExperimentMap(remoteConfigUtil),
                (requireActivity() as GuruActivity).sessionHandler
            ).withListing(listing, position, listingIds.size).sendSelectContent(requireContext())
        }
    }

    companion object {
        fun newInstance(): RecentlyViewedFragment {
            // Arguments are set to an empty bundle, so the fragment takes no parameters.
            return RecentlyViewedFragment().apply { arguments = Bundle() }
        }
    }
}
