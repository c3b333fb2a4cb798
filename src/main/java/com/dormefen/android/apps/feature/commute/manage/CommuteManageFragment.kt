/*
 * A bottom sheet that lists the commutes saved for one listing, opens the add and map screens, and
 * removes commutes with an undo snackbar. The listing arrives through the fragment arguments and
 * is handed to CommuteWidgetViewModel. Each new commute list from the view model is passed on for
 * distance lookup, and the resulting widget items fill the adapter. A removal first hides the item
 * locally through pendingRemoveCommuteId and only asks the view model to delete it once the
 * snackbar closes without undo.
 */
package com.dormefen.android.apps.feature.commute.manage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.product
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment
import com.dormefen.android.apps.feature.commute.manage.adapter.CommuteManageAdapter
import com.dormefen.android.apps.ui.fragment.BaseBottomSheetFragment
import com.dormefen.android.apps.ui.map.NearbyMapActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.apps.features.commute.CommuteWidgetViewModel
import com.obrolio.android.core.entity.Listing

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class CommuteManageFragment : BaseBottomSheetFragment() {
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * vmFactory is injected in onAttach, which runs before the first access in initViewModel.
     */
    private val viewModel: CommuteWidgetViewModel by viewModels { vmFactory }
    private lateinit var listing: Listing

    /**
     * These callbacks read the lateinit listing, which onCreate has already set by the time the
     * list can be tapped.
     */
    private val rvAdapter = CommuteManageAdapter(
        onItemRemove = { commute, position ->
            removeCommute(commute, position)
        },

        onButtonAddClick = {
            CommuteAddFragment.newInstance(
                listingType = listing.product()
            ).show(childFragmentManager, CommuteAddFragment.TAG)
        },

        onItemClick = { commuteWidget ->
            context?.let {
                // If the fragment is detached, context is null and the tap is ignored.
                NearbyMapActivity.start(
                    it,
                    listing,
                    commuteWidget.commuteId
                )
            }
        }
    )

    // Commute hidden from the list while its undo snackbar is showing
    var pendingRemoveCommuteId: String? = null

    companion object {
        val TAG = CommuteManageFragment::class.java.simpleName
        private val ARG_LISTING = "${CommuteManageFragment.TAG}.ARG_LISTING"

        fun newInstance(listing: Listing): CommuteManageFragment {
            return CommuteManageFragment().apply {
                arguments = bundleOf(ARG_LISTING to listing)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without newInstance has no listing argument and fails here.
        listing = arguments?.getParcelable(ARG_LISTING) ?: throw IllegalArgumentException("Listing Required")
        viewModel.listing = listing
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)

        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_commute_manage,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        viewModel.listing = listing
    }

    private fun initViewModel() {
        // Each new commute list is passed to getCommuteDistance.
        viewModel.commutes.observe(this) { commutes ->
            viewModel.getCommuteDistance(commutes)
        }

        viewModel.commuteWidgetItems.observe(this) { commuteItems ->
            requireView().findViewById<MaterialTextView>(R.id.commuteManageTitle).text =
                getString(R.string.commute_manage_title, commuteItems.size)
            // Keeps a pending removal hidden when the view model emits during the snackbar. The
            // title uses the unfiltered size, so with 3 items and 1 pending the title counts 3
            // while 2 rows show.
            rvAdapter.updateDataSet(commuteItems.filterNot {
                it.commuteId == pendingRemoveCommuteId
            })
        }
    }

    private fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.commuteManageRvCommutes).adapter = rvAdapter
        requireView().findViewById<AppCompatImageButton>(R.id.commuteManageButtonClose)
            .setOnClickListener { dismiss() }
    }

    private fun removeCommute(commute: CommuteWidgetItem, position: Int) {
        val commuteDestinationName = commute.destinationName
        // The keys of travelTime are reported to analytics as the commute's modes.
        val eligibleForCommuteCount = commute.travelTime.keys.toList()
        analytics.trackCommuteRemoveEvent(
            name = commuteDestinationName,
            modes = eligibleForCommuteCount,
            listingType = listing.product()
        )
        // Set before the adapter update so that any refresh arriving while the snackbar shows
        // still filters this commute out.
        pendingRemoveCommuteId = commute.commuteId
        rvAdapter.remove(commute)
        val msg = HtmlCompat.fromHtml(
            getString(R.string.commute_manage_remove_msg, commute.destinationName),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        Snackbar
            .make(requireView(), msg, Snackbar.LENGTH_SHORT)
            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.pg_teal))
            .setAction(R.string.commute_manage_undo) {
                // Undo deletes nothing on the server side; it clears the hidden id and reinserts
                // the item at the position it was removed from.
                pendingRemoveCommuteId = null
                rvAdapter.add(commute, position)
            }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    super.onDismissed(snackbar, event)
                    // Any dismissal other than the undo action, such as a timeout, a swipe or a
                    // newer snackbar, commits the deletion through the view model.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        viewModel.remove(commute.commuteId)
                        // Clears the id only if it still belongs to this commute. Example: remove
                        // A, then B, so pending becomes B; when A's snackbar closes, A is deleted
                        // but B stays hidden.
                        if (pendingRemoveCommuteId == commute.commuteId) pendingRemoveCommuteId = null
                    }
                }
            })
            .show()
    }
}
