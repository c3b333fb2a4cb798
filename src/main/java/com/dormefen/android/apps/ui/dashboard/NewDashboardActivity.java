/*
 * Builds a dashboard screen from its launch intent: it places a featured-projects fragment, an
 * optional recently-viewed fragment, and sale or rent recommendation fragments chosen through
 * onListingTypeChanged. Login and logout broadcasts re-run the recommendation setup for the last
 * selected listing type. While the activity is paused, they only set a flag, which onResume
 * consumes and onSaveInstanceState keeps across recreation. Between onStart and onStop it listens
 * for Appboy content card updates and invalidates the options menu, so onPrepareOptionsMenu
 * redraws the bell icon and badge from the unviewed count.
 */
package com.dormefen.android.apps.ui.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.feature.filters.MoreFilterFragment;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.models.SearchCriteria.ListingType;
import com.dormefen.android.apps.ui.SlidingMenuActivity;
import com.dormefen.android.apps.ui.contentcard.ContentCardActivity;
import com.dormefen.android.apps.ui.recommendations.RecommendationsFragment;
import com.dormefen.android.apps.util.AppUtils;
import com.appboy.Appboy;
import com.appboy.events.ContentCardsUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import javax.inject.Inject;

public class NewDashboardActivity extends SlidingMenuActivity implements MastheadFragment.MastheadInteractionListener {

    /**
     * Bundle key for the pending login-change flag, so a change received while paused is still
     * replayed after the activity is recreated.
     */
    private static final String STATE_IS_USER_LOGGED_IN_CHANGED = NewDashboardActivity.class.getName() + ".STATE_IS_USER_LOGGED_IN_CHANGED";
    public static final String EXTRA_SHOULD_SHOW_FILTER = NewDashboardActivity.class.getName() + ".SHOULD_SHOW_FILTER";
    public static final String EXTRA_SEARCH_CRITERIA = NewDashboardActivity.class.getName() + ".EXTRA_SEARCH_CRITERIA";

    @Inject
    SessionHandler sessionHandler;

    @Inject
    RemoteConfigUtil remoteConfigUtil;

    /**
     * Each fragment is created the first time its listing type is selected, then kept and
     * refreshed on later selections.
     */
    private RecommendationsFragment saleFragment, rentFragment;
    private RecentlyViewedFragment recentlyViewedFragment;

    private boolean isUserLoggedInChanged;
    /**
     * Set in onPause and cleared in onResume; the broadcast receiver checks it to decide whether
     * to refresh now or defer.
     */
    private boolean isPaused;
    private boolean shouldShowFilter;
    private SearchCriteria searchCriteria;
    /**
     * Starts null and is set only by setupRecommendations when stories are off; a replay before
     * any selection passes null, which takes the rent branch.
     */
    private SearchCriteria.ListingType selectedListingType;

    /**
     * The criteria may be null; onCreate then falls back to SearchCriteria.newResidential().
     */
    public static Intent newIntent(final Context context, final SearchCriteria criteria, final boolean shouldShowMoreFilter) {
        Intent intent = new Intent(context, NewDashboardActivity.class);
        intent.putExtra(EXTRA_SHOULD_SHOW_FILTER, shouldShowMoreFilter);
        intent.putExtra(EXTRA_SEARCH_CRITERIA, criteria);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isUserLoggedInChanged = savedInstanceState != null && savedInstanceState.getBoolean(STATE_IS_USER_LOGGED_IN_CHANGED, false);
        isPaused = false;
        shouldShowFilter = getIntent().getBooleanExtra(EXTRA_SHOULD_SHOW_FILTER, false);
        searchCriteria = getIntent().getParcelableExtra(EXTRA_SEARCH_CRITERIA);
        if (searchCriteria == null) {
            searchCriteria = SearchCriteria.newResidential();
        }

        setContentView(R.layout.new_dashboard_activity);

        setupToolbar();

        final RemoteConfigUtil remoteConfigUtil = this.remoteConfigUtil;

        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(remoteConfigUtil)
                .withTrackableContext(getTrackableContext());

        // On recreation the fragment manager restores the existing featured-projects fragment, so
        // a new one is added only on a fresh start.
        if (savedInstanceState == null) {

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.featured_projects_container, FeaturedProjectsFragment.newInstance(analyticsEventBuilder))
                    .commit();

        }

