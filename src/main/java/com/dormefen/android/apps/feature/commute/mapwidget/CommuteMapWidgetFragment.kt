/*
 * Shows a listing's saved commutes as a list with a count, or an empty view when there are none.
 * The listing comes from the fragment arguments and is handed to the view model in onCreate. Each
 * commutes update starts a distance request, and the widget item list decides which of the two
 * views is shown. Tapping the empty view or the add row opens the add dialog, tapping an item
 * opens the nearby map for that commute, and the edit control opens the manage dialog, the dialogs
 * as child fragments.
 */
package com.dormefen.android.apps.feature.commute.mapwidget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.product
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment
import com.dormefen.android.apps.feature.commute.mapwidget.adapter.CommuteMapWidgetAdapter
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.map.NearbyMapActivity
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.apps.features.commute.CommuteWidgetViewModel
import com.obrolio.android.core.entity.Listing
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_commute_map_widget.*

class CommuteMapWidgetFragment : BaseFragment() {

    companion object {

        /**
         * Bundle key built from the class name. newInstance writes the listing under it and
         * onCreate reads it back.
         */
        private val ARG_LISTING = CommuteMapWidgetFragment::class.simpleName + ".LISTING"

        fun newInstance(listing: Listing): CommuteMapWidgetFragment {
            return CommuteMapWidgetFragment().apply { arguments = bundleOf(ARG_LISTING to listing) }
        }
    }

    private lateinit var listing: Listing

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    // viewModels scopes this view model to the fragment and builds it lazily with vmFactory on
    // first access.
    private val viewModel by viewModels<CommuteWidgetViewModel> { vmFactory }

    // These lambdas read listing only when tapped, which happens after onCreate has set it.
    private val rvAdapter: CommuteMapWidgetAdapter = CommuteMapWidgetAdapter(
        onButtonAddClick = {
            CommuteAddFragment.newInstance(listing.product())
                .show(childFragmentManager, CommuteAddFragment.TAG)
        },
        onItemClick = {
            context?.let { context ->
                NearbyMapActivity.start(
                    context,
                    listing,
                    it.commuteId
                )
            }
        }
    )

    // region Internal Methods

    private fun initViewModel() {
        // Both observers use the fragment as lifecycle owner, so LiveData delivers values only
        // while it is started. By then onViewCreated has run, so the views that the second
        // observer touches already exist.
        viewModel.commutes.observe(this) { viewModel.getCommuteDistance(it) }
        viewModel.commuteWidgetItems.observe(this) {
            if (it.isEmpty()) {
                showEmptyUI()
            } else {
                showCommutes(it)
            }
        }
    }

    private fun initViews() {
        commuteMapWidgetEmpty.setOnClickListener {
            CommuteAddFragment.newInstance(listing.product())
                .show(childFragmentManager, CommuteAddFragment.TAG)
        }

        commuteMapWidgetRvCommutes.adapter = rvAdapter

        commuteMapWidgetTvEdit.setOnClickListener {
            CommuteManageFragment.newInstance(listing)
                .show(childFragmentManager, CommuteManageFragment.TAG)
        }
    }

    private fun showEmptyUI() {
        commuteMapWidgetEmpty.visibility = View.VISIBLE
        commuteMapWidgetNonEmpty.visibility = View.GONE
    }

    private fun showCommutes(commutes: List<CommuteWidgetItem>) {
        commuteMapWidgetEmpty.visibility = View.GONE
        commuteMapWidgetNonEmpty.visibility = View.VISIBLE

        // The plural form is chosen by the count, which is also passed as the format argument. For
        // example, one commute selects the singular form.
        commuteMapWidgetTvCount.text =
            resources.getQuantityString(
                R.plurals.commute_widget_count,
                commutes.size,
                commutes.size
            )

        rvAdapter.updateDataSet(commutes)
    }

    // endregion

    // region Override Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing listing argument fails fast here. The click lambdas and the view model's listing below rely
        // on listing being set.
        listing = arguments?.getParcelable(ARG_LISTING) ?: throw IllegalArgumentException("Listing Required")

        viewModel.listing = listing
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must come before initViewModel, because that is the first use of viewModel and
        // it reads vmFactory.
        AndroidSupportInjection.inject(this)

        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_commute_map_widget, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    // endregion
}
