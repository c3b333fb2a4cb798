/*
 * Turns an incoming deep-link URI into the launch of one of the app's screens, and shows no
 * content of its own. handleIntent runs from onCreate and again from onNewIntent. resolve maps the
 * URI host, plus the first path segment with a leading "/", to an AppIndexingSection. The switch
 * then picks the target activity and fills a Bundle, usually with the URI's last path segment as
 * an id, country code, listing type or category. Campaign data is added whenever Campaign.fromUri
 * returns one. goToNextActivity then starts the target and finishes this activity.
 */
package com.dormefen.android.apps.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity;
import com.dormefen.android.apps.models.Campaign;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity;
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity;
import com.dormefen.android.apps.ui.news.ArticleListActivity;
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity;
import com.dormefen.android.apps.ui.news.NewsActivity;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsActivity;
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity;
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListFragment;
import com.dormefen.android.apps.ui.search.CommercialSearchActivity;
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter;
import com.dormefen.android.apps.ui.search.PropertySearchActivity;
import com.dormefen.android.apps.util.LogUtils;

import java.util.List;

public class AppIndexingActivity extends GuruActivity {

    /**
     * Log tag comes from the nested enum's simple name, so log lines read "AppIndexingSection".
     */
    private static final String TAG = AppIndexingSection.class.getSimpleName();
    /**
     * getFirstPath prepends this to the first path segment, so it can be compared with the
     * path-prefix string resources; for example, segment "abc" becomes "/abc".
     */
    private static final String PATH_LAUNCHER = "/";

