package com.dormefen.android.apps.di.components;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasPropertyListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePopUpActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProfileActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProjectFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertyPoiMapActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertyReviewActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePropertySearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeRecommendationsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSavedPropertiesActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSavedSearchesActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSearchResultsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSgAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeShowcaseImagePagerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSplashActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeSubscriptionsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeThAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeTransactionActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeWebPageActivity;
import com.dormefen.android.apps.di.modules.ApplicationModule;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLastViewedFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedPropertiesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedSearchesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultsListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeStoryFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeTransactionFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeUnifiedSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeWebPageFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.analytics.di.components.AnalyticsComponent;
import com.obrolio.android.core.di.components.CoreComponent;

import javax.inject.Provider;

/**
 * Application-level implementation of AppComponent. It holds one Provider for each activity and
 * fragment subcomponent factory, plus Providers for the location client, Analytics and
 * RemoteConfigUtil. Instances are created only through builder(), because the constructor is
 * private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * None of the Provider fields are final and none is assigned in a field initializer, so each one
   * is null until code after the constructor's field assignments sets it.
   */
  private Provider<ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent.Factory>
      webPageActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent.Factory>
      showcaseImagePagerActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory>
      profileActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent.Factory>
      sgAppIndexActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent.Factory>
      searchResultsActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent.Factory>
      projectFilterActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent.Factory>
      propertySearchActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent.Factory>
      propertyReviewActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent.Factory>
      propertyPoiMapActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory>
      webPageFragmentSubcomponentFactoryProvider;

  /**
   * This is the only non-factory Provider among the fragment factory fields. Any
   * FusedLocationProviderClient this component hands out comes through it.
   */
  private Provider<FusedLocationProviderClient> provideLocationClientProvider;

  private Provider<FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent.Factory>
      recentlyViewedFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent.Factory>
      storyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent.Factory>
      searchResultsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent.Factory>
      searchResultMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent.Factory>
      rateListingReasonBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent.Factory>
      unifiedSearchFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent.Factory>
      savedPropertiesActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent.Factory>
      transactionFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent.Factory>
      transactionActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory>
      subscriptionsActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent.Factory>
      recommendationsActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent.Factory>
      savedPropertiesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent.Factory>
      savedSearchesActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.Factory>
      savedSearchesFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent.Factory>
      popUpActivitySubcomponentFactoryProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent.Factory>
      thAppIndexActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent.Factory>
      overseasPropertyListActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent.Factory>
      overseasFilterActivitySubcomponentFactoryProvider;

  private Provider<RemoteConfigUtil> provideRemoteConfigUtilProvider;

  /**
   * A field initializer runs before the constructor body, so this self-reference is already set
   * when initialize and initialize2 run.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Kept as a field because the constructor stores it. The analytics component is not stored; it
   * is only passed to the two initialize calls.
   */
  private final CoreComponent coreComponent;

  private final ApplicationModule applicationModule;

  /**
   * Private: the only way to get an instance is through Builder, so the parameters' values depend
   * entirely on what that builder passes in.
   */
  private DaggerAppComponent(ApplicationModule applicationModuleParam,
      CoreComponent coreComponentParam, AnalyticsComponent analyticsComponentParam) {
    // Both fields are assigned before the initialize calls, so they already hold the given
    // arguments while those calls run.
    this.coreComponent = coreComponentParam;
    this.applicationModule = applicationModuleParam;
    // initialize always runs before initialize2, and both receive the same three arguments. The
    // analytics component reaches this class only through these two calls.
    initialize(applicationModuleParam, coreComponentParam, analyticsComponentParam);
    initialize2(applicationModuleParam, coreComponentParam, analyticsComponentParam);
  }

  /**
   * Each call returns a new Builder, so separate calls never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }
}
