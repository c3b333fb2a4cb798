package com.dormefen.android.apps.di.components;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAgentCategoryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAgentDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAppIndexingActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticleListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeArticlesPagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAskGuruActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeAutoSuggestActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeBaseDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCommercialSearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCommercialSearchResultsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeCondoDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeContentCardActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeFinanceActivity;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAgentDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAuthenticateFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteManageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteMapWidgetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteNearbyFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteWidgetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeContactAgentDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCountrySwitcherDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeDrawerFragment;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment;
import com.dormefen.android.apps.feature.agents.NewAgentListActivity;
import com.dormefen.android.apps.feature.agents.NewAgentListFragment;
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment;
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment;
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment;
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment;
import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment;
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment;
import com.dormefen.android.apps.feature.filters.MoreFilterTabFragment;
import com.dormefen.android.apps.feature.gallery.GalleryActivity;
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryImageFragment;
import com.dormefen.android.apps.feature.info.InfoActivity;
import com.dormefen.android.apps.feature.info.InfoFragment;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment;
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.feature.mortgage.MortgageActivity;
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity;
import com.dormefen.android.apps.feature.propertytransactions.TransactionFragment;
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment;
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity;
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment;
import com.dormefen.android.apps.feature.webpage.WebPageFragment;
import com.dormefen.android.apps.ui.AppIndexingActivity;
import com.dormefen.android.apps.ui.BaseDetailsActivity;
import com.dormefen.android.apps.ui.ListingsActivity;
import com.dormefen.android.apps.ui.PopUpActivity;
import com.dormefen.android.apps.ui.SplashActivity;
import com.dormefen.android.apps.ui.agents.AgentCategoryActivity;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment;
import com.dormefen.android.apps.ui.askguru.AskGuruActivity;
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment;
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity;
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity;
import com.dormefen.android.apps.ui.condo.MapSearchActivity;
import com.dormefen.android.apps.ui.contentcard.ContentCardActivity;
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment;
import com.dormefen.android.apps.ui.dashboard.MastheadFragment;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity;
import com.dormefen.android.apps.ui.dashboard.RecentlyViewedFragment;
import com.dormefen.android.apps.ui.finance.FinanceActivity;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyListFragment;
import com.dormefen.android.apps.ui.index.AppIndexActivity;
import com.dormefen.android.apps.ui.index.IdAppIndexActivity;
import com.dormefen.android.apps.ui.index.MyAppIndexActivity;
import com.dormefen.android.apps.ui.index.SgAppIndexActivity;
import com.dormefen.android.apps.ui.index.ThAppIndexActivity;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity;
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaDistrictListFragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaStateListFragment;
import com.dormefen.android.apps.ui.locationsearch.options.LocationOptionsFragment;
import com.dormefen.android.apps.ui.map.LocationMapFragment;
import com.dormefen.android.apps.ui.map.NearbyMapActivity;
import com.dormefen.android.apps.ui.map.NearbyMapFragment;
import com.dormefen.android.apps.ui.map.PropertyPoiMapActivity;
import com.dormefen.android.apps.ui.map.SearchResultMapFragment;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsFragment;
import com.dormefen.android.apps.ui.newprojects.NewProjectsFilterActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity;
import com.dormefen.android.apps.ui.news.ArticleListActivity;
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity;
import com.dormefen.android.apps.ui.news.NewsActivity;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsActivity;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsFragment;
import com.dormefen.android.apps.ui.overseas.OverseasFilterActivity;
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity;
import com.dormefen.android.apps.ui.overseas.ProjectFilterActivity;
import com.dormefen.android.apps.ui.photos.MediaPlayerActivity;
import com.dormefen.android.apps.ui.photos.ShowcaseImagePagerActivity;
import com.dormefen.android.apps.ui.profile.ProfileActivity;
import com.dormefen.android.apps.ui.recommendations.RecommendationsActivity;
import com.dormefen.android.apps.ui.reviews.PropertyReviewActivity;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesActivity;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesFragment;
import com.dormefen.android.apps.ui.savedsearches.SavedSearchesActivity;
import com.dormefen.android.apps.ui.search.CommercialSearchActivity;
import com.dormefen.android.apps.ui.search.PropertySearchActivity;
import com.dormefen.android.apps.ui.search.UnifiedSearchFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtStationListFragment;
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment;
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity;
import com.dormefen.android.apps.ui.stories.FullScreenStoryFragment;
import com.dormefen.android.apps.ui.stories.StoryFragment;
import com.dormefen.android.apps.ui.subscriptions.SubscriptionsActivity;
import com.dormefen.android.apps.ui.webpage.WebPageActivity;
import com.dormefen.android.apps.widget.DrawerFragment;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component behind AppComponent. Each field is a Provider for one contributed activity or
 * fragment subcomponent factory. The raw Provider casts in the map method are why unchecked and
 * rawtypes warnings are suppressed for the whole class.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class DaggerAppComponent implements AppComponent {
    // The field holds a Provider of the factory rather than the factory itself. The map stores
    // these providers, so a factory is obtained only when injection is requested for its class.
    // The fields are not final, and the map method reads whatever they hold when it runs.
    private Provider<ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory> agentCategoryActivitySubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory> agentDetailsActivitySubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory> agentDetailsFragmentSubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory> appIndexActivitySubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory> appIndexingActivitySubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory> articleListActivitySubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory> articlesPagerActivitySubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory> askGuruActivitySubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory> authenticateFragmentSubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory> autoSuggestActivitySubcomponentFactoryProvider;

    // BaseDetailsActivity has its own subcomponent and map entry. Lookup goes by the exact runtime
    // class, so this entry serves only instances whose class is BaseDetailsActivity itself. A
    // subclass needs its own entry.
    private Provider<ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory> baseDetailsActivitySubcomponentFactoryProvider;

    // The same exact-class rule applies here. OverseasDetailsFragment is keyed separately in the
    // map and does not fall back to this entry.
    private Provider<FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory> baseDeveloperProjectDetailsFragmentSubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory> commercialSearchActivitySubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory> commercialSearchResultsActivitySubcomponentFactoryProvider;

    // The module method is named ContributeCommuteDialogFragment, but its subcomponent and its map
    // key are CommuteAddFragment. Renaming one side means checking that this field and its put
    // still pair the same class.
    private Provider<FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory> commuteAddFragmentSubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory> commuteManageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory> commuteMapWidgetFragmentSubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory> commuteNearbyFragmentSubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory> commuteWidgetFragmentSubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory> condoDetailsActivitySubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory> contactAgentDialogFragmentSubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory> contentCardActivitySubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory> countrySwitcherDialogFragmentSubcomponentFactoryProvider;

    private Provider<FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory> drawerFragmentSubcomponentFactoryProvider;

    private Provider<ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory> financeActivitySubcomponentFactoryProvider;

    // Builds the class-to-injector-factory map that dagger.android dispatches on when an activity
    // or fragment asks to be injected. A new map is built on every call from the current field
    // values, so the fields must already be assigned before this runs.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The 94 passed to newMapBuilder is the expected size and equals the number of put calls:
        // 52 activities and 42 fragments. It only sizes the map up front. A mismatch costs a
        // resize, not an entry.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(94).put(AgentCategoryActivity.class, (Provider) agentCategoryActivitySubcomponentFactoryProvider).put(AppIndexActivity.class, (Provider) appIndexActivitySubcomponentFactoryProvider).put(SgAppIndexActivity.class, (Provider) sgAppIndexActivitySubcomponentFactoryProvider).put(MyAppIndexActivity.class, (Provider) myAppIndexActivitySubcomponentFactoryProvider).put(IdAppIndexActivity.class, (Provider) idAppIndexActivitySubcomponentFactoryProvider).put(ThAppIndexActivity.class, (Provider) thAppIndexActivitySubcomponentFactoryProvider).put(AppIndexingActivity.class, (Provider) appIndexingActivitySubcomponentFactoryProvider).put(ArticleListActivity.class, (Provider) articleListActivitySubcomponentFactoryProvider).put(ArticlesPagerActivity.class, (Provider) articlesPagerActivitySubcomponentFactoryProvider).put(AutoSuggestActivity.class, (Provider) autoSuggestActivitySubcomponentFactoryProvider).put(BaseDetailsActivity.class, (Provider) baseDetailsActivitySubcomponentFactoryProvider).put(CommercialSearchActivity.class, (Provider) commercialSearchActivitySubcomponentFactoryProvider).put(CondoDetailsActivity.class, (Provider) condoDetailsActivitySubcomponentFactoryProvider).put(ListingDetailsActivity.class, (Provider) listingDetailsActivitySubcomponentFactoryProvider).put(ListingsActivity.class, (Provider) listingsActivitySubcomponentFactoryProvider).put(MapSearchActivity.class, (Provider) mapSearchActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) mediaPlayerActivitySubcomponentFactoryProvider).put(MortgageActivity.class, (Provider) mortgageActivitySubcomponentFactoryProvider).put(NearbyMapActivity.class, (Provider) nearbyMapActivitySubcomponentFactoryProvider).put(NewAgentListActivity.class, (Provider) newAgentListActivitySubcomponentFactoryProvider).put(NewDashboardActivity.class, (Provider) newDashboardActivitySubcomponentFactoryProvider).put(NewProjectDetailsActivity.class, (Provider) newProjectDetailsActivitySubcomponentFactoryProvider).put(NewProjectsFilterActivity.class, (Provider) newProjectsFilterActivitySubcomponentFactoryProvider).put(NewProjectsListActivity.class, (Provider) newProjectsListActivitySubcomponentFactoryProvider).put(SearchResultsActivity.class, (Provider) searchResultsActivitySubcomponentFactoryProvider).put(CommercialSearchResultsActivity.class, (Provider) commercialSearchResultsActivitySubcomponentFactoryProvider).put(NewsActivity.class, (Provider) newsActivitySubcomponentFactoryProvider).put(OverseasDetailsActivity.class, (Provider) overseasDetailsActivitySubcomponentFactoryProvider).put(OverseasFilterActivity.class, (Provider) overseasFilterActivitySubcomponentFactoryProvider).put(OverseasPropertyListActivity.class, (Provider) overseasPropertyListActivitySubcomponentFactoryProvider).put(PopUpActivity.class, (Provider) popUpActivitySubcomponentFactoryProvider).put(ProjectFilterActivity.class, (Provider) projectFilterActivitySubcomponentFactoryProvider).put(PropertyPoiMapActivity.class, (Provider) propertyPoiMapActivitySubcomponentFactoryProvider).put(PropertyReviewActivity.class, (Provider) propertyReviewActivitySubcomponentFactoryProvider).put(PropertySearchActivity.class, (Provider) propertySearchActivitySubcomponentFactoryProvider).put(SavedPropertiesActivity.class, (Provider) savedPropertiesActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(ShowcaseImagePagerActivity.class, (Provider) showcaseImagePagerActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransactionActivity.class, (Provider) transactionActivitySubcomponentFactoryProvider).put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider).put(InfoActivity.class, (Provider) infoActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(SubscriptionsActivity.class, (Provider) subscriptionsActivitySubcomponentFactoryProvider).put(WebPageActivity.class, (Provider) webPageActivitySubcomponentFactoryProvider).put(AgentDetailsActivity.class, (Provider) agentDetailsActivitySubcomponentFactoryProvider).put(FinanceActivity.class, (Provider) financeActivitySubcomponentFactoryProvider).put(AskGuruActivity.class, (Provider) askGuruActivitySubcomponentFactoryProvider).put(HiddenPropertyActivity.class, (Provider) hiddenPropertyActivitySubcomponentFactoryProvider).put(FullScreenStoryActivity.class, (Provider) fullScreenStoryActivitySubcomponentFactoryProvider).put(RecommendationsActivity.class, (Provider) recommendationsActivitySubcomponentFactoryProvider).put(ContentCardActivity.class, (Provider) contentCardActivitySubcomponentFactoryProvider).put(DrawerFragment.class, (Provider) drawerFragmentSubcomponentFactoryProvider).put(SearchResultsListFragment.class, (Provider) searchResultsListFragmentSubcomponentFactoryProvider).put(SearchResultMapFragment.class, (Provider) searchResultMapFragmentSubcomponentFactoryProvider).put(ListingDetailsFragment.class, (Provider) listingDetailsFragmentSubcomponentFactoryProvider).put(ContactAgentDialogFragment.class, (Provider) contactAgentDialogFragmentSubcomponentFactoryProvider).put(NewProjectDetailsFragment.class, (Provider) newProjectDetailsFragmentSubcomponentFactoryProvider).put(NewAgentListFragment.class, (Provider) newAgentListFragmentSubcomponentFactoryProvider).put(SavedSearchesFragment.class, (Provider) savedSearchesFragmentSubcomponentFactoryProvider).put(AuthenticateFragment.class, (Provider) authenticateFragmentSubcomponentFactoryProvider).put(CountrySwitcherDialogFragment.class, (Provider) countrySwitcherDialogFragmentSubcomponentFactoryProvider).put(LanguageSelectionDialogFragment.class, (Provider) languageSelectionDialogFragmentSubcomponentFactoryProvider).put(SavedPropertiesFragment.class, (Provider) savedPropertiesFragmentSubcomponentFactoryProvider).put(UnifiedSearchFragment.class, (Provider) unifiedSearchFragmentSubcomponentFactoryProvider).put(GalleryImageFragment.class, (Provider) galleryImageFragmentSubcomponentFactoryProvider).put(WebPageFragment.class, (Provider) webPageFragmentSubcomponentFactoryProvider).put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider).put(MrtSearchFragment.class, (Provider) mrtSearchFragmentSubcomponentFactoryProvider).put(MrtStationListFragment.class, (Provider) mrtStationListFragmentSubcomponentFactoryProvider).put(AgentDetailsFragment.class, (Provider) agentDetailsFragmentSubcomponentFactoryProvider).put(CommuteWidgetFragment.class, (Provider) commuteWidgetFragmentSubcomponentFactoryProvider).put(CommuteMapWidgetFragment.class, (Provider) commuteMapWidgetFragmentSubcomponentFactoryProvider).put(CommuteAddFragment.class, (Provider) commuteAddFragmentSubcomponentFactoryProvider).put(LocationSearchFragment.class, (Provider) locationSearchFragmentSubcomponentFactoryProvider).put(CommuteManageFragment.class, (Provider) commuteManageFragmentSubcomponentFactoryProvider).put(CommuteNearbyFragment.class, (Provider) commuteNearbyFragmentSubcomponentFactoryProvider).put(LocationMapFragment.class, (Provider) locationMapFragmentSubcomponentFactoryProvider).put(NearbyMapFragment.class, (Provider) nearbyMapFragmentSubcomponentFactoryProvider).put(MoreFilterTabFragment.class, (Provider) moreFilterTabFragmentSubcomponentFactoryProvider).put(MastheadFragment.class, (Provider) mastheadFragmentSubcomponentFactoryProvider).put(RecentlyViewedFragment.class, (Provider) recentlyViewedFragmentSubcomponentFactoryProvider).put(TransactionFragment.class, (Provider) transactionFragmentSubcomponentFactoryProvider).put(HideListingReasonBottomSheetFragment.class, (Provider) hideListingReasonBottomSheetFragmentSubcomponentFactoryProvider).put(RateListingReasonBottomSheetFragment.class, (Provider) rateListingReasonBottomSheetFragmentSubcomponentFactoryProvider).put(HiddenPropertyListFragment.class, (Provider) hiddenPropertyListFragmentSubcomponentFactoryProvider).put(BaseDeveloperProjectDetailsFragment.class, (Provider) baseDeveloperProjectDetailsFragmentSubcomponentFactoryProvider).put(OverseasDetailsFragment.class, (Provider) overseasDetailsFragmentSubcomponentFactoryProvider).put(StoryFragment.class, (Provider) storyFragmentSubcomponentFactoryProvider).put(FullScreenStoryFragment.class, (Provider) fullScreenStoryFragmentSubcomponentFactoryProvider).put(LocationSearchV2Fragment.class, (Provider) locationSearchV2FragmentSubcomponentFactoryProvider).put(LocationOptionsFragment.class, (Provider) locationOptionsFragmentSubcomponentFactoryProvider).put(MalaysiaStateListFragment.class, (Provider) malaysiaStateListFragmentSubcomponentFactoryProvider).put(MalaysiaDistrictListFragment.class, (Provider) malaysiaDistrictListFragmentSubcomponentFactoryProvider).build();
    }
}
