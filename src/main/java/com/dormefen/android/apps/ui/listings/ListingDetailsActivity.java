/*
 * Activity hosting listing details, either as a single ListingDetailsFragment or, in
 * infinite-scroll mode, as pages whose ids grow by fetching further search results. The newIntent
 * builders pack the listing id, optional id list, search criteria, position and origin into
 * extras; onCreate reads them, and onStart reports a screen view with the listing and optional
 * calling page. endReached drives fetchData, which flags isFetching and appends results to
 * mPagerAdapter, and onBackPressed chooses between deep-link navigation, a slide-down exit and the
 * default.
 */
package com.dormefen.android.apps.ui.listings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment;
import com.dormefen.android.apps.http.ListingSearchRequest;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.models.SearchResultItems;
import com.dormefen.android.apps.ui.BaseDetailsFragment;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity;
import com.dormefen.android.apps.util.AppUtils;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.entity.Listing;

import java.util.ArrayList;

import javax.inject.Inject;

public class ListingDetailsActivity extends PaginatedDetailActivity {
    /**
     * Extra keys are prefixed with the fully qualified class name to keep them distinct from other
     * components' extras.
     */
    public static final String EXTRA_PREFIX = ListingDetailsActivity.class.getName();
    /**
     * Same key as BaseDetailsFragment.EXTRA_ID, so the id sits under that name when
     * getIntent().getExtras() is handed to the fragment.
     */
    public static final String EXTRA_ID = BaseDetailsFragment.EXTRA_ID;
    public static final String EXTRA_LISTING_TYPE = EXTRA_PREFIX + ".EXTRA_LISTING_TYPE";
    public static final String EXTRA_IGNORE_CACHE = EXTRA_PREFIX + ".EXTRA_IGNORE_CACHE";
    public static final String IS_INFINITE = EXTRA_PREFIX + ".EXTRA_IS_INFINITE_SCROLL";
    public static final String IS_DEEP_LINK = EXTRA_PREFIX + ".EXTRA_IS_DEEP_LINK";
    public static final String EXTRA_SELECTED_LISTING_UNIT = EXTRA_PREFIX + ".EXTRA_SELECTED_LISTING_UNIT";

    public static final String EXTRA_FROM_TOP_TO_BOTTOM_EXIT = EXTRA_PREFIX + ".EXTRA_FROM_TOP_TO_BOTTOM_EXIT";

    // name of the calling UI component, sent as calling source with the screen view
    public static final String EXTRA_CALLING_PAGE = EXTRA_PREFIX + ".EXTRA_CALLING_PAGE";
    public static final String EXTRA_LISTING = EXTRA_PREFIX + ".EXTRA_LISTING";

    @Inject RemoteConfigUtil remoteConfigUtil;

    private boolean isNewFilterEnabled = false;
    private boolean isExitFromTopToBottom = false;
    private String callingPage = null;

    private ListingDetailsFragment listingDetailsFragment;

    public static Intent newIntent(final Context context, String id, String listingTypeCode, String origin) {
        Intent intent = new Intent(context, ListingDetailsActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_LISTING_TYPE, listingTypeCode);
        intent.putExtra(GuruActivity.EXTRA_ORIGIN, origin);
        return intent;
    }

    /**
     * The detail id is taken from listing.getId(), so a null listing throws; listing ids, criteria
     * and position go under unprefixed literal keys.
     */
    public static Intent newIntent(final Context context,ArrayList<String> listingIds, int currentPosition,
                                   SearchCriteria criteria, Listing listing, boolean shouldBlock, String origin) {

        Intent intent = new Intent(context, ListingDetailsActivity.class);
        intent.putExtra(EXTRA_ID, Long.toString(listing.getId()));
        intent.putExtra(EXTRA_LISTING, listing);
        intent.putStringArrayListExtra("EXTRA_LISTING_ITEMS", listingIds);
        intent.putExtra("EXTRA_SEARCH_CRITERIA", criteria);
        intent.putExtra("EXTRA_POSITION", currentPosition);
        intent.putExtra("EXTRA_SHOULD_BLOCK_INFINITE_SCROLL_FETCHING",
                shouldBlock);
        intent.putExtra(GuruActivity.EXTRA_ORIGIN, origin);
        return intent;
    }

