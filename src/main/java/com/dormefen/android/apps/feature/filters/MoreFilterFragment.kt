/*
 * Shows a full-screen bottom sheet with a Sale tab and a Rent tab. Each tab is a
 * MoreFilterTabFragment held by MoreFilterFragmentAdapter in a ViewPager2, and only tab taps
 * change the page. The tab whose listing type matches the passed criteria gets those criteria, and
 * the other tab gets defaults. Clear and apply both act on the tab at the pager's current item.
 * Apply passes the save-search checkbox state and dismisses from the tab's callback, and
 * notifyIsValidInput toggles the apply button.
 */
package com.dormefen.android.apps.feature.filters

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.onTabSelected
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.fragment.BaseBottomSheetFragment
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.tabs.TabLayout

class MoreFilterFragment : BaseBottomSheetFragment() {
    lateinit var adapter: MoreFilterFragmentAdapter
    private var clearMenuItem: MenuItem? = null

    private var searchCriteria: SearchCriteria? = null
    private var selectedFilter: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        swipeEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(
            R.layout.more_filter_fragment_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before prepareTabs, which builds both tabs from searchCriteria and
        // selectedFilter.
        readArguments()

        // Swiping is off so the page changes only through tab selection, which keeps the tab index
        // equal to the page index.
        view.findViewById<ViewPager2>(R.id.moreFilterVp).isUserInputEnabled = false

        prepareToolbar()
        prepareTabs()
        prepareActionButton()

        // Only the MRT object type hides these views; with null criteria or suggestion the
        // comparison is false and the views stay visible.
        if (searchCriteria?.autoSuggestItem?.getObjectType() ==
            AutoSuggestItem.ObjectType.ANDROID_MRT_SEARCH
        ) {
            // hide save search ui for MRT searches
            view.findViewById<View>(R.id.saveSearchCheckBtn).visibility = View.GONE
            view.findViewById<View>(R.id.filterItemTypeTitleTv).visibility = View.GONE
            view.findViewById<View>(R.id.filterItemSelectedInfoTv).visibility = View.GONE
        }

        // This listener and the one added in prepareTabs both fire on a tab change; this one moves
        // the pager to the same index.
        onTabSelected(view.findViewById<TabLayout>(R.id.moreFilterTabLayout)) {
            view.findViewById<ViewPager2>(R.id.moreFilterVp).setCurrentItem(it.position)
        }
    }

    private fun prepareToolbar() {
        val toolbar = view!!.findViewById<MaterialToolbar>(R.id.moreFilterTb)
        toolbar.setNavigationIcon(R.drawable.ic_round_close_24)

        toolbar.setNavigationOnClickListener { dismiss() }

        // Only the clear item is handled; returning false leaves any other item unconsumed.
        toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            if (clearMenuItem == item) {

                handleOnClearClick()
                return@setOnMenuItemClickListener true
            }

            false
        }

