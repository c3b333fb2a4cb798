/*
 * Displays the transactions for one title in a list and reloads it whenever the shared view
 * model's listing type or duration filter changes. newInstance stores the title in the arguments,
 * onAttach injects dependencies and reads the title back, and onViewCreated attaches an empty
 * adapter to the RecyclerView before registering the observers. Each observed change runs
 * refreshData, which asks the view model for that title's transactions and shows either the list
 * or the error text.
 */
package com.dormefen.android.apps.feature.propertytransactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.obrolio.android.apps.features.propertytransactions.PropertyTransactionViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class TransactionFragment : BaseFragment() {

  companion object {

    private const val TRANSACTIONS_TITLE = "TITLE"

    @JvmStatic
    fun newInstance(title: String): TransactionFragment {
      val fragment = TransactionFragment()
      val args = Bundle().apply {
        putSerializable(TRANSACTIONS_TITLE, title)
      }
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Assigned in onViewCreated before the observers are registered, so refreshData never reaches it
   * uninitialized.
   */
  private lateinit var transactionAdapter: TransactionAdapter

  @Inject
  internal lateinit var vmFactory: ViewModelProvider.Factory
  /**
   * Lazy so it is first built after injection has set vmFactory; scoped to the activity, so
   * fragments of the same activity share one instance and its filters.
   */
  private val viewModel: PropertyTransactionViewModel by lazy {
    ViewModelProvider(requireActivity(), vmFactory)
        .get(PropertyTransactionViewModel::class.java)
  }

  private var title: String? = null

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so vmFactory is ready before anything else in the
    // lifecycle uses it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    arguments?.let {
      // Without arguments title stays null, and refreshData then leaves the list untouched.
      title = it.getString(TRANSACTIONS_TITLE)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_transactions, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Starts with null data, so the list shows no rows, not even the header, until the first
    // refresh.
    transactionAdapter = TransactionAdapter(null)
    view?.findViewById<RecyclerView>(R.id.rcTransactions)?.apply {
      layoutManager = LinearLayoutManager(this@TransactionFragment.context)
    }
    view?.findViewById<RecyclerView>(R.id.rcTransactions)?.apply {
      adapter = transactionAdapter
    }

    // Either observer reloads the same data for the title; binding them to viewLifecycleOwner ties
    // the callbacks to this view's lifetime.
    viewModel.listingType.observe(viewLifecycleOwner) {
      refreshData()
    }

    viewModel.durationFilter.observe(viewLifecycleOwner) {
      refreshData()
    }
  }

  private fun refreshData() {
    title?.let {title ->
      val data = viewModel.transactions(title)
      data?.let {
        // The adapter does not notify itself when its list is replaced, so the whole set is
        // refreshed here.
        transactionAdapter.data = data
        transactionAdapter.notifyDataSetChanged()
        // An empty list hides the RecyclerView and shows the error text, the same result as a null
        // list.
        showErrorView(data.isEmpty())
      } ?: let {
        showErrorView(true)
      }
    }
  }

  /**
   * The two views always get opposite visibility: true hides the list and shows the error text.
   */
  private fun showErrorView(isEmptyData: Boolean) {
    view?.findViewById<RecyclerView>(R.id.rcTransactions)?.apply {
      visibility = if (isEmptyData) View.GONE else View.VISIBLE
    }
    view?.findViewById<TextView>(R.id.txtTransactionError)?.apply {
      visibility = if (isEmptyData) View.VISIBLE else View.GONE
    }
  }
}
