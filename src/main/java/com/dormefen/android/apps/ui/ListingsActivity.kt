/*
 * Shows the sale and rent listings for one property or agent in a two-tab pager, where each tab is
 * a SearchResultsListFragment that reads its SearchCriteria from this activity through
 * SearchCriteriaProvider. The companion factories build both criteria objects and pack them into
 * the launching Intent. onCreate reads them and finishes if either is missing; after a recreate it
 * replaces them with the copies saved in onSaveInstanceState. The filter menu item opens a bedroom
 * dialog whose choice updates the visible tab's criteria and makes that tab's fragment fetch
 * again. TabAdapter records the live fragment at each position so the activity can reach the
 * current one.
 */
package com.dormefen.android.apps.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.searchlistings.FilterChipListingType
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchCriteria.GroupType
import com.dormefen.android.apps.models.SearchCriteria.ListingType
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter
import com.dormefen.android.apps.ui.search.SearchCriteriaProvider
import com.dormefen.android.apps.ui.sorting.BedroomFilters
import com.dormefen.android.apps.ui.sorting.OptionAdapter
import com.dormefen.android.apps.ui.sorting.OptionManager
import com.dormefen.android.apps.ui.sorting.OptionManager.OptionItem

open class ListingsActivity : ViewPagerSlidingMenuActivity(), SearchCriteriaProvider {

    /**
     * Assigned in setupViewPager; activeFragment and activeListingType read it and would throw if
     * used before that.
     */
    private lateinit var adapter: TabAdapter

    /**
     * Both criteria are nullable only because they come from intent extras; once onCreate passes
     * its null check, the bedroom filter changes them in place and getSearchCriteria hands them
     * out.
     */
    private var saleCriteria: SearchCriteria? = null

    private var rentCriteria: SearchCriteria? = null

    /**
     * Null when the fragment at the current page has not been instantiated yet or has been
     * destroyed, since TabAdapter clears its slot in destroyItem.
     */
    private val activeFragment: SearchResultsListFragment?
        get() = adapter.fragments[viewPager.currentItem]

    /**
     * Position 0 maps to sale and 1 to rent, following TabAdapter.listingTypes.
     */
    private val activeListingType: ListingType
        get() = adapter.listingTypes[viewPager.currentItem]

    override fun isDrawerIndicatorEnabled(): Boolean =
        false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        saleCriteria = intent.getParcelableExtra(EXTRA_SALE_CRITERIA)
        rentCriteria = intent.getParcelableExtra(EXTRA_RENT_CRITERIA)

        // Without both criteria the tabs have nothing to search with, so the screen closes instead
        // of showing empty tabs.
        if (saleCriteria == null || rentCriteria == null) {
            finish()
            return
        }

        title = intent.getStringExtra(EXTRA_TITLE)