        // Registered here and unregistered in onDestroy, so login changes are heard for the whole
        // life of the activity, including while it is paused.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SessionHandler.ACTION_LOGGED_IN");
        intentFilter.addAction("SessionHandler.ACTION_LOGGED_OUT");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        if (remoteConfigUtil.getBooleanValue("ac_recently_viewed_listings", false)) {
            setupLastViewedListings();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unsubscribe in onStop; both must pass the same contentCardSubscriber
        // instance.
        subscribeToContentCardsUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isPaused = false;

        // Replays a login change that the receiver deferred while the activity was paused, or that
        // was restored from saved state.
        if (isUserLoggedInChanged) {
            isUserLoggedInChanged = false;
            onListingTypeChanged(selectedListingType);
        }

        if (shouldShowFilter) {
            // Cleared before showing, so the filter dialog opens once per intent read rather than
            // on every resume.
            shouldShowFilter = false;

            MoreFilterFragment dialog = MoreFilterFragment.getInstance(searchCriteria, null);
            dialog.show(getSupportFragmentManager(), MoreFilterFragment.class.getName());
        }

        // Any resulting update reaches contentCardSubscriber, which is subscribed from onStart to
        // onStop, and refreshes the menu badge.
        Appboy.getInstance(this).requestContentCardsRefresh(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onStop() {
        unSubscribeToContentCardsUpdate();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the pending flag is saved; selectedListingType is not, so a replay after recreation
        // passes null.
        outState.putBoolean(STATE_IS_USER_LOGGED_IN_CHANGED, isUserLoggedInChanged);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-run after each invalidateOptionsMenu call, so the bell always reflects the current
        // unviewed count.
        MenuItem bellItem = menu.findItem(R.id.notification_item);
        int unViewedCount = Appboy.getInstance(this).getContentCardUnviewedCount();
        updateNotificationIcons(bellItem, unViewedCount);
        return true;
    }

    private void updateNotificationIcons(MenuItem topMenuItem, int contentCardUnviewedCount) {
        // Returns early when the menu has no notification item.
        if (topMenuItem == null) return;
        View actionView = topMenuItem.getActionView();
        ImageView bellIcon = actionView.findViewById(R.id.notification_icon);
        TextView badgeCount = actionView.findViewById(R.id.notification_badge);
        // For example, a count of 0 shows the inactive bell and hides the badge, while 3 shows the
        // active bell and the badge; the badge text is not set here.
        boolean hasUnviewedMessage = contentCardUnviewedCount > 0;

        bellIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), hasUnviewedMessage ? R.drawable.ic_bell_active : R.drawable.ic_bell_inactive, null));
        badgeCount.setVisibility(hasUnviewedMessage ? View.VISIBLE : View.GONE);
        topMenuItem.setVisible(AppUtils.shouldShowNotificationsContentCards(this, remoteConfigUtil));
        // The listener goes on the action view itself, since clicks on a custom action view don't
        // reach onOptionsItemSelected.
        actionView.setOnClickListener(view -> showContentCards());
    }

    private void showContentCards() {
        startActivity(new Intent(this, ContentCardActivity.class));
    }

    @Override
    protected boolean hasCustomLayout() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public ViewGroup getContentView() {
        return findViewById(com.eldelor.android.consumer.sg.R.id.content_frame);
    }

    /**
     * Initialised at construction, so it exists before onCreate registers it; LOGGED_IN and
     * LOGGED_OUT are handled the same way.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            // Drops broadcasts with no action, since the switch cannot take a null string.
            if (intent == null || intent.getAction() == null) {
                return;
            }

            switch (intent.getAction()) {
                case "SessionHandler.ACTION_LOGGED_IN":
                case "SessionHandler.ACTION_LOGGED_OUT":
                    if (isPaused) {
                        isUserLoggedInChanged = true;
                    } else {
                        onListingTypeChanged(selectedListingType);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void onListingTypeChanged(final ListingType listingType) {
        setupRecommendations(listingType);
    }

    /**
     * When stories are enabled, both containers are hidden and selectedListingType is left
     * unchanged, so a later login replay uses the older value.
     */
    private void setupRecommendations(final ListingType listingType) {
        if (AppUtils.isStoriesEnabled(this, remoteConfigUtil)) {
            findViewById(R.id.recommendations_sale_container).setVisibility(View.GONE);
            findViewById(R.id.recommendations_rent_container).setVisibility(View.GONE);
            return;
        }
        selectedListingType = listingType;

        // Anything other than sale, including null, is handled as rent.
        boolean isOnSale = listingType == ListingType.sale;

        if (isOnSale) {
            if (saleFragment == null) {
                saleFragment = RecommendationsFragment.newInstance(ListingType.sale, getString(R.string.enhanced_ecommerce_recommendations_list_name), getHostLabel());

                // The tag is the class name plus the listing type, which keeps the sale and rent
                // fragments apart in the fragment manager.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.recommendations_sale_container, saleFragment, RecommendationsFragment.class.getName() + ListingType.sale)
                        .commit();

            } else {
                saleFragment.refresh();
            }
        } else {
            if (rentFragment == null) {
                rentFragment = RecommendationsFragment.Companion.newInstance(ListingType.rent, getString(R.string.enhanced_ecommerce_recommendations_list_name), getHostLabel());

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.recommendations_rent_container, rentFragment, RecommendationsFragment.class.getName() + ListingType.rent)
                        .commit();

            } else {
                rentFragment.refresh();
            }
        }

        // Exactly one recommendations container is left visible, matching the type just set up.
        findViewById(R.id.recommendations_sale_container).setVisibility(isOnSale ? View.VISIBLE : View.GONE);
        findViewById(R.id.recommendations_rent_container).setVisibility(isOnSale ? View.GONE : View.VISIBLE);
    }

    private void setupLastViewedListings() {
        // Creates the fragment only once per activity instance; later calls just make the
        // container visible.
        if (recentlyViewedFragment == null) {
            recentlyViewedFragment = RecentlyViewedFragment.Companion.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.recently_viewed_container, recentlyViewedFragment, RecentlyViewedFragment.class.getName())
                    .commit();
        }
        findViewById(R.id.recently_viewed_container).setVisibility(View.VISIBLE);
    }

    private void setupToolbar() {
        // Needs the layout set by setContentView first; the action bar used on the next lines
        // exists only after setSupportActionBar.
        setSupportActionBar(findViewById(com.eldelor.android.consumer.sg.R.id.toolbar));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP);
        getSupportActionBar().setIcon(R.drawable.logo_toolbar);
    }

    private void subscribeToContentCardsUpdate() {
        Appboy.getInstance(this).subscribeToContentCardsUpdates(contentCardSubscriber);
    }

    private void unSubscribeToContentCardsUpdate() {
        Appboy.getInstance(this).removeSingleSubscription(contentCardSubscriber, ContentCardsUpdatedEvent.class);
    }

    /**
     * Kept in a final field so that subscribe and removeSingleSubscription see the same instance;
     * each update triggers onPrepareOptionsMenu through invalidateOptionsMenu.
     */
    private final IEventSubscriber<ContentCardsUpdatedEvent> contentCardSubscriber = event -> invalidateOptionsMenu();
}
