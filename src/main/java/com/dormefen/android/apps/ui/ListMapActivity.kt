/*
 * Hosts two fragments, one for a list and one for a map, inside a TabSwitcher and switches between
 * them through toolbar menu items. Each switch also adjusts the header row and the top padding of
 * the main content. Fragments are created the first time their mode is entered and reused if the
 * fragment manager already holds one; only the active fragment contributes options menu items.
 * ListingsObserver callbacks drive an empty-state overlay, either padded below the list rows or a
 * zero-result recommendations variant chosen from remote config. Subclasses supply the fragments,
 * the sort, filter and edit actions, and the applied filters, which are shown as chips collapsed
 * to five with a show-more toggle.
 */
package com.dormefen.android.apps.ui

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.extensions.leftDrawable
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.map.LocationAware
import com.dormefen.android.apps.ui.map.SearchRefinable
import com.dormefen.android.apps.ui.recommendations.RecommendationsForSrpFragment
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.widget.Button
import com.dormefen.android.apps.widget.QuickFilterLayout
import com.dormefen.android.apps.widget.TabSwitcher
import com.dormefen.android.apps.widget.ToolbarHeaderButton
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.analytics.SearchVariantType

/**
 * A class that hosts a list/map mode switch between two Fragments shown in a TabSwitcher.
 */
abstract class ListMapActivity<F1 : Fragment, F2 : Fragment> : SlidingMenuActivity(), ListingsObserver, LocationAware, SearchRefinable {
    /**
     * Set by toggleMode the first time each mode is shown, and null for a mode never entered,
     * which is why toggleMode reaches the other mode's fragment through safe calls.
     */
    protected var listFragment: F1? = null
    protected var mapFragment: F2? = null
    /**
     * Becomes true on the first onListingsChanged and is never reset; until then
     * onPrepareOptionsMenu hides both the list and the map menu items.
     */
    private var isDataLoaded = false

    /**
     * Assigned in onCreate only after the initial toggleMode(Mode.List), so that first call's
     * showToolbarOnly still sees false and works on buttonsHeader; the visibility lines later in
     * onCreate then set the header rows from the real value.
     */
    protected var isQuickFilterEnabled : Boolean = false

    /**
     * lateinit, so toggleMode checks isInitialized first and the very first call always proceeds;
     * onCreate sets it before the offset listener or the options menu can read it.
     */
    private lateinit var mode: Mode

    /**
     * Returns early if the requested mode is already active. Otherwise it makes sure the target
     * fragment exists, gives options-menu ownership to that fragment, adjusts the header and
     * padding, flips the TabSwitcher only when it shows the other container, and then invalidates
     * the menu so the list and map items swap.
     */
    private fun toggleMode(mode: Mode) {
        if (::mode.isInitialized) {
            if (this.mode == mode) {
                return
            }
        }

        this.mode = mode

        // true when the container of the requested mode is not the one currently displayed
        val showNext = when (this.mode) {
            Mode.List -> {
                // The first List toggle creates and commits the list fragment; later toggles reuse
                // whatever the fragment manager holds for listContainer, including a fragment
                // restored after recreation.
                val fragment = setupFragment(com.eldelor.android.consumer.sg.R.id.listContainer, ::createListFragment) as F1?
                listFragment = fragment
                fragment?.setHasOptionsMenu(true)
                mapFragment?.setHasOptionsMenu(false)
                showToolbarOnly(false)
                updateMainContentPadding(showFullHeader = true)
                // True when the switcher currently shows mapContainer, so showNext below moves it
                // to the list; the views are compared by identity.
                findViewById<TabSwitcher>(R.id.viewSwitcher).currentView == findViewById<FrameLayout>(R.id.mapContainer)
            }
            Mode.Map -> {
                val fragment = setupFragment(com.eldelor.android.consumer.sg.R.id.mapContainer, ::createMapFragment) as F2?
                mapFragment = fragment
                fragment?.setHasOptionsMenu(true)
                listFragment?.setHasOptionsMenu(false)
                // In Map mode the sort/filter or quick-filter row is hidden, leaving only the
                // toolbar, and the padding drops to the toolbar height alone.
                showToolbarOnly(true)
                updateMainContentPadding(showFullHeader = false)
                findViewById<TabSwitcher>(R.id.viewSwitcher).currentView == findViewById<FrameLayout>(R.id.listContainer)
            }
        }

        if (showNext) {
            findViewById<TabSwitcher>(R.id.viewSwitcher).showNext()
        }

        // Needed because onPrepareOptionsMenu decides the visibility of menu_list and menu_map
        // from mode.
        invalidateOptionsMenu()
    }

