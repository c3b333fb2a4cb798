/*
 * Shows the agents that match search criteria passed in the fragment arguments, loading them
 * through SearchAgentViewModel and feeding each emitted list to NewAgentListAdapter. Observers are
 * registered in onAttach, while the adapter and the list views are set up in onViewCreated.
 * LiveData only delivers once the fragment is at least started, which comes after onViewCreated,
 * so the adapter exists by then. Network states drive the swipe spinner and the adapter's status,
 * and a total of zero shows an empty-state overlay on the host activity.
 */
package com.dormefen.android.apps.feature.agents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.widget.ListSwipeRefreshLayout
import com.obrolio.android.analytics.Gurulytics
import com.obrolio.android.apps.features.agents.SearchAgentViewModel
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.AgentSearchCriteriaParam
import com.obrolio.android.core.entity.NetworkState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NewAgentListFragment : BaseFragment() {
    private var emptyView: View? = null
    private var emptyTitle: String? = null
    private lateinit var adapter: NewAgentListAdapter

    private var agentSearchCriteria: AgentSearchCriteriaParam? = null

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<SearchAgentViewModel> { vmFactory }

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach and before initViewModel, because the viewModel
        // delegate needs vmFactory the first time it is read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments?.containsKey(NewAgentListActivity.EXTRA_TITLE) == true) {
            val title = arguments?.getString(NewAgentListActivity.EXTRA_TITLE)
            // emptyTitle is set only when a title argument exists; otherwise it stays null and the
            // empty-state title gets null text.
            emptyTitle = getString(R.string.empty_agent_title, title)
            setTitle(title)
        }

        if (arguments?.containsKey(NewAgentListActivity.EXTRA_SEARCH_CRITERIA_PARAM) == true) {
            agentSearchCriteria = arguments?.getParcelable(NewAgentListActivity.EXTRA_SEARCH_CRITERIA_PARAM)
        }
    }

    private fun retryFailedFetching() {
        // With at most one row in the list, the pull-to-refresh spinner is the only visible
        // progress, so it is shown here; with more rows the retry runs without it.
        if (adapter.itemCount <= 1) {
            requireView().findViewById<ListSwipeRefreshLayout>(R.id.swipeRefresh).showRefreshing()
        }
        viewModel.retry()
    }

    private fun fetchAgentList() {
        requireView().findViewById<ListSwipeRefreshLayout>(R.id.swipeRefresh).showRefreshing()
        // agentSearchCriteria stays null when the criteria argument was absent, and that null is
        // passed on as is.
        viewModel.searchAgents(agentSearchCriteria, 20)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The stub is added to the activity's content view, not the fragment layout, so the empty
        // state can cover the whole screen.
        emptyView = ViewStub(activity, R.layout.empty_agent)
        baseActivity.contentView.addView(emptyView)
        return inflater.inflate(R.layout.fragment_agent_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = NewAgentListAdapter(baseActivity.animUtils, this::retryFailedFetching, object :
                NewAgentListAdapter.OnClickListener {
            override fun onItemClicked(position: Int, agent: Agent) {
                activity?.let { AgentDetailsActivity.start(it, agent.agentId, hostLabel) }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<ListSwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            viewModel.refresh()
        }

        fetchAgentList()
    }

    private fun initViewModel() {
        viewModel.agents.observe(this) {
            adapter.submitList(it)
        }

        viewModel.totalItems.observe(this) {
            // The Long total is cut to Int for the plural lookup, for example 1 picks the singular
            // form and 5 the plural.
            setTitle(resources.getQuantityString(com.dormefen.android.apps.R.plurals.ANDROID_NUMBER_OF_AGENTS, it.toInt(), it.toInt()))
            if (it == 0L) {
                handleEmptyResponse()
            }
        }

        viewModel.networkState.observe(this) {
            if (it.isError) {
                Gurulytics.getInstance(activity).logException("Agent Results", it.msg, it.exception)
            }

            // Every state except LOADING, errors included, ends the spinner.
            if (it != NetworkState.LOADING) {
                requireView().findViewById<ListSwipeRefreshLayout>(R.id.swipeRefresh).hideRefreshing()
            }

            adapter.updateNetworkState(it)
        }
    }

    private fun handleEmptyResponse() {
        emptyView?.bringToFront()
        // Making a ViewStub visible inflates its layout into the content view, so the empty-state
        // views can only be found after this line.
        emptyView?.visibility = View.VISIBLE

        activity?.let { activity ->
            (activity.findViewById<View>(R.id.empty_agent_title) as TextView).apply {
                text = emptyTitle
            }
            // The search button in the empty state closes the host activity.
            activity.findViewById<View>(com.eldelor.android.consumer.sg.R.id.button_search).setOnClickListener {
                this@NewAgentListFragment.activity?.finish()
            }
        }
    }
}