        // The first item of the toolbar menu is taken as the clear action, and the click listener
        // compares items against this reference.
        clearMenuItem = toolbar.menu.getItem(0)
    }

    private fun handleOnClearClick() {
        // The pager's current item doubles as the adapter index because tabs and pages are added
        // in the same order.
        val index = view!!.findViewById<ViewPager2>(R.id.moreFilterVp).currentItem
        adapter.getTabFragment(index)?.clearAll()
    }

    private fun prepareActionButton() {
        view!!.findViewById<MaterialButton>(R.id.moreFilterApplyBtn).setOnClickListener {
            val index = view!!.findViewById<ViewPager2>(R.id.moreFilterVp).currentItem
            val tab = adapter.getTabFragment(index)
            // Nothing happens if no tab exists at the index, and the sheet closes only when the
            // tab invokes the callback.
            tab?.applySearch(
                view!!.findViewById<MaterialCheckBox>(R.id.saveSearchCheckBtn).isChecked
            ) {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The sheet opens expanded instead of collapsed.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    private fun prepareTabs() {
        adapter = MoreFilterFragmentAdapter(
            childFragmentManager,
            lifecycle
        )

        view!!.findViewById<ViewPager2>(R.id.moreFilterVp).adapter = adapter

        // The group type is Commercial only when isCommercial() returns true; null criteria fall
        // back to Residential.
        val groupType = if (searchCriteria?.isCommercial() == true) {
            SearchCriteria.GroupType.Commercial
        } else {
            SearchCriteria.GroupType.Residential
        }
        val tabLayout = view!!.findViewById<TabLayout>(R.id.moreFilterTabLayout)

        // Tabs and adapter pages are added in pairs, so position 0 is Sale and position 1 is Rent
        // in both.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.sale)))

        // For example, listingType "sale" gives the Sale tab the passed criteria and the Rent tab
        // the defaults for the same group type.
        if ("sale" == searchCriteria?.listingType) {
            adapter.addTab(
                MoreFilterTabFragment.getInstance(
                    searchCriteria,
                    SearchCriteria.ListingType.sale,
                    groupType,
                    selectedFilter
                )
            )
        } else {
            adapter.addTab(
                MoreFilterTabFragment.getInstance(
                    PGConfigSearchFilter.getDefaultSearchCriteria(
                        requireContext(),
                        groupType,
                        SearchCriteria.ListingType.sale
                    ),
                    SearchCriteria.ListingType.sale,
                    groupType,
                    selectedFilter
                )
            )
        }

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.rent)))

        if ("rent" == searchCriteria?.listingType) {
            adapter.addTab(
                MoreFilterTabFragment.getInstance(
                    searchCriteria,
                    SearchCriteria.ListingType.rent,
                    groupType,
                    selectedFilter
                )
            )

            // With listingType "rent" the sheet opens on Rent: page 1 is shown without animation
            // and tab 1 is selected. The selection listeners are attached only later, so the pager
            // is moved here directly.
            view!!.findViewById<ViewPager2>(R.id.moreFilterVp).setCurrentItem(1, false)
            tabLayout.getTabAt(1)?.select()
        } else {
            adapter.addTab(
                MoreFilterTabFragment.getInstance(
                    PGConfigSearchFilter.getDefaultSearchCriteria(
                        requireContext(),
                        groupType,
                        SearchCriteria.ListingType.rent
                    ),
                    SearchCriteria.ListingType.rent,
                    groupType,
                    selectedFilter
                )
            )
        }

        // This reads the newly selected tab's isInputValid, so the apply button reflects that tab
        // rather than the one left.
        onTabSelected(tabLayout) {
            val tab = adapter.getTabFragment(it.position)
            if (tab != null) {
                view!!.findViewById<MaterialButton>(R.id.moreFilterApplyBtn)
                    .isEnabled = tab.isInputValid()
            }
        }
    }

    fun notifyIsValidInput(isValidInput: Boolean) {
        view!!.findViewById<MaterialButton>(R.id.moreFilterApplyBtn).isEnabled = isValidInput
    }

    override fun getTheme(): Int {
        return R.style.ObroLio_FullScreenBaseBottomSheetDialog
    }

    private fun readArguments() {
        // Without arguments both fields stay null, so both tabs use default criteria with the
        // Residential group type.
        if (arguments == null) return
        searchCriteria = requireArguments().getParcelable(EXTRA_SEARCH_CRITERIA)
        selectedFilter = requireArguments().getString(EXTRA_FILTER)
    }

    companion object {
        private val EXTRA_SEARCH_CRITERIA = MoreFilterFragment::class.java.name +
            ".EXTRA_SEARCH_CRITERIA"

        private val EXTRA_FILTER = MoreFilterFragment::class.java.name + ".EXTRA_FILTER"

        @JvmStatic
        fun getInstance(
            searchCriteria: SearchCriteria?,
            selectedFilter: String? = null
        ) = MoreFilterFragment().also {
            it.arguments = Bundle().apply {
                putParcelable(EXTRA_SEARCH_CRITERIA, searchCriteria)
                // The filter key is stored only when non-null, so readArguments gets null when it
                // is absent.
                selectedFilter?.let { selectedFilter -> putString(EXTRA_FILTER, selectedFilter) }
            }
        }
    }
}