    override fun hasCustomLayout(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before toggleMode, which looks up the TabSwitcher, the containers and the
        // header views in this layout.
        setContentView(R.layout.activity_list_map)
        setSupportActionBar(findViewById(R.id.toolbar))

        // default to list view
        toggleMode(Mode.List)

        isQuickFilterEnabled = AppUtils.isFilterV2Enabled(this, remoteConfigUtil)

        // Chooses which empty-state variant handleEmptyView shows: the recommendations layout when
        // true, the padded overlay when false.
        showZeroSearchEmptyView = AppUtils.shouldShowZeroSearchRecommendation(this, remoteConfigUtil)

        findViewById<ToolbarHeaderButton>(R.id.headerButtonSort).setOnClickListener {
            onSortClicked()
        }

        findViewById<ToolbarHeaderButton>(R.id.headerButtonFilter).setOnClickListener {
            onFilterClicked()
        }

        val headerButtons = findViewById<ConstraintLayout>(R.id.buttonsHeader)

        // Exactly one of the classic sort/filter header and the quick-filter row is shown; the
        // location search row follows the quick-filter setting.
        headerButtons.visibility = if(!isQuickFilterEnabled) View.VISIBLE else View.GONE

        val isQuickFilterShown =  findViewById<QuickFilterLayout>(R.id.headerQuickFilters)
        isQuickFilterShown.visibility = if(isQuickFilterEnabled) View.VISIBLE else View.GONE

        val locationSearchViewLayout = findViewById<LinearLayout>(R.id.locationSearchViewLl)
        locationSearchViewLayout.visibility = if(isQuickFilterEnabled) View.VISIBLE else View.GONE

        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
        // In List mode only, keeps the top padding of mainContent equal to the toolbar, widget
        // scroll view and buttons header heights plus the app bar offset, which is zero or
        // negative as the bar collapses. Example: heights 56, 48 and 40 with an offset of -30 give
        // a padding of 114.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if(mode == Mode.List) {
                findViewById<FrameLayout>(R.id.mainContent).setPadding(
                    findViewById<FrameLayout>(R.id.mainContent).paddingLeft,
                    findViewById<Toolbar>(R.id.toolbar).height.plus(findViewById<HorizontalScrollView>(R.id.widgetScrollView).height.plus(findViewById<ConstraintLayout>(
                        R.id.buttonsHeader).height)).plus(verticalOffset),
                    findViewById<FrameLayout>(R.id.mainContent).paddingRight,
                    findViewById<FrameLayout>(R.id.mainContent).paddingBottom,
                )
            }
        })
    }

    /**
     * Looks in the container first, so a fragment added on an earlier toggle or restored by the
     * manager is reused. Only when the container is empty does it create a fragment and commit a
     * replace. commit is asynchronous, so a newly returned fragment is not yet attached when
     * toggleMode calls setHasOptionsMenu on it.
     */
    private fun setupFragment(@IdRes containerId: Int, create: () -> Fragment): Fragment {
        val existingFragment = supportFragmentManager.findFragmentById(containerId)

        return if (existingFragment == null) {
            val fragment = create()

            supportFragmentManager.beginTransaction()
                    .replace(containerId, fragment)
                    .commit()

            fragment
        } else {
            existingFragment
        }
    }

    /**
     * The full header sums the toolbar, widget scroll view and buttons header heights; otherwise
     * only the toolbar height is used. The heights are read from the current layout and are 0
     * before the first layout pass.
     */
    private fun updateMainContentPadding(showFullHeader: Boolean){
        if(showFullHeader){
            findViewById<FrameLayout>(R.id.mainContent).setPadding(
                findViewById<FrameLayout>(R.id.mainContent).paddingLeft,
                findViewById<Toolbar>(R.id.toolbar).height.plus(findViewById<HorizontalScrollView>(R.id.widgetScrollView).height.plus(findViewById<ConstraintLayout>(
                    R.id.buttonsHeader).height)),
                findViewById<FrameLayout>(R.id.mainContent).paddingRight,
                findViewById<FrameLayout>(R.id.mainContent).paddingBottom,
            )
        } else{
            findViewById<FrameLayout>(R.id.mainContent).setPadding(
                findViewById<FrameLayout>(R.id.mainContent).paddingLeft,
                findViewById<Toolbar>(R.id.toolbar).height,
                findViewById<FrameLayout>(R.id.mainContent).paddingRight,
                findViewById<FrameLayout>(R.id.mainContent).paddingBottom,
            )
        }
    }

    /**
     * Always inflates both switch items; onPrepareOptionsMenu decides which one is visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_list_map, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Shows only the item that leads to the other mode, and neither before the first listings
     * callback. Example: with data loaded in List mode only menu_map is visible.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_list).isVisible = isDataLoaded && mode == Mode.Map
        menu.findItem(R.id.menu_map).isVisible = isDataLoaded && mode == Mode.List

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // Choosing the list allows the empty overlay again and, if it was up, restores it with the
        // padding remembered from the last measurement rather than measuring again.
        R.id.menu_list -> {
            toggleMode(Mode.List)
            canShowEmptyView = true
            if (showingEmptyView && canShowEmptyView == true) showEmptyContainer(lastEmptyPadding)
            true
        }

        // The map opens only when hasMapPrerequisites passes. The overlay is then hidden, and
        // setting canShowEmptyView to false stops listUpdated and handleEmptyView from bringing it
        // back while the map is active. The item counts as handled either way.
        R.id.menu_map -> {
            if (hasMapPrerequisites()) {
                toggleMode(Mode.Map)
                findViewById<FrameLayout>(R.id.emptyContainer).visibility = View.INVISIBLE
                canShowEmptyView = false
            }

            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The first call marks data as loaded and refreshes the menu so the switch item appears. Every
     * call then passes count == 0 to the empty-state handling, along with the listing type for
     * recommendations.
     */
    override fun onListingsChanged(count: Int, type: SearchCriteria.ListingType?) {
        if (!isDataLoaded) {
            isDataLoaded = true
            invalidateOptionsMenu()
        }

        handleEmptyView(count == 0, type)
    }

    /**
     * Whether the empty overlay should be up; listUpdated and the menu_list branch use it to show
     * the overlay again.
     */
    private var showingEmptyView = false
    protected var showZeroSearchEmptyView = false
    /**
     * Built in the post callback of showAppliedFilters. refreshAppliedFilterView is only called
     * from that callback or from the toggle listener installed there, so both sets are initialized
     * before use.
     */
    private lateinit var constraintSetCollapsed: ConstraintSet
    private lateinit var constraintSetExpanded: ConstraintSet
    /**
     * Null until showAppliedFilters stores a list; refreshAppliedFilterView does nothing with the
     * chips while it is null.
     */
    private var appliedFilters: ArrayList<String>? = null
    /**
     * The number of chips shown while collapsed; more filters than this make the show-more toggle
     * visible.
     */
    @JvmField
    val DEFAULT_SHOW_MAX_FILTER = 5

    /**
     * Remeasures the overlay padding from the current rows when the overlay is up. This needs
     * canShowEmptyView to be exactly true, so the initial null does not count here, unlike in
     * handleEmptyView.
     */
    override fun listUpdated() {
        if (showingEmptyView && canShowEmptyView == true) {
            showEmptyContainer()
        }
    }

    /**
     * Clearing the flag keeps listUpdated from showing the overlay again after a failed load.
     */
    override fun loadError() {
        showingEmptyView = false
        findViewById<FrameLayout>(R.id.emptyContainer).visibility = View.INVISIBLE
    }

    /**
     * The last height measured by showEmptyContainer without an explicit padding; it is reused
     * when returning from the map.
     */
    private var lastEmptyPadding = 0

    /**
     * Sums the measuredHeight of the RecyclerView children at indices 0 until the adapter's
     * itemCount, counting a child that is not attached as 0, and uses the sum as the overlay's top
     * padding. Example: rows of 200, 200 and 150 give 550. An explicit padding replaces the sum.
     */
    private fun showEmptyContainer(padding: Int? = null) {
        var totalHeight = 0

        val itemCount = findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount
        if (itemCount != 0) {
            for (i in 1..itemCount!!) {
                totalHeight += findViewById<RecyclerView>(R.id.recyclerView).getChildAt(i - 1)?.measuredHeight ?: 0
            }
        }

        // Only a freshly measured height is remembered; a call with a stored padding leaves it
        // unchanged.
        if(padding == null) lastEmptyPadding = totalHeight

        findViewById<FrameLayout>(R.id.emptyContainer).setPadding(
            findViewById<FrameLayout>(R.id.emptyContainer).paddingLeft,
            padding ?: totalHeight,
            findViewById<FrameLayout>(R.id.emptyContainer).paddingRight,
            findViewById<FrameLayout>(R.id.emptyContainer).paddingBottom,
        )

        findViewById<FrameLayout>(R.id.emptyContainer).visibility = View.VISIBLE
        showingEmptyView = true

    }

    /**
     * When show is true, the ad view is hidden and emptyView is shown; when false, the reverse.
     * button_search is hidden in both cases. The variant groups are then chosen, and the overlay
     * is shown unless a switch to the map has blocked it.
     */
    private fun handleEmptyView(show: Boolean, type: SearchCriteria.ListingType?) {
        val emptyView = findViewById<View>(R.id.emptyView)
        findViewById<FrameLayout>(R.id.adView)?.visibility = if(show) View.GONE else View.VISIBLE
        emptyView?.visibility = if(show) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.button_search)?.visibility = View.GONE
        if (show){
            // A null emptyView means the stub has not been inflated yet; making a ViewStub visible
            // inflates it.
            if (emptyView==null){
                findViewById<ViewStub>(R.id.emptyViewStub)?.visibility = View.VISIBLE
                findViewById<Button>(R.id.button_search)?.visibility = View.GONE
            }

            // The groups live in the empty layout, so they can be found only once the stub has
            // been inflated, here or earlier.
            findViewById<Group>(R.id.variantOne).visibility = if(showZeroSearchEmptyView) View.GONE else View.VISIBLE
            findViewById<Group>(R.id.variantTwo).visibility = if(showZeroSearchEmptyView) View.VISIBLE else View.GONE

            setupVariantTwo(type)

            // Null means no menu switch has happened yet and is treated as allowed; false, set
            // after choosing the map, suppresses the overlay.
            if (canShowEmptyView == null || canShowEmptyView == true) {
                // The zero-search variant hides the list entirely and shows the container without
                // measuring the rows; the default variant pads the overlay below the rows.
                if(showZeroSearchEmptyView){
                    findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.emptyContainer).visibility = View.VISIBLE

                    showingEmptyView = true
                } else{
                    showEmptyContainer()
                }
            }
        }
        else {
            // Non-empty results bring the list back and hide the overlay; INVISIBLE still keeps
            // its layout space.
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.emptyContainer).visibility = View.INVISIBLE
            showingEmptyView = false
        }
    }

    /**
     * The tag joins the fragment class name and the listing type, so a repeat call for the same
     * type returns early, while a different type replaces whatever is in
     * recommendations_container. searchCriteria is passed as it stands and may be null.
     */
    private fun addRecommendationFragment(type: SearchCriteria.ListingType) {
        val fragmentTag = RecommendationsForSrpFragment::class.java.name + type
        val fm = supportFragmentManager

        val existingFragment = fm.findFragmentByTag(fragmentTag)
        if (existingFragment != null) {
            // already shown
            return
        }
        val listName = getString(R.string.enhanced_ecommerce_recommendations_zero_search_list_name)
        val fragment = RecommendationsForSrpFragment.newInstance(type, listName, searchCriteria)
        fm.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.recommendations_container, fragment, fragmentTag)
            .commit()
    }


    /**
     * Runs only for the zero-search variant and only with a non-null type. Inside run, this is the
     * ListingType, hence this@ListMapActivity for activity members. Each call installs the
     * edit-filter listener again; the listener logs an analytics event with variant_a when quick
     * filters are on, or default otherwise, and then calls onEditFilterClicked.
     */
    private fun setupVariantTwo(type: SearchCriteria.ListingType?) {
        if(!showZeroSearchEmptyView) return

        type?.run {

            getAppliedFilters()

            addRecommendationFragment(type = this)

            findViewById<TextView>(R.id.txt_description_empty_search).setText(R.string.empty_search_recommendation_text)

            findViewById<MaterialButton>(R.id.btnEditFilter).setOnClickListener {
                val variant = if(isQuickFilterEnabled) SearchVariantType.variant_a else SearchVariantType.default
                AnalyticsEventBuilder(remoteConfigUtil).withTrackableContext(trackableContext).sendZeroSearchResultEditFilter(this@ListMapActivity.baseContext, variant, searchCriteria)
                this@ListMapActivity.onEditFilterClicked()
            }
        }
    }

    protected abstract fun onEditFilterClicked()

    /**
     * Syncs the toggle's arrow and label with its checked state, then rebuilds the chips: all of
     * them when checked, otherwise the first five. Example: with 8 filters, 5 show collapsed and 8
     * expanded. A delayed transition then animates the expanded or collapsed constraint set onto
     * the empty layout.
     */
    private fun refreshAppliedFilterView(){

        findViewById<AppCompatCheckedTextView>(R.id.toggleView)?.run {
            leftDrawable(if(isChecked) R.drawable.ic_arrow_up_cinnabar else R.drawable.ic_arrow_down_cinnabar)
            text = resources.getString(if(isChecked) R.string.show_less else R.string.show_more)
        }

        appliedFilters?.run {
            findViewById<FlexboxLayout>(R.id.flAppliedFilter).removeAllViews()
            val toRange = if(findViewById<AppCompatCheckedTextView>(R.id.toggleView).isChecked){
                size
            } else{
                DEFAULT_SHOW_MAX_FILTER
            }

            take(toRange).forEachIndexed { index, filter->
                findViewById<FlexboxLayout>(R.id.flAppliedFilter).addView(getFilter(filter, createFilterItemLayoutParam(), index != 0))
            }

            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.emptyViewConstraintLayout))
            val isChecked = findViewById<AppCompatCheckedTextView>(R.id.toggleView).isChecked
            if(isChecked) {
                constraintSetExpanded.applyTo(findViewById(R.id.emptyViewConstraintLayout))
            } else constraintSetCollapsed.applyTo(findViewById(R.id.emptyViewConstraintLayout))
        }
    }

    /**
     * Manages only one header row, picked by isQuickFilterEnabled at call time; show set to true
     * hides it.
     */
    private fun showToolbarOnly(show: Boolean) {
        if (!isQuickFilterEnabled) {
            val headerButtons = findViewById<ConstraintLayout>(R.id.buttonsHeader)
            headerButtons.visibility = if(show) View.GONE else View.VISIBLE
        } else{
            val quickFilters = findViewById<QuickFilterLayout>(R.id.headerQuickFilters)
            quickFilters.visibility = if(show) View.GONE else View.VISIBLE
        }
    }

    /**
     * Stores the list for later refreshes and draws the first five chips right away, with no
     * bullet on the first chip. The toggle is visible only when there are more than five filters.
     * The constraint sets and the toggle listener are created in a post, so they run later on the
     * main thread.
     */
    protected fun showAppliedFilters(filters: ArrayList<String>) {
        findViewById<FlexboxLayout>(R.id.flAppliedFilter).removeAllViews()

        appliedFilters = filters

        filters.take(DEFAULT_SHOW_MAX_FILTER).forEachIndexed { index, filter->
            findViewById<FlexboxLayout>(R.id.flAppliedFilter).addView(getFilter(filter, createFilterItemLayoutParam(), index != 0))
        }

        findViewById<AppCompatCheckedTextView>(R.id.toggleView)?.apply{
            visibility = if(filters.size > DEFAULT_SHOW_MAX_FILTER) View.VISIBLE else View.GONE
        }

        findViewById<FlexboxLayout>(R.id.flAppliedFilter).post {
            val containerHeight = findViewById<FlexboxLayout>(R.id.flAppliedFilter).layoutParams.height
            constraintSetCollapsed = ConstraintSet()

            constraintSetExpanded = ConstraintSet()

            constraintSetCollapsed.clone(findViewById<ConstraintLayout>(R.id.emptyViewConstraintLayout))
            constraintSetExpanded.constrainHeight(findViewById<FlexboxLayout>(R.id.flAppliedFilter).id, containerHeight)

            constraintSetExpanded.clone(findViewById<ConstraintLayout>(R.id.emptyViewConstraintLayout))
            constraintSetExpanded.constrainHeight(findViewById<FlexboxLayout>(R.id.flAppliedFilter).id, ConstraintLayout.LayoutParams.WRAP_CONTENT)

            // The checked state is flipped by hand; the analytics event is sent only when the list
            // is expanded.
            findViewById<AppCompatCheckedTextView>(R.id.toggleView)?.apply {
                setOnClickListener {
                    isChecked = !isChecked
                    if(isChecked) {
                        val variant = if(isQuickFilterEnabled) SearchVariantType.variant_a else SearchVariantType.default
                        AnalyticsEventBuilder(remoteConfigUtil).withTrackableContext(trackableContext).sendZeroSearchResultViewMoreFilter(context, variant, searchCriteria)
                    }
                    refreshAppliedFilterView()
                }
            }

            refreshAppliedFilterView()
        }
    }

    /**
     * Builds one chip as grey small text. getDimension already returns pixels, which is why the
     * size is set with COMPLEX_UNIT_PX. With showBullet, a bullet drawable sits on the left with
     * 8dp of padding converted using the system density.
     */
    private fun getFilter(text: String, params: FlexboxLayout.LayoutParams, showBullet: Boolean = true): MaterialTextView {
        return MaterialTextView(this).apply {
            setText(text)
            layoutParams = params
            setTextColor(ContextCompat.getColor(this@ListMapActivity, R.color.pg_grey_darker))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ListMapActivity.resources.getDimension(R.dimen.text_small))
            if(showBullet){
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bullet,0, 0, 0)
                compoundDrawablePadding = (8 * Resources.getSystem().displayMetrics.density).toInt()
            }
        }
    }

    /**
     * Gives each chip an 8dp end margin using the system density; for example, a density of 2.0
     * gives 16px.
     */
    private fun createFilterItemLayoutParam(): FlexboxLayout.LayoutParams {
        return FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = (8 * Resources.getSystem().displayMetrics.density).toInt()
        }
    }

    protected abstract fun onSortClicked()

    protected abstract fun onFilterClicked()

    protected abstract fun createListFragment(): F1

    protected abstract fun createMapFragment(): F2

    /**
     * Forwards the map's visible region to the subclass unchanged, null included.
     */
    override fun onLocationChanged(bounds: VisibleRegion?) = notifyLocationChanged(bounds)

    protected abstract fun notifyLocationChanged(bounds: VisibleRegion?)

    /**
     * mainContent is the frame whose top padding toggleMode and the app bar listener manage.
     */
    override fun getContentView(): ViewGroup = findViewById<FrameLayout>(R.id.mainContent)

    fun setSortText(title: String) {
        findViewById<ToolbarHeaderButton>(R.id.headerButtonSort).valueText = title
    }

    fun getSortText(): String {
        // orEmpty turns a null valueText into an empty string.
        return findViewById<ToolbarHeaderButton>(R.id.headerButtonSort).valueText.orEmpty()
    }

    fun setFilterText(title: String) {
        findViewById<ToolbarHeaderButton>(R.id.headerButtonFilter).valueText = title
    }

    protected abstract fun getAppliedFilters()
    /**
     * Passed as it stands to the recommendations fragment and to the analytics events; this class
     * never assigns it.
     */
    protected var searchCriteria: SearchCriteria? = null
    /**
     * Three states: null before any menu switch, true after choosing the list, false after
     * choosing the map.
     */
    private var canShowEmptyView: Boolean? = null

    /**
     * Two singleton objects, so the when over mode in toggleMode is exhaustive and equality is
     * identity.
     */
    sealed class Mode {
        object List : Mode()
        object Map : Mode()
    }
}