    /**
     * Query parameter names for search deep links; nothing in this class reads them.
     */
    public static final String SEARCH_QUERY_MARKET = "market";
    public static final String SEARCH_QUERY_LISTING_TYPE = "listingType";
    public static final String SEARCH_QUERY_PROPERTY_TYPE = "propertyType";
    public static final String SEARCH_QUERY_PROPERTY_SUB_TYPE = "propertySubType";
    public static final String SEARCH_QUERY_DISTRICT = "district";
    public static final String SEARCH_QUERY_AREA = "area";
    public static final String SEARCH_QUERY_REGION = "region";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes the URI that started the activity.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an existing instance receives another intent, so the new URI is routed the
        // same way as in onCreate.
        handleIntent(intent);
    }

    /**
     * An intent without data returns here without starting anything and without calling finish.
     */
    private void handleIntent(Intent intent) {
        final Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        final Class<? extends Activity> nextActivity;
        // Extras for the target screen; each case adds its own, and the campaign is added after
        // the switch.
        final Bundle bundle = new Bundle();

        // resolve returns an enum constant on every branch and never null, so the switch cannot
        // fail on a null section.
        @SuppressWarnings("ConstantConditions")
        final AppIndexingSection section = resolve(uri);
        switch (section) {
            case home:
                nextActivity = NewDashboardActivity.class;
                break;
            case new_project:
                nextActivity = NewProjectDetailsActivity.class;
                // The last segment is the details id; for a path "/x/123" that is "123".
                bundle.putString(BaseDetailsFragment.EXTRA_ID, uri.getLastPathSegment());
                break;
            case new_project_list:
                nextActivity = NewProjectsListActivity.class;
                break;
            case condo:
                nextActivity = AutoSuggestActivity.class;
                break;
            case residential:
                nextActivity = PropertySearchActivity.class;
                break;
            case commercial:
                nextActivity = CommercialSearchActivity.class;
                break;
            case condo_profile:
                nextActivity = CondoDetailsActivity.class;
                bundle.putString(BaseDetailsFragment.EXTRA_ID, uri.getLastPathSegment());
                break;
            case overseas_project:
                nextActivity = OverseasDetailsActivity.class;
                bundle.putString(BaseDetailsFragment.EXTRA_ID, uri.getLastPathSegment());
                break;
            case overseas_project_list_with_country:
                // Stores the country code, then falls through so this case shares the overseas
                // list activity with the plain list case.
                bundle.putString(OverseasPropertyListFragment.EXTRAS_FILTER_COUNTRY_CODE,
                        uri.getLastPathSegment());
                // fall through
            case overseas_project_list:
                nextActivity = OverseasPropertyListActivity.class;
                break;
            case search_by_listing_type:
                nextActivity = SearchResultsActivity.class;
                // The last segment selects the default criteria; with an empty path
                // Uri.getLastPathSegment returns null, which is what gets passed.
                bundle.putParcelable(SearchResultsActivity.EXTRA_SEARCH_CRITERIA,
                        PGConfigSearchFilter.getDefaultSearchCriteria(uri.getLastPathSegment()));
                break;
            case search:
                nextActivity = SearchResultsActivity.class;
                bundle.putParcelable(SearchResultsActivity.EXTRA_SEARCH_CRITERIA,
                        SearchCriteria.fromDeepLink(uri));
                break;
            case last_search:
                // Reads the stored last search; when there is none, the user is sent to the search
                // form instead of a results screen.
                final SearchCriteria criteria = PGConfigSearchFilter.getLastSearchCriteria(this);
                if (criteria != null) {
                    nextActivity = SearchResultsActivity.class;
                    bundle.putParcelable(SearchResultsActivity.EXTRA_SEARCH_CRITERIA, criteria);
                } else {
                    // has no any last search
                    nextActivity = PropertySearchActivity.class;
                }
                break;
            case listing_detail:
                nextActivity = ListingDetailsActivity.class;
                bundle.putString(ListingDetailsActivity.EXTRA_ID, uri.getLastPathSegment());
                bundle.putBoolean(ListingDetailsActivity.EXTRA_IGNORE_CACHE, true);
                break;
            case property_news:
                nextActivity = NewsActivity.class;
                break;
            case article_list:
                nextActivity = ArticleListActivity.class;
                // The extra key is written as a literal string instead of a constant, so it must
                // be kept in step with the key the article list reads.
                bundle.putString("com.dormefen.android.apps.ui.news.ArticleListActivity.EXTRA_CATEGORY_CODE",
                        uri.getLastPathSegment());
                break;
            case article_detail:
                Integer articleId = null;
                try {
                    // Integer.parseInt throws NumberFormatException for null as well as for
                    // non-numeric text, so "/x/abc" and a path with no segments both end up in the
                    // catch.
                    articleId = Integer.parseInt(uri.getLastPathSegment());
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, "invalie article ID");
                }

                if (articleId == null) {
                    // With no usable article id, nothing is launched and this activity just
                    // closes.
                    finish();
                    return;
                }

                nextActivity = ArticlesPagerActivity.class;
                bundle.putInt("firstArticle", articleId);
                break;
            // Every current enum constant has its own case; the default still lets the compiler
            // treat the final nextActivity as definitely assigned.
            default:
                nextActivity = NewDashboardActivity.class;
        }

        // Runs for every section, so any routed screen can receive campaign data from the URI.
        final Campaign campaign = Campaign.fromUri(uri);
        if (campaign != null) {
            bundle.putParcelable(GuruActivity.EXTRA_CAMPAIGN, campaign);
        }

        goToNextActivity(nextActivity, bundle);
    }

    /**
     * If this activity is the task root, nothing sits beneath it, so the target intent and its
     * extras are wrapped by SplashActivity.newForwardIntent. Otherwise the extras go straight onto
     * the target intent.
     */
    private void goToNextActivity(Class<? extends Activity> nextActivity, Bundle extraBundle) {
        Intent intent = new Intent(this, nextActivity);
        if (isTaskRoot()) {
            intent = SplashActivity.newForwardIntent(this, intent, extraBundle);
        } else {
            intent.putExtras(extraBundle);
        }

        startActivity(intent);
        // Finishing removes this routing activity, so Back from the target does not return to an
        // empty screen.
        finish();
    }

    /**
     * Hosts and path prefixes are compared with string resources. An empty or unknown host gives
     * home. Under hosts that have sub-paths, an empty path gives the list or overview section, and
     * an unrecognised path falls back to that same default.
     */
    private AppIndexingSection resolve(Uri uri) {
        String host = uri.getHost();
        final String path = getFirstPath(uri);
        // The empty check comes first, so a null host never reaches host.equals.
        if (TextUtils.isEmpty(host) || host.equals(getString(R.string.app_indexing_host_home))) {
            return AppIndexingSection.home;
        } else if (host.equals(getString(R.string.app_indexing_host_new_project))) {
            // With a first segment present the URI names one project; without one it opens the
            // list.
            return TextUtils.isEmpty(path) ? AppIndexingSection.new_project_list
                    : AppIndexingSection.new_project;
        } else if (host.equals(getString(R.string.app_indexing_host_condo))) {
            return TextUtils.isEmpty(path) ? AppIndexingSection.condo
                    : AppIndexingSection.condo_profile;
        } else if (host.equals(getString(R.string.app_indexing_host_residential))) {
            return AppIndexingSection.residential;
        } else if (host.equals(getString(R.string.app_indexing_host_commercial))) {
            return AppIndexingSection.commercial;
        } else if (host.equals(getString(R.string.app_indexing_host_overseas_project))) {
            // Paths: empty or unknown gives the list, the id prefix gives one project, and the
            // code prefix gives the list filtered by country.
            if (TextUtils.isEmpty(path)) {
                return AppIndexingSection.overseas_project_list;
            } else if (path.equals(getString(R.string.app_indexing_path_prefix_id))) {
                return AppIndexingSection.overseas_project;
            } else if (path.equals(getString(R.string.app_indexing_path_prefix_code))) {
                return AppIndexingSection.overseas_project_list_with_country;
            } else {
                return AppIndexingSection.overseas_project_list;
            }
        } else if (host.equals(getString(R.string.app_indexing_host_listing))) {
            // An empty path, the type prefix and any unknown path all give search_by_listing_type.
            if (TextUtils.isEmpty(path)) {
                return AppIndexingSection.search_by_listing_type;
            } else if (path.equals(getString(R.string.app_indexing_path_prefix_id))) {
                return AppIndexingSection.listing_detail;
            } else if (path.equals(getString(R.string.app_indexing_path_prefix_type))) {
                return AppIndexingSection.search_by_listing_type;
            } else if (path.equals(getString(R.string.app_indexing_path_prefix_search))) {
                return AppIndexingSection.search;
            } else if (path.equals(getString(R.string.app_indexing_path_prefix_last_search))) {
                return AppIndexingSection.last_search;
            } else {
                return AppIndexingSection.search_by_listing_type;
            }
        } else if (host.equals(getString(R.string.app_indexing_host_property_news))) {
            // An empty or unknown path gives the news home; the id prefix gives one article, and
            // the category prefix gives an article list.
            if (TextUtils.isEmpty(path)) {
                return AppIndexingSection.property_news;
            } else if (path.equals(getString(R.string.app_indexing_path_prefix_id))) {
                return AppIndexingSection.article_detail;
            } else if (path.equals(getString(R.string.app_indexing_path_prefix_cagtegory))) {
                return AppIndexingSection.article_list;
            } else {
                return AppIndexingSection.property_news;
            }
        } else {
            return AppIndexingSection.home;
        }
    }

    /**
     * Returns "/" plus the first segment, or null when there are no segments; for a path "/id/42"
     * it returns "/id".
     */
    private String getFirstPath(Uri uri) {
        List<String> list = uri.getPathSegments();
        if (list != null && !list.isEmpty()) {
            return PATH_LAUNCHER + list.get(0);
        } else {
            return null;
        }
    }

    @Override
    public ViewGroup getContentView() {
        // Returns null because this activity only forwards and has no view hierarchy.
        return null;
    }

    /**
     * Each deep-link destination that resolve can produce; handleIntent switches on these names.
     */
    enum AppIndexingSection {
        home,
        new_project,
        new_project_list,
        condo,
        condo_profile,
        overseas_project,
        overseas_project_list,
        overseas_project_list_with_country,
        listing_detail,
        search_by_listing_type,
        search,
        last_search,
        property_news,
        article_list,
        article_detail,
        residential,
        commercial,
    }
}
