/*
 * Shows a listing's saved commutes as a card that can expand and collapse, or shows an empty
 * prompt to add a commute. The listing comes from the fragment arguments and is passed to the view
 * model in onCreate. onAttach injects the factory and starts observing: each commutes update
 * requests distances, and the resulting widget items drive the UI. Fresh items are first shown
 * expanded and then collapsed by the adapter's onFinishedBinding callback. The isExpanded flag is
 * shared by the toggle, item clicks and the adapter.
 */
package com.dormefen.android.apps.feature.commute.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.product
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment
import com.dormefen.android.apps.feature.commute.widget.adapter.CommuteWidgetAdapter
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.map.NearbyMapActivity
import com.dormefen.android.apps.widget.OverlapDecoration
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.apps.features.commute.CommuteWidgetViewModel
import com.obrolio.android.core.entity.Listing
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_commute_widget.*

class CommuteWidgetFragment : BaseFragment() {

    companion object {
        private val ARG_LISTING = CommuteWidgetFragment::class.simpleName + ".LISTING"

        fun newInstance(listing: Listing): CommuteWidgetFragment {
            return CommuteWidgetFragment().apply {
                // onCreate reads this back with getParcelable, so a fragment built without
                // newInstance throws there.
                arguments = bundleOf(ARG_LISTING to listing)
            }
        }
    }

    // Built in onAttach from the padding dimension, it is attached to the list only while the card
    // is collapsed.
    private lateinit var decoration: OverlapDecoration

    // Starts false, so the first non-empty update takes the expand-then-collapse path in
    // showCommutes.
    private var isExpanded = false

    private lateinit var listing: Listing

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    // The delegate reads vmFactory on first access, which is in initViewModel after injection.
    private val viewModel: CommuteWidgetViewModel by viewModels { vmFactory }

    // region RvCommuteWidget

    private val rvAdapter = CommuteWidgetAdapter(
        onButtonAddClick = {
            CommuteAddFragment
                .newInstance(listing.product())
                .show(childFragmentManager, CommuteAddFragment.TAG)
        },
        onItemClick = {
            if (isExpanded) {
                // An expanded card opens the nearby map for the tapped commute's id, but only
                // while a context is still attached.
                context?.let {ctx ->
                    NearbyMapActivity.start(
                        ctx,
                        listing,
                        it.commuteId
                    )
                }
            } else {
                // On a collapsed card, a tap on any row only expands it.
                viewMore()
            }
        }
    )

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listing = arguments?.getParcelable(ARG_LISTING) ?: throw IllegalArgumentException("Listing Required")
        viewModel.listing = listing
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before initViewModel, since touching viewModel there needs vmFactory.
        AndroidSupportInjection.inject(this)
        decoration = OverlapDecoration(resources.getDimensionPixelSize(R.dimen.padding))
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_commute_widget, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViewModel() {
        // Distances are requested for each emitted commutes list, and the results return through
        // commuteWidgetItems.
        viewModel.commutes.observe(this) { commutes ->
            viewModel.getCommuteDistance(commutes)
        }

        viewModel.commuteWidgetItems.observe(this) { items ->
            if (items.isEmpty()) {
                showEmptyUI()
            } else {
                showCommutes(items)
            }
        }
    }

    private fun initViews() {
        rvAdapter.onFinishedBinding = {
            // Only collapse while the Fragment view is still available
            view?.let {
                viewLess()
            }
        }

        commuteWidgetEmpty.setOnClickListener {
            CommuteAddFragment
                .newInstance(listing.product())
                .show(childFragmentManager, CommuteAddFragment.TAG)
        }

        commuteWidgetRvCommutes.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(context)
        }

        commuteWidgetToggleView.setOnClickListener {
            if (isExpanded) {
                viewLess()
            } else {
                viewMore()
            }
        }
    }

    private fun showEmptyUI() {
        commuteWidgetEmpty.visibility = View.VISIBLE
        commuteWidgetNonEmpty.visibility = View.GONE
    }

    private fun showCommutes(items: List<CommuteWidgetItem>) {
        commuteWidgetEmpty.visibility = View.GONE
        commuteWidgetNonEmpty.visibility = View.VISIBLE

        // The count both selects the plural form and fills the text, e.g. one item uses the
        // singular form.
        commuteWidgetTvCount.text = resources.getQuantityString(
            R.plurals.commute_widget_count,
            items.size,
            items.size
        )

        rvAdapter.updateDataSet(items)

        // For example, when three items arrive while collapsed, the card expands so every row
        // binds, then the callback collapses it. An already expanded card stays expanded.
        if (!isExpanded) {
            viewMore()
            // This will collapse the view once binding has finished
            rvAdapter.onFinishedBinding = {
                // Only collapse while the Fragment view is still available
                view?.let {
                    viewLess()
                }
            }
        }
    }

    private fun viewMore() {
        isExpanded = true
        startTransition()
        // The decoration is present only while collapsed, so expanding removes it.
        commuteWidgetRvCommutes.removeItemDecoration(decoration)
        // The adapter gets the same state, so rows bind for the current mode.
        rvAdapter.isExpanded = isExpanded
        commuteWidgetToggleView.setText(R.string.commute_widget_view_less)
    }

    private fun viewLess() {
        isExpanded = false
        startTransition()
        commuteWidgetRvCommutes.addItemDecoration(decoration)
        rvAdapter.isExpanded = isExpanded
        commuteWidgetToggleView.setText(R.string.commute_widget_view_more)
    }

    private fun startTransition() {
        // beginDelayedTransition animates the changes made after it, which is why viewMore and
        // viewLess call this first. It targets the fragment view's grandparent and does nothing if
        // that view or its ancestors are missing.
        this.view?.parent?.parent?.let { parent ->
            val transition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.commute_widget_card_transition)
            TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        }
    }
}
