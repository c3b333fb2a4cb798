/*
 * Shows a swipeable pager of listing details and asks for more listings as the user nears the end
 * of those already loaded. onCreate reads the listing ids, start position, search criteria and a
 * fetch-block flag from the intent, then builds the adapter and inflates the pager from a stub.
 * Each page selection first checks whether to fetch and then tells the selected fragment it is
 * visible. Subclasses supply fetchData and report new totals through updateTotalItems, which also
 * advances PAGE.
 */
package com.dormefen.android.apps.ui.listings;

import android.os.Bundle;
import android.view.ViewStub;

import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment;
import com.dormefen.android.apps.feature.searchlistings.FilterChipListingType;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.ui.BaseDetailsActivity;
import com.dormefen.android.apps.ui.search.SearchCriteriaProvider;

import java.util.ArrayList;

/**
 * Detail screen base that becomes a paging, self-extending list only when the launching intent
 * carries a listing id list.
 */
abstract public class PaginatedDetailActivity extends BaseDetailsActivity implements OnEndChangeListener, ViewPager.OnPageChangeListener, SearchCriteriaProvider {

    // Detail Activity Extras (see below how each extra is used)
    public static final String EXTRA_UNIT_TYPE_ID = "EXTRA_UNIT_TYPE_ID";
    public static final String EXTRA_LISTING_ITEMS = "EXTRA_LISTING_ITEMS";
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    public static final String EXTRA_SEARCH_CRITERIA = "EXTRA_SEARCH_CRITERIA";
    public static final String EXTRA_SHOULD_BLOCK_INFINITE_SCROLL_FETCHING = "EXTRA_SHOULD_BLOCK_INFINITE_SCROLL_FETCHING";

    /**
     * Stays null when the id list is missing or empty, because the pager stub is then never
     * inflated.
     */
    com.dormefen.android.apps.widget.ViewPager mPager;
    InfiniteScrollListingAdapter mPagerAdapter;

    /**
     * Count of loaded items, which sets the point where fetching starts.
     */
    protected int mTotalItems;
    /**
     * Incremented by each updateTotalItems call.
     */
    protected int PAGE = 0;
    public boolean isFetching = false;
    ArrayList<String> mSearchItems = null;
    int mPosition;
    private SearchCriteria mSearchCriteria;
    boolean shouldBlockFetching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the id list none of these fields are set, so the pager, adapter and criteria
        // stay at their defaults.
        if (isInfiniteScroll()) {
            mSearchItems = getIntent().getStringArrayListExtra(EXTRA_LISTING_ITEMS);
            mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
            mSearchCriteria = getIntent().getParcelableExtra(EXTRA_SEARCH_CRITERIA);
            shouldBlockFetching = getIntent().getBooleanExtra(EXTRA_SHOULD_BLOCK_INFINITE_SCROLL_FETCHING, false);
            mTotalItems = (mSearchItems != null) ? mSearchItems.size() : 0;

            // Must run after the extras are read, because the adapter is built from mSearchItems
            // and mPosition.
            createAdapter();

            // To set page number and set up the pager
            if (mSearchItems != null && mSearchItems.size() > 0) {
                // mTotalItems was just set to the list size, so with 20 ids this gives 20 / 20 =
                // 1.
                PAGE = mSearchItems.size() / mTotalItems;

                ViewStub viewStub = findViewById(R.id.pager_stub);
                mPager = (com.dormefen.android.apps.widget.ViewPager) viewStub.inflate();
                mPager.setAdapter(mPagerAdapter);
                // Setting the position before adding the listener means this first placement is
                // not reported through onPageSelected.
                mPager.setCurrentItem(mPosition);
                mPager.addOnPageChangeListener(this);
            }
        }
    }

    private void createAdapter() {
        // The guard keeps a repeat call from replacing an adapter the pager already uses.
        if (mPagerAdapter == null) {
            // A missing unit type id is passed on as -1.
            long unitTypeId = getIntent().getLongExtra(EXTRA_UNIT_TYPE_ID, -1);
            mPagerAdapter = new InfiniteScrollListingAdapter(getSupportFragmentManager(), mSearchItems, new Pair<>(mPosition, unitTypeId));
        }
    }

    /**
     * Callers pass the new total count, not the number of items added.
     */
    protected void updateTotalItems(int totalitems) {
        mTotalItems = totalitems;
        PAGE++;
    }

    // Requests more items once the selected page is within the last 10 loaded items
    private void verifyTofetch(int pos) {

        // Nothing is requested while a fetch is running or when the intent asked for fetching to
        // be blocked.
        if (!isFetching && !shouldBlockFetching) {
            if (pos != mTotalItems) {
                // With 30 loaded items, positions 21 to 29 trigger a request, position 20 does
                // not, and position 30 is skipped by the check above.
                if (pos > mTotalItems - 10) {
                    endReached();
                }
            }
        }

    }

    abstract void fetchData();

    //To decide whether to use the any fetchdata implementation
    protected boolean isInfiniteScroll() {
        // Only the presence of the key is tested, so an extra holding null still counts as
        // infinite scroll.
        return getIntent().hasExtra(EXTRA_LISTING_ITEMS);
    }

    @Override
    public SearchCriteria getSearchCriteria(String name) {
        // The name is ignored, and the criteria are null unless the screen was opened in
        // infinite-scroll mode.
        return mSearchCriteria;
    }

    @Override
    public void onSearchCriteriaChanged(FilterChipListingType type) {
        // Do nothing.
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Runs before the fragment lookup, so a fetch starts even if that lookup then fails.
        verifyTofetch(i);
        // The cast requires the adapter to supply only ListingDetailsFragment pages.
        ListingDetailsFragment fragment = (ListingDetailsFragment) mPagerAdapter.instantiateItem(mPager, i);
        fragment.setUserVisibleHint(true);
        fragment.onViewVisible();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
