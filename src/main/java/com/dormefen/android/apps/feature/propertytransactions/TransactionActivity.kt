/*
 * Shows a property's past sale or rental transactions as one pager tab per group, with a duration
 * filter and a sale/rent toggle. onCreate reads the property from the intent extras, configures
 * the view model, builds the layout, registers observers for transactions and errors, and then
 * starts the fetch. Valid responses are stored in ViewPagerAdapter, which keeps a separate id list
 * for each transaction type, so the toggle re-reads the response it already holds. The chosen
 * filter index survives recreation through the saved state bundle, and the screen finishes at once
 * if no property id was passed.
 */
package com.dormefen.android.apps.feature.propertytransactions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.util.NetworkUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obrolio.android.apps.features.propertytransactions.PropertyTransactionViewModel
import com.obrolio.android.network.models.Group
import com.obrolio.android.network.models.PropertyTransactionResponse
import com.obrolio.android.network.models.hasValidData

import javax.inject.Inject

open class TransactionActivity : GuruActivity() {

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * vmFactory must already be injected when this is first read, which happens inside onCreate.
     */
    val viewModel: PropertyTransactionViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(PropertyTransactionViewModel::class.java)
    }

    /**
     * This is assigned at the end of onCreate. The LiveData observers deliver only once the
     * activity is started, by which point it is set.
     */
    lateinit var adapter : ViewPagerAdapter

    /**
     * This is an index into DurationFilterOptions.durationFilters; it is restored from saved state
     * and changed by the filter dialog.
     */
    private var chosenFilter = DurationFilterOptions.defaultPosition

    /**
     * The mediator is kept so the previous one can be detached before a new one is attached to the
     * same tab layout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /*
    * Using the id passed from the previous activity get the property transactions
    * if the response is valid, show transaction details
    * else show a message indicating there is no transactions available
    * When the response is HTTP request interrupted, also assume no transaction is available
    */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default index is used both on first launch, when there is no bundle, and when the
        // bundle lacks the key.
        chosenFilter = savedInstanceState?.getInt(KEY_CHOSEN_FILTER, DurationFilterOptions.defaultPosition)
            ?: DurationFilterOptions.defaultPosition
        val propertyId = intent.getStringExtra(EXTRA_PROPERTY_ID)
        propertyId?.let {
            val isHdb = intent.getStringExtra(EXTRA_PROPERTY_GROUP)
            // A missing or empty group extra falls back to PROPERTY_TYPE_CONDO; newIntent adds
            // this extra only when isHdb is true.
            val propertyGroup = if (TextUtils.isEmpty(isHdb)) PROPERTY_TYPE_CONDO else isHdb
            val postCode = intent.getStringExtra(EXTRA_PROPERTY_POSTCODE)
            val isSale = intent.getBooleanExtra(EXTRA_IS_LISTING_TYPE_SALE, true)
            // The false second argument differs from refreshUI, which omits it.
            viewModel.setSaleSelected(isSale, false)
            // initUI calls setContentView, so it must run before fetchPropertyTransactions, whose
            // showLoading looks up a view in that layout.
            initUI(isSale)
            viewModel.setPropertyDetails(it, propertyGroup, postCode)
            viewModel.propertyTransactions.observe(this) {
                showLoading(false)
                // After a valid response, populateView still chooses between pages and the error
                // view, based on viewModel.getTransactionSize().
                if (it.hasValidData()) {
                    // The adapter keeps this response, so later toggles can switch lists without a
                    // new one.
                    adapter.updateTransactions(viewModel.isSaleSelected(), it)
                    populateView()
                } else {
                    showErrorView(true)
                }
            }
            viewModel.error.observe(this) {
                showLoading(false)
                // Code 102 also shows the retry snackbar; every other code only shows the error
                // view.
                when (it) {
                    // HTTP request interrupted
                    102 -> {
                        notifyNoInternet()
                        showErrorView(true)
                    }
                    else -> {
                        showErrorView(true)
                    }
                }
            }
            // Set the filter to the chosen duration
            // Call fetch transactions
            DurationFilterOptions.durationFilters[chosenFilter].let { item ->
                viewModel.setDuration(item.milliseconds)
            }
            // The duration was set just above, so this first request uses the restored filter.
            fetchPropertyTransactions()
            adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        } ?: finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the filter index is saved; onCreate reads it back under the same key.
        outState.putInt(KEY_CHOSEN_FILTER, chosenFilter)
    }

    /**
     * The spinner is shown first and hidden at once when offline. When online, whichever observer
     * receives the result or the error hides it.
     */
    private fun fetchPropertyTransactions() {
        showLoading(true)
        if (NetworkUtil.isNetworkAvailable(this)) {
            viewModel.fetchPropertyTransactions()
        } else {
            showLoading(false)
            notifyNoInternet()
        }
    }

    private fun notifyNoInternet() {
        // The snackbar is indefinite, so it stays until the user acts. Retry runs the network
        // check again, and each attempt made while still offline shows a new snackbar.
        Snackbar
            .make(findViewById(android.R.id.content), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry) { fetchPropertyTransactions() }
            .show()
    }

    /*
    * Show the transactions in the view pager if there are any,
    * otherwise show the error message
    */
    private fun populateView() {
        showLoading(false)
        if (viewModel.getTransactionSize() > 0) {
            showErrorView(false)
            // This runs on every valid response, so the pager adapter and the mediator are rebound
            // each time.
            setupViewpager()
        } else {
            showErrorView(true)
        }
    }

    private fun initUI(isSale: Boolean) {
        setContentView(R.layout.activity_transactions)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The duration changes only through the dialog; the label is updated there and at the end
        // of initUI.
        findViewById<TextView>(R.id.txtDurationFilter).setOnClickListener { selectDurationFilter() }
        findViewById<TextView>(R.id.btnSale).isSelected = isSale
        findViewById<TextView>(R.id.btnRent).isSelected = !isSale
        findViewById<TextView>(R.id.btnSale).setOnClickListener { refreshUI(true) }
        findViewById<TextView>(R.id.btnRent).setOnClickListener { refreshUI(false) }
        findViewById<ImageView>(R.id.scrollPrevious).setOnClickListener {
            findViewById<TabLayout>(R.id.tabLayout).scrollTo(0, 0)
        }
        // This sets an absolute offset of one view width, not an increment, so repeated taps do
        // not scroll further.
        findViewById<ImageView>(R.id.scrollNext).setOnClickListener {
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            tabLayout.scrollX = tabLayout.width
        }
        // The label shows the restored filter, matching the duration that onCreate sets.
        DurationFilterOptions.durationFilters[chosenFilter].let { item ->
            findViewById<TextView>(R.id.txtDurationFilter).text = getString(item.stringRes)
        }
    }

    private fun setupViewpager() {
        // Detaching the old mediator removes its listeners, so only the new one drives the tabs.
        findViewById<ViewPager2>(R.id.bedroomViewPager).adapter = adapter
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(findViewById(R.id.tabLayout), findViewById(R.id.bedroomViewPager)) { tab, position ->
            tab.text = getPageTitle(position)
        }.also { it.attach() }
    }

    /**
     * The toggle only changes which list of the stored response the pager shows, and the duration
     * filter is left alone. If the mediator is attached, its default auto-refresh rebuilds the tab
     * titles through getPageTitle after the data change.
     */
    private fun refreshUI(isSale: Boolean) {
        findViewById<TextView>(R.id.btnRent).isSelected = !isSale
        findViewById<TextView>(R.id.btnSale).isSelected = isSale
        viewModel.setSaleSelected(isSale)
        adapter.updateTransactions(isSale)
    }

    private fun selectDurationFilter() {
        // A new adapter is built for each dialog, and chosenFilter is passed as the checked item
        // so the current choice appears selected.
        val adapter = DurationFilterAdapter(
            applicationContext,
            DurationFilterOptions.durationFilters
        )

        getAlertDialogBuilder()
            .setSingleChoiceItems(adapter, chosenFilter) { dialog, position ->
                dialog.dismiss()
                // Picking an option stores its index, updates the label and passes the view model
                // a cutoff computed at this moment; this method starts no fetch itself.
                DurationFilterOptions.durationFilters[position].let { item ->
                    chosenFilter = position
                    findViewById<TextView>(R.id.txtDurationFilter).text = getString(item.stringRes)
                    viewModel.setDuration(item.milliseconds)
                }
            }
            .create()
            .show()
    }

    /**
     * Show the error message instead of the content if [showError] is true, vice versa
     */
    private fun showErrorView(showError: Boolean) {
        findViewById<ConstraintLayout>(R.id.content).visibility = if (showError) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.txtTransactionError).visibility = if (showError) View.VISIBLE else View.GONE
    }

    /**
     * Show loading if [loading] is true (starting to load), vice versa
     */
    private fun showLoading(loading: Boolean) {
        findViewById<ProgressBar>(R.id.vwLoading).visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun getPageTitle(pos: Int): CharSequence {
        // The title comes from the group name in the selected list. A name that parses as an
        // integer becomes a bedroom count: "3" formats transaction_bedrooms with 3. A missing
        // response, group or name, or text such as "3+", gives the not-informed string.
        val filterName = if (viewModel.isSaleSelected()) viewModel.propertyTransactions.value?.sales?.get(pos)?.groupName.orEmpty()
        else viewModel.propertyTransactions.value?.rentals?.get(pos)?.groupName.orEmpty()
        filterName.toIntOrNull()?.let {
            return getString(R.string.transaction_bedrooms, it)
        } ?: run {
            return getString(R.string.transaction_bedrooms_not_informed)
        }
    }

    /**
     * Supplies one TransactionFragment per group of the selected type. FragmentStateAdapter uses
     * getItemId and containsItem to decide which existing fragments to keep, so ids are derived
     * from the groups and stored separately for each type.
     */
    class ViewPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        private var transactionList: PropertyTransactionResponse? = null
    ) : FragmentStateAdapter(fm, lifecycle) {
        private var isTransactionTypeSale = true

        /**
         * Index 0 holds sale ids and index 1 holds rental ids; each update regenerates only the
         * list for the current type.
         */
        private val itemsId = Array(2) { mutableListOf<Long>() }

        /**
         * Keeps the stored response and only switches type. The ids for the new type are rebuilt
         * from that response before the change is announced.
         */
        fun updateTransactions(isSale: Boolean) {
            isTransactionTypeSale = isSale
            generateItemsId()
            notifyDataSetChanged()
        }

        fun updateTransactions(isSale: Boolean, transactions: PropertyTransactionResponse) {
            transactionList = transactions
            isTransactionTypeSale = isSale
            generateItemsId()
            notifyDataSetChanged()
        }

        /**
         * Ids are the groups' hash codes, so a group whose hashCode is unchanged keeps its
         * fragment across updates, while any other group gets a new one.
         */
        override fun getItemId(position: Int): Long {
            return currentItemsIdList[position]
        }

        override fun getItemCount(): Int = currentGroupListSize

        override fun containsItem(itemId: Long): Boolean {
            return currentItemsIdList.contains(itemId)
        }

        override fun createFragment(position: Int): Fragment {
            // Each page receives only its group name; an absent name becomes an empty string.
            return TransactionFragment.newInstance(currentGroupList?.get(position)?.groupName.orEmpty())
        }

        private val currentGroupListSize
            get() = currentGroupList?.size ?: 0

        private val currentGroupList: List<Group>?
            get() = if (isTransactionTypeSale) transactionList?.sales else transactionList?.rentals

        private val currentItemsIdList
            get() = if (isTransactionTypeSale) itemsId[0] else itemsId[1]

        /**
         * This must run before notifyDataSetChanged, so getItemId and containsItem see ids that
         * match the new item count. A null response or null list leaves the current id list empty.
         */
        private fun generateItemsId() {
            currentItemsIdList.also { idList ->
                idList.clear()
                idList.addAll(currentGroupList?.map { it.hashCode().toLong() } ?: emptyList())
            }
        }
    }

    override fun getContentView(): ViewGroup? {
        return null
    }

    companion object {
        /**
         * Each extra key is prefixed with this class's fully qualified name; newIntent writes
         * these extras and onCreate reads them.
         */
        @JvmField
        val EXTRA_PROPERTY_ID = TransactionActivity::class.java.name + ".EXTRA_PROPERTY_ID"
        @JvmField
        val EXTRA_PROPERTY_GROUP = TransactionActivity::class.java.name + ".EXTRA_PROPERTY_GROUP"
        @JvmField
        val EXTRA_IS_LISTING_TYPE_SALE = TransactionActivity::class.java.name + ".EXTRA_IS_LISTING_TYPE_SALE"
        @JvmField
        val EXTRA_PROPERTY_POSTCODE = TransactionActivity::class.java.name + ".EXTRA_POSTCODE"
        private const val PROPERTY_TYPE_HDB = "hdb"
        private const val KEY_CHOSEN_FILTER = "chosen_filter"
        const val PROPERTY_TYPE_CONDO = "ura"

        @JvmStatic
        fun newIntent(context: Context, id: String, isHdb: Boolean, isSale: Boolean, propertyPostCode: String?): Intent {
            // The group extra is written only when isHdb is true, and a null postcode is stored as
            // given.
            return Intent(context, TransactionActivity::class.java).apply {
                putExtra(EXTRA_PROPERTY_ID, id)
                if (isHdb) {
                    putExtra(EXTRA_PROPERTY_GROUP, PROPERTY_TYPE_HDB)
                }
                putExtra(EXTRA_IS_LISTING_TYPE_SALE, isSale)
                putExtra(EXTRA_PROPERTY_POSTCODE, propertyPostCode)
            }
        }
    }
}