        // The default-to-rent extra is applied only on a fresh launch. On a recreate, the saved
        // criteria are restored instead, so bedroom choices made before the recreate are kept.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra(EXTRA_DEFAULT_FOR_RENT, false)) {
                viewPager.currentItem = TAB_INDEX_RENT
            }
        } else {
            saleCriteria = savedInstanceState.getParcelable(STATE_SALE_SEARCH_CRITERIA)
            rentCriteria = savedInstanceState.getParcelable(STATE_RENT_SEARCH_CRITERIA)
        }
    }

    override fun setupViewPager(viewPager: ViewPager) {
        // An absent extra becomes an empty list name, so the fragments always receive a non-null
        // string.
        val ecommerceListName = intent.getStringExtra(EXTRA_ECOMMERCE_LIST_NAME) ?: ""
        adapter = TabAdapter(this, supportFragmentManager, ecommerceListName)

        viewPager.adapter = adapter
        viewPager.pageMargin = resources.getDimensionPixelSize(R.dimen.divider_size)
        viewPager.setPageMarginDrawable(R.color.divider)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_condo_listings, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                showBedroomFilter()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(STATE_SALE_SEARCH_CRITERIA, saleCriteria)
        outState.putParcelable(STATE_RENT_SEARCH_CRITERIA, rentCriteria)
    }

    override fun onSearchCriteriaChanged(filterChipListingType: FilterChipListingType) {
        // Intentionally empty.
    }

    /**
     * The match ignores case, and anything that is not "sale", including null, falls through to
     * rent. For example, "SALE" returns saleCriteria, while null or "rent" returns rentCriteria.
     */
    override fun getSearchCriteria(listingType: String?): SearchCriteria? {
        return when {
            listingType?.equals(ListingType.sale.name, true) ?: false -> saleCriteria
            else -> rentCriteria
        }
    }

    /**
     * The listing type is captured when the dialog opens and is passed to the click handler, so
     * the choice goes to the tab that was visible at that moment.
     */
    private fun showBedroomFilter() {
        val listingType = activeListingType

        // Rent and sale get different bedroom option lists from OptionManager.
        val forRent = ListingType.rent == listingType
        val adapter = OptionAdapter(this, OptionManager(this).getBedroomFilters(forRent))

        // A checked index of -1 means no option starts selected, and the dialog is dismissed right
        // after a pick.
        alertDialogBuilder
                .setTitle(R.string.filter_title)
                .setCancelable(true)
                .setSingleChoiceItems(adapter, -1,
                        DialogInterface.OnClickListener { dialogInterface, which ->
                            onBedroomFiltersChosen(listingType, adapter.getItem(which))
                            dialogInterface.dismiss()
                        })
                .create()
                .show()
    }

    private fun onBedroomFiltersChosen(listingType: ListingType, item: OptionItem?) {
        // A null item means "any". Otherwise the item's tag must be non-null and must equal a
        // BedroomFilters constant name, or the !! or valueOf throws.
        val bedroomFilters = if (item == null) BedroomFilters.ANY else BedroomFilters.valueOf(item.tag!!)
        // Any type other than sale is treated as rent, matching getSearchCriteria.
        if (listingType === ListingType.sale) {
            saleCriteria?.minBed = bedroomFilters.minBed
            saleCriteria?.maxBed = bedroomFilters.maxBed
        } else {
            rentCriteria?.minBed = bedroomFilters.minBed
            rentCriteria?.maxBed = bedroomFilters.maxBed
        }

        // Only the visible fragment refetches. If it is not instantiated, the criteria are still
        // updated but no fetch is started here.
        activeFragment?.fetchListings()
    }

    class TabAdapter(
            private val context: Context,
            fm: FragmentManager,
            private val ecommerceListName: String) : FragmentStatePagerAdapter(fm) {
        /**
         * The order here fixes each tab's position and must agree with TAB_INDEX_RENT and
         * getPageTitle.
         */
        val listingTypes = arrayOf(ListingType.sale, ListingType.rent)

        /**
         * One slot per tab, filled in instantiateItem and cleared in destroyItem, so a slot is
         * non-null only while its fragment is attached.
         */
        val fragments = arrayOfNulls<SearchResultsListFragment>(TAB_COUNT)

        override fun getItem(position: Int): Fragment {
            // A new fragment is created each time; it is told its list name and its listing type
            // name, which it later passes to getSearchCriteria.
            return SearchResultsListFragment.newInstance(ecommerceListName, listingTypes[position].name)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The fragment is recorded here rather than in getItem because super.instantiateItem
            // may return a fragment restored by the FragmentManager without calling getItem.
            val fragment = super.instantiateItem(container, position) as SearchResultsListFragment
            fragments[position] = fragment
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            fragments[position] = null
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Every position other than TAB_INDEX_RENT is titled as sale.
            return context.getString(if (position == TAB_INDEX_RENT) R.string.rent else R.string.sale)
        }

        override fun getCount(): Int {
            return TAB_COUNT
        }

        companion object {

            const val TAB_COUNT = 2
        }
    }

    companion object {

        @JvmField
        val EXTRA_TITLE = ListingsActivity::class.java.name + ".EXTRA_TITLE"
        @JvmField
        val EXTRA_DEFAULT_FOR_RENT = ListingsActivity::class.java.name + ".EXTRA_DEFAULT_FOR_RENT"
        @JvmField
        val EXTRA_SALE_CRITERIA = ListingsActivity::class.java.name + ".EXTRA_SALE_CRITERIA"
        @JvmField
        val EXTRA_RENT_CRITERIA = ListingsActivity::class.java.name + ".EXTRA_RENT_CRITERIA"
        @JvmField
        val EXTRA_ECOMMERCE_LIST_NAME = ListingsActivity::class.java.name + ".EXTRA_ECOMMERCE_LIST_NAME"

        /**
         * Must equal the index of ListingType.rent in TabAdapter.listingTypes.
         */
        private const val TAB_INDEX_RENT = 1

        private val STATE_SALE_SEARCH_CRITERIA = ListingsActivity::class.java.name + ".STATE_SALE_SEARCH_CRITERIA"
        private val STATE_RENT_SEARCH_CRITERIA = ListingsActivity::class.java.name + ".STATE_RENT_SEARCH_CRITERIA"

        @JvmStatic
        fun newCondoListingsIntent(
                context: Context,
                title: String,
                propertyId: String,
                defaultForRent: Boolean,
                origin: String? = null): Intent {
            // The condo factory makes two separate default criteria objects, one per tab. It sets
            // the property id, the listing type name and featured listings on both, so the tabs
            // differ only in listing type.
            val saleCriteria = PGConfigSearchFilter.getDefaultSearchCriteria().apply {
                this.propertyId = propertyId
                this.listingType = ListingType.sale.name
                this.isIncludeFeaturedListings = true
            }

            val rentCriteria = PGConfigSearchFilter.getDefaultSearchCriteria().apply {
                this.propertyId = propertyId
                this.listingType = ListingType.rent.name
                this.isIncludeFeaturedListings = true
            }

            val ecommerceListName = context.getString(R.string.enhanced_ecommerce_condo_directory_detail_list_name)

            return newIntent(context, title, saleCriteria, rentCriteria, defaultForRent, ecommerceListName, origin)
        }

        @JvmStatic
        fun newAgentListingIntent(
                context: Context,
                title: String,
                agentId: String,
                defaultForRent: Boolean,
                origin: String? = null): Intent {
            // The agent factory takes defaults already keyed by group and listing type and sets
            // only the agent id on each.
            val saleCriteria = PGConfigSearchFilter
                    .getDefaultSearchCriteria(context, GroupType.All, ListingType.sale)
                    .apply { this.agentId = agentId }

            val rentCriteria = PGConfigSearchFilter
                    .getDefaultSearchCriteria(context, GroupType.All, ListingType.rent)
                    .apply { this.agentId = agentId }

            val ecommerceListName = context.getString(R.string.enhanced_ecommerce_agent_directory_detail_list_name)

            return newIntent(context, title, saleCriteria, rentCriteria, defaultForRent, ecommerceListName, origin)
        }

        /**
         * The origin goes under GuruActivity's key and may be null. The other extras use keys
         * prefixed with this class name, so they cannot clash with other activities' extras.
         */
        private fun newIntent(
                context: Context,
                title: String,
                saleCriteria: SearchCriteria,
                rentCriteria: SearchCriteria,
                defaultForRent: Boolean,
                ecommerceListName: String,
                origin: String? = null): Intent {
            return Intent(context, ListingsActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_SALE_CRITERIA, saleCriteria)
                    .putExtra(EXTRA_RENT_CRITERIA, rentCriteria)
                    .putExtra(EXTRA_DEFAULT_FOR_RENT, defaultForRent)
                    .putExtra(EXTRA_ECOMMERCE_LIST_NAME, ecommerceListName)
                    .putExtra(GuruActivity.EXTRA_ORIGIN, origin)
        }
    }
}
