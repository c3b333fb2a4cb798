/*
 * Shows a searchable list of Malaysian states and opens the district list for the state the user
 * taps. When the view is created, it wires the search field, the list, a LiveData observer and the
 * toolbar, and then asks the view model to load states. Each list the view model emits goes to the
 * adapter together with the text currently typed. Typing filters through the adapter's Filter. The
 * adapter reports back through StateSelectListener: a selection navigates with the chosen state,
 * and each filter result shows or hides the empty-state message.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.clearFocusWhenDone
import com.dormefen.android.apps.extensions.onTextChanged
import com.dormefen.android.apps.ui.locationsearch.LocationBaseFragment
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter.MalaysiaStateListAdapter
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.apps.features.malaysiageo.MalaysiaStateListViewModel
import com.obrolio.android.core.entity.MalaysiaState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MalaysiaStateListFragment : LocationBaseFragment() {
  @Inject
  lateinit var vmFactory: ViewModelProvider.Factory

  /**
   * Created lazily on first use, which comes after onAttach has injected vmFactory.
   */
  private val viewModel: MalaysiaStateListViewModel by viewModels { vmFactory }

  /**
   * Built when the fragment is constructed, before any view exists, so its callbacks look views up
   * only when they fire.
   */
  private val stateListAdapter = MalaysiaStateListAdapter(object : MalaysiaStateListAdapter.StateSelectListener {
    override fun onStateSelect(state: MalaysiaState) {
      this@MalaysiaStateListFragment.onStateSelected(state)
    }

    override fun onFilterResult(result: List<MalaysiaState>, filterString: String) {
      if (result.isEmpty()) {
        // The typed text is formatted into the message, so an empty result for "xyz" shows "xyz"
        // inside malaysia_state_search_empty_msg.
        val emptyViewMessage = getString(R.string.malaysia_state_search_empty_msg, filterString)
        refreshEmptyView(true, emptyViewMessage)
      } else {
        refreshEmptyView(false, "")
      }
    }
  })

  /**
   * Does nothing when the fragment has no view, because both view and findViewById are reached
   * through safe calls.
   */
  private fun refreshEmptyView(isVisible: Boolean, message: String) = view?.findViewById<TextView>(R.id.rvEmptyView)?.apply {
    visibility = if (isVisible) View.VISIBLE else View.GONE
    text = message
  }

  override fun onAttach(context: Context) {
    // Injection must come before viewModel is first read, because vmFactory is lateinit and
    // reading it earlier throws.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.fragment_malaysia_state_list, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViewAndListeners()
    retrieveData()
  }

  private fun retrieveData() {
    viewModel.getStateList()
  }

  private fun onStateSelected(state: MalaysiaState) {
    // The chosen state becomes the required extra_selected_state argument, and autoSuggestItem
    // keeps its null default.
    val directionAction: NavDirections = MalaysiaStateListFragmentDirections.openDistrictFromState(state)
    findNavController().navigate(directionAction)
  }

  private fun setupViewAndListeners() {
    setUpSearchTextView()
    setupRecyclerView()
    setupObservers()
    setupToolbar()
  }

  private fun setUpSearchTextView() = requireView().findViewById<TextInputEditText>(R.id.locationSearchEt).apply {
    onTextChanged {
      stateListAdapter.filter.filter(it)
    }
    clearFocusWhenDone()
  }

  private fun setupRecyclerView() = requireView().findViewById<RecyclerView>(R.id.locationRecyclerView).apply {
    layoutManager = LinearLayoutManager(context)
    itemAnimator = DefaultItemAnimator()
    adapter = stateListAdapter
  }

  private fun setupObservers() {
    // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the fragment
    // lives on.
    viewModel.stateListLiveData.observe(viewLifecycleOwner, Observer {
      // The text is read when the list is delivered, so a list that arrives after the user started
      // typing is handed over with that text. A null text becomes an empty string.
      val currentSearchText = requireView().findViewById<TextInputEditText>(R.id.locationSearchEt).text?.toString()
          ?: ""
      stateListAdapter.setData(it, currentSearchText)
    })
  }

  private fun setupToolbar() = requireView().findViewById<Toolbar>(R.id.locationSearchToolBar).apply {
    title = getString(R.string.search_by_state)
    setNavigationOnClickListener {
      cancelLocationSearch(findNavController(), false, null)
    }
  }
}
