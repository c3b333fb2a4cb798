/*
 * Shows the user's saved search alerts, opens search results for a tapped alert and deletes
 * checked alerts through a contextual action mode with a confirmation dialog. onAttach injects
 * dependencies, registers a local logout receiver and starts fetching; the LiveData observers it
 * adds push alerts into the adapter and toggle the empty and progress views. onViewCreated wires
 * the list and the search button. Action-mode state is shared by isInActionMode, mActionMode and
 * the adapter's editMode and checkedList, and is cleared only in onDestroyActionMode.
 */
package com.dormefen.android.apps.feature.savedsearches

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.MoreFilterFragment
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchCriteriaMapper
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.search.PropertySearchActivity
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseAppUtils
import com.dormefen.android.apps.widget.Button
import com.obrolio.android.apps.features.savedsearches.SavedSearchesViewModel
import com.obrolio.android.core.entity.Alert
import com.obrolio.android.core.entity.Status
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SavedSearchesFragment : BaseFragment(), SavedSearchListInteractionListener {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * NONE skips locking, so this must be read on the main thread only; vmFactory must already be
     * injected on first access, which onAttach ensures by injecting before fetchSavedSearches.
     */
    private val viewModel: SavedSearchesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, vmFactory)[SavedSearchesViewModel::class.java]
    }

    /**
     * Built when the fragment is constructed with an empty list, so it lives across view
     * re-creation; the alerts observer replaces its data.
     */
    private val mAdapter: SavedSearchesAdapter = SavedSearchesAdapter(this, arrayListOf())
    private var mActionMode: ActionMode? = null
    private var mReceiver: BroadcastReceiver? = null
    /**
     * Stops repeated long presses from starting a second action mode; onDestroyActionMode resets
     * it.
     */
    private var isInActionMode: Boolean = false
    private var isNewFilterEnabled: Boolean = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before fetchSavedSearches, so vmFactory is set
        // before the view model is first created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        val filter = IntentFilter()
        filter.addAction("com.dormefen.android.apps.widget.ACTION_LOGOUT")
        // Close the screen when the user logs out
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                activity?.finish()
            }
        }
        // The cast cannot fail because the receiver was just assigned; onDetach removes this same
        // instance.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mReceiver as BroadcastReceiver, filter)

        fetchSavedSearches()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_saved_searches, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity must be a GuruActivity or this cast throws; the flag is read again
        // each time the view is created.
        isNewFilterEnabled = AppUtils.isFilterV2Enabled(requireContext(), (baseActivity as GuruActivity).remoteConfigUtil)

        setup()
    }

    fun setup() {
        requireView().findViewById<RecyclerView>(R.id.alerts).let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.adapter = mAdapter
        }
        requireView().findViewById<Button>(R.id.button_search)
            .setOnClickListener {
                if (isNewFilterEnabled) {
                    // The filter dialog starts from fresh residential criteria, not from any saved
                    // alert.
                    MoreFilterFragment.getInstance(SearchCriteria.newResidential())
                        .show(childFragmentManager, MoreFilterFragment::class.java.name)
                } else {
                    startActivity(Intent(activity, PropertySearchActivity::class.java))
                }
            }
    }

    override fun onDetach() {
        // mReceiver is non-null here because onAttach always assigns it before registering.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver as BroadcastReceiver)
        mReceiver = null
        super.onDetach()
    }

    private fun goToPropertyList(alert: Alert?) {
        alert?.let {
            // A null alert is ignored and nothing is started.
            val criteria = SearchCriteriaMapper.map(requireContext(), alert)
            startActivity(
                SearchResultsActivity.newIntent(requireContext(), criteria, null, true, hostLabel)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
        }
    }

    private fun fetchSavedSearches() {
        viewModel.fetchAll()
        viewModel.getAlerts().observe(this) {
            mAdapter.setData(it)
            // The empty view is shown only when the list has zero alerts, for example after every
            // alert has been deleted.
            requireView().findViewById<View>(R.id.emptyAlertsView).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.networkState.observe(this) {
            // The progress view is visible only during LOADING; both SUCCESS and FAILED hide it.
            when (it.status) {
                Status.SUCCESS -> requireView().findViewById<View>(R.id.progress).visibility = View.GONE
                Status.FAILED -> {
                    requireView().findViewById<View>(R.id.progress).visibility = View.GONE
                    handleErrorResponse()
                }
                Status.LOADING -> requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
            }
        }
    }

    internal fun requestRemoveAlerts() {
        baseActivity?.alertDialogBuilder?.let {
            it.setMessage(R.string.delete_alert_confirmation)
            it.setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                viewModel.delete(mAdapter.checkedList)
                mActionMode?.finish()
            }
            it.setNegativeButton(R.string.cancel, null)
            it.create()?.show()
        }
    }

    /**
     * view may be null here, since the network observer is tied to the fragment's lifecycle rather
     * than to its view.
     */
    internal fun handleErrorResponse() {
        // Retry requests the data again, using the observers registered in onAttach.
        BaseAppUtils.showSnackbar(view, R.string.ANDROID_ERROR_PLS_TRY_AGAIN, R.string.photo_retry) { viewModel.fetchAll() }
    }

    private val mActionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_contextual_remove, menu)
            isInActionMode = true
            mAdapter.editMode = true
            // Selections left over from an earlier action mode are cleared each time a new one
            // starts.
            mAdapter.clearCheckedList()
            mAdapter.notifyDataSetChanged()
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning false reports that the menu was not changed when invalidate is called from
            // onClick.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Remove with no checked alerts returns false and opens no dialog.
            return if (item.itemId == R.id.menu_remove && !mAdapter.checkedList.isEmpty()) {
                requestRemoveAlerts()
                true
            } else false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            isInActionMode = false
            mAdapter.editMode = false
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onLongPress(position: Int, alert: Alert) {
        if (!isInActionMode) {
            isInActionMode = true
            // mActionMode stays null if baseActivity is null, so later invalidate and finish calls
            // do nothing.
            mActionMode = baseActivity?.startSupportActionMode(mActionModeCallback)
        }
    }

    override fun onClick(position: Int, alert: Alert) {
        // Navigation happens even in action mode; invalidate then calls onPrepareActionMode.
        goToPropertyList(alert)
        mActionMode?.invalidate()
    }
}