    /**
     * Same as the previous builder, but it passes a selected unit type under EXTRA_UNIT_TYPE_ID
     * instead of the fetch-blocking flag.
     */
    public static Intent newIntent(final Context context, ArrayList<String> listingIds, int currentPosition,
                                   SearchCriteria criteria, Listing listing, Long selectedUnit, String origin) {
        Intent intent = new Intent(context, ListingDetailsActivity.class);
        intent.putExtra(EXTRA_ID, Long.toString(listing.getId()));
        intent.putExtra(EXTRA_LISTING, listing);
        intent.putStringArrayListExtra("EXTRA_LISTING_ITEMS", listingIds);
        intent.putExtra("EXTRA_SEARCH_CRITERIA", criteria);
        intent.putExtra("EXTRA_POSITION", currentPosition);
        intent.putExtra("EXTRA_UNIT_TYPE_ID", selectedUnit);
        intent.putExtra(GuruActivity.EXTRA_ORIGIN, origin);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.listing_details_info);
        isNewFilterEnabled = AppUtils.isFilterV2Enabled(this, remoteConfigUtil);
        isExitFromTopToBottom = getIntent().getBooleanExtra(EXTRA_FROM_TOP_TO_BOTTOM_EXIT, false);

        // Without a details id there is nothing to show, so the activity closes before any
        // fragment is attached.
        if (!hasDetailsId()) {
            finish();
            return;
        }

        // On recreation the fragment manager restores the earlier fragment, and in infinite mode
        // the pager adapter creates ListingDetailsFragment pages, so in both cases an existing one
        // is looked up instead of opening a new one.
        if (savedInstanceState != null || isInfiniteScroll()) {
            listingDetailsFragment = findFragment(ListingDetailsFragment.class);
        } else {
            listingDetailsFragment = openFragment(ListingDetailsFragment.class,
                    getIntent().getExtras());
        }

    }

    @Override
    public void endReached() {
        fetchData();
    }

    @Override
    protected void fetchData() {
        // isFetching is set before the request and cleared in the success and error callbacks and
        // in the else branch when nothing is requested.
        isFetching = true;
        if (isInfiniteScroll() && getSearchCriteria(null) != null) {
            // Requests page PAGE of the criteria with 20 results per page, tagged with the class
            // name.
            addNewRequestWithTag(ListingSearchRequest.createInstance(getContextWrapper(),
                    getSearchCriteria(null),
                    PAGE, 20, null, getSessionHandler(),
                    (SearchResultItems response) -> {
                        // The total becomes the pager's count after appending, e.g. 20 ids plus a
                        // page of 20 gives 40.
                        mPagerAdapter.addItems(response.getCurrentItems());
                        updateTotalItems(mPagerAdapter.getCount());
                        isFetching = false;
                    },
                    error -> isFetching = false
            ), getClass().getName());
        } else {
            isFetching = false;
        }
    }

    @Override
    public void onBackPressed() {
        // For deep links, back replaces this activity with the search screen when filter v2 is
        // off, or with the dashboard in a cleared new task when it is on.
        if (getIntent().getBooleanExtra(IS_DEEP_LINK, false)) {
            if (!isNewFilterEnabled) {
                final Intent searchIntent = listingDetailsFragment.prepareSearchIntent();
                finish();
                startActivity(searchIntent);
            } else {
                final Intent dashIntent = NewDashboardActivity.newIntent(this,
                        listingDetailsFragment.prepareDetailsForDeeplink(), true);
                dashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                startActivity(dashIntent);

            }
        } else if (isExitFromTopToBottom) {
            // Closes with the slide-down exit animation and no enter animation for the screen
            // behind.
            finish();
            overridePendingTransition(0, R.anim.slide_out_down);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected boolean hasCustomScreenViewTracking() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every start, so each return to the activity sends another screen view.
        callingPage = getIntent().getStringExtra(EXTRA_CALLING_PAGE);
        if (hasCustomScreenViewTracking()){
            Listing listing = getIntent().getParcelableExtra(EXTRA_LISTING);
            // A null or whitespace-only calling page is treated as absent and no calling source is
            // attached.
            if (callingPage!= null && !callingPage.trim().isEmpty()){
                getScreenViewTracker()
                        .withListing(listing)
                        .withCallingSource(callingPage)
                        .sendScreenView(this);
            }else {

                getScreenViewTracker()
                        .withListing(listing)
                        .sendScreenView(this);
            }

        }
    }

    @Override
    public String getHostLabel() {
        // Developer-project listings get the pldp referrer label; a missing fragment or missing
        // details falls back to the ldp label.
        return  (listingDetailsFragment != null && listingDetailsFragment.getDetails() != null &&
                listingDetailsFragment.getDetails().isDeveloperProject()) ? getString(R.string.referrer_pldp) : getString(R.string.referrer_ldp);
    }
}
