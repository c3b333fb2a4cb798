package com.dormefen.android.apps.di.components;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.ObroLioApplication;
import com.dormefen.android.apps.ObroLioApplication_MembersInjector;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.base.BaseFragment_MembersInjector;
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
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeHiddenPropertyActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeIdAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeInfoActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingStoryActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeListingsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMapSearchActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMediaPlayerActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMortgageActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeMyAppIndexActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNearbyMapActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewAgentListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewDashboardActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectsFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewProjectsListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeNewsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasDetailsActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeOverseasPropertyListActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributePopUpActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProfileActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProjectFilterActivity;
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProjectListingGalleryActivity;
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
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideAnalyticsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideAnimUtilsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideAppUtilsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideDeviceIdUtilsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideFacebookCallbackManagerFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideFacebookLoginManagerFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideGoogleSignInClientFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideLocationClientFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideRemoteConfigUtilFactory;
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
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeFilterPageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeGalleryImageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeHiddenPropertyListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeInfoFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLanguageSelectionDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLastViewedFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeListingStoryFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationOptionsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchV2Fragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMalaysiaDistrictListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMalaysiaStateListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMastheadFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMrtSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMrtStationListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNearbyMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewAgentListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewListingDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewProjectDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeOverseasDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedPropertiesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedSearchesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultsListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeStoryFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeTransactionFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeUnifiedSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeWebPageFragment;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment_MembersInjector;
import com.dormefen.android.apps.feature.agentdetails.di.modules.AgentDetailsFragmentModule;
import com.dormefen.android.apps.feature.agentdetails.di.modules.AgentDetailsFragmentModule_ProvideEventBuilderFactory;
import com.dormefen.android.apps.feature.agents.NewAgentListActivity;
import com.dormefen.android.apps.feature.agents.NewAgentListFragment;
import com.dormefen.android.apps.feature.agents.NewAgentListFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment;
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment;
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment;
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment;
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment;
import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment;
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment_MembersInjector;
import com.dormefen.android.apps.feature.filters.FilterViewHolderFactory;
import com.dormefen.android.apps.feature.filters.MoreFilterTabFragment;
import com.dormefen.android.apps.feature.filters.MoreFilterTabFragment_MembersInjector;
import com.dormefen.android.apps.feature.gallery.GalleryActivity;
import com.dormefen.android.apps.feature.gallery.GalleryActivity_MembersInjector;
import com.dormefen.android.apps.feature.gallery.di.modules.GalleryModule;
import com.dormefen.android.apps.feature.gallery.di.modules.GalleryModule_ProvideEventBuilderFactory;
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryImageFragment;
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryImageFragment_MembersInjector;
import com.dormefen.android.apps.feature.info.InfoActivity;
import com.dormefen.android.apps.feature.info.InfoFragment;
import com.dormefen.android.apps.feature.info.InfoFragment_MembersInjector;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment_MembersInjector;
import com.dormefen.android.apps.feature.listing.NewDetailsFragment_MembersInjector;
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment;
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment_MembersInjector;
import com.dormefen.android.apps.feature.mortgage.MortgageActivity;
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity;
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity_MembersInjector;
import com.dormefen.android.apps.feature.propertytransactions.TransactionFragment;
import com.dormefen.android.apps.feature.propertytransactions.TransactionFragment_MembersInjector;
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment;
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment_MembersInjector;
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity;
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment;
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment_MembersInjector;
import com.dormefen.android.apps.feature.searchlistings.QuickFilterFactory;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity_MembersInjector;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment_MembersInjector;
import com.dormefen.android.apps.feature.webpage.WebPageFragment;
import com.dormefen.android.apps.feature.webpage.WebPageFragment_MembersInjector;
import com.dormefen.android.apps.ui.AppIndexingActivity;
import com.dormefen.android.apps.ui.BaseDetailsActivity;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.dormefen.android.apps.ui.ListingsActivity;
import com.dormefen.android.apps.ui.PopUpActivity;
import com.dormefen.android.apps.ui.SplashActivity;
import com.dormefen.android.apps.ui.agents.AgentCategoryActivity;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment_MembersInjector;
import com.dormefen.android.apps.ui.askguru.AskGuruActivity;
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment;
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment_MembersInjector;
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity;
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity;
import com.dormefen.android.apps.ui.condo.MapSearchActivity;
import com.dormefen.android.apps.ui.contentcard.ContentCardActivity;
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment;
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment_MembersInjector;
import com.dormefen.android.apps.ui.dashboard.MastheadFragment;
import com.dormefen.android.apps.ui.dashboard.MastheadFragment_MembersInjector;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity_MembersInjector;
import com.dormefen.android.apps.ui.dashboard.RecentlyViewedFragment;
import com.dormefen.android.apps.ui.dashboard.RecentlyViewedFragment_MembersInjector;
import com.dormefen.android.apps.ui.finance.FinanceActivity;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyListFragment;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyListFragment_MembersInjector;
import com.dormefen.android.apps.ui.index.AppIndexActivity;
import com.dormefen.android.apps.ui.index.AppIndexActivity_MembersInjector;
import com.dormefen.android.apps.ui.index.IdAppIndexActivity;
import com.dormefen.android.apps.ui.index.MyAppIndexActivity;
import com.dormefen.android.apps.ui.index.SgAppIndexActivity;
import com.dormefen.android.apps.ui.index.ThAppIndexActivity;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity_MembersInjector;
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaDistrictListFragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaDistrictListFragment_MembersInjector;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaStateListFragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaStateListFragment_MembersInjector;
import com.dormefen.android.apps.ui.locationsearch.options.LocationOptionsFragment;
import com.dormefen.android.apps.ui.locationsearch.options.LocationOptionsFragment_MembersInjector;
import com.dormefen.android.apps.ui.map.LocationMapFragment;
import com.dormefen.android.apps.ui.map.NearbyMapActivity;
import com.dormefen.android.apps.ui.map.NearbyMapFragment;
import com.dormefen.android.apps.ui.map.NearbyMapFragment_MembersInjector;
import com.dormefen.android.apps.ui.map.PropertyPoiMapActivity;
import com.dormefen.android.apps.ui.map.SearchResultMapFragment;
import com.dormefen.android.apps.ui.map.SearchResultMapFragment_MembersInjector;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsFragment;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsFragment_MembersInjector;
import com.dormefen.android.apps.ui.newprojects.NewProjectsFilterActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity_MembersInjector;
import com.dormefen.android.apps.ui.news.ArticleListActivity;
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity;
import com.dormefen.android.apps.ui.news.NewsActivity;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment_MembersInjector;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsActivity;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsFragment;
import com.dormefen.android.apps.ui.overseas.OverseasFilterActivity;
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity;
import com.dormefen.android.apps.ui.overseas.ProjectFilterActivity;
import com.dormefen.android.apps.ui.photos.MediaPlayerActivity;
import com.dormefen.android.apps.ui.photos.ShowcaseImagePagerActivity;
import com.dormefen.android.apps.ui.profile.ProfileActivity;
import com.dormefen.android.apps.ui.recommendations.RecommendationsActivity;
import com.dormefen.android.apps.ui.recommendations.RecommendationsActivity_MembersInjector;
import com.dormefen.android.apps.ui.reviews.PropertyReviewActivity;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesActivity;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesFragment;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesFragment_MembersInjector;
import com.dormefen.android.apps.ui.savedsearches.SavedSearchesActivity;
import com.dormefen.android.apps.ui.search.CommercialSearchActivity;
import com.dormefen.android.apps.ui.search.PropertySearchActivity;
import com.dormefen.android.apps.ui.search.UnifiedSearchFragment;
import com.dormefen.android.apps.ui.search.UnifiedSearchFragment_MembersInjector;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment_MembersInjector;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtStationListFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtStationListFragment_MembersInjector;
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment;
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment_MembersInjector;
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity;
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity_MembersInjector;
import com.dormefen.android.apps.ui.stories.FullScreenStoryFragment;
import com.dormefen.android.apps.ui.stories.FullScreenStoryFragment_MembersInjector;
import com.dormefen.android.apps.ui.stories.StoryFragment;
import com.dormefen.android.apps.ui.stories.StoryFragment_MembersInjector;
import com.dormefen.android.apps.ui.subscriptions.SubscriptionsActivity;
import com.dormefen.android.apps.ui.webpage.WebPageActivity;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.dormefen.android.apps.util.IntentUtil;
import com.dormefen.android.apps.util.MobilePushHelper;
import com.dormefen.android.apps.widget.DrawerFragment;
import com.dormefen.android.apps.widget.DrawerFragment_MembersInjector;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.analytics.di.components.AnalyticsComponent;
import com.obrolio.android.analytics.ga.GAEventTracker;
import com.obrolio.android.analytics.segment.SegmentEventTracker;
import com.obrolio.android.apps.features.agentdetails.AgentDetailsUseCase;
import com.obrolio.android.apps.features.agentdetails.AgentDetailsUseCase_Factory;
import com.obrolio.android.apps.features.agentdetails.AgentDetailsViewModel;
import com.obrolio.android.apps.features.agentdetails.AgentDetailsViewModel_Factory;
import com.obrolio.android.apps.features.agentdetails.AgentListingCountUseCase;
import com.obrolio.android.apps.features.agentdetails.AgentListingCountUseCase_Factory;
import com.obrolio.android.apps.features.agents.SearchAgentUseCase;
import com.obrolio.android.apps.features.agents.SearchAgentUseCase_Factory;
import com.obrolio.android.apps.features.agents.SearchAgentViewModel;
import com.obrolio.android.apps.features.agents.SearchAgentViewModel_Factory;
import com.obrolio.android.apps.features.authenticate.AuthenticateUseCase;
import com.obrolio.android.apps.features.authenticate.AuthenticateUseCase_Factory;
import com.obrolio.android.apps.features.authenticate.AuthenticateViewModel;
import com.obrolio.android.apps.features.authenticate.AuthenticateViewModel_Factory;
import com.obrolio.android.apps.features.commute.AddCommuteUseCase;
import com.obrolio.android.apps.features.commute.AddCommuteUseCase_Factory;
import com.obrolio.android.apps.features.commute.CommuteAddViewModel;
import com.obrolio.android.apps.features.commute.CommuteAddViewModel_Factory;
import com.obrolio.android.apps.features.commute.CommuteNearbyViewModel;
import com.obrolio.android.apps.features.commute.CommuteNearbyViewModel_Factory;
import com.obrolio.android.apps.features.commute.CommuteRemoveUseCase;
import com.obrolio.android.apps.features.commute.CommuteRemoveUseCase_Factory;
import com.obrolio.android.apps.features.commute.CommuteWidgetViewModel;
import com.obrolio.android.apps.features.commute.CommuteWidgetViewModel_Factory;
import com.obrolio.android.apps.features.commute.GetCommuteDistanceListUseCase;
import com.obrolio.android.apps.features.commute.GetCommuteDistanceListUseCase_Factory;
import com.obrolio.android.apps.features.commute.GetCommuteListUseCase;
import com.obrolio.android.apps.features.commute.GetCommuteListUseCase_Factory;
import com.obrolio.android.apps.features.commute.GetDirectionsUseCase;
import com.obrolio.android.apps.features.commute.GetDirectionsUseCase_Factory;
import com.obrolio.android.apps.features.commute.GetGeocodeUseCase;
import com.obrolio.android.apps.features.commute.GetGeocodeUseCase_Factory;
import com.obrolio.android.apps.features.commute.LocationSearchUseCase;
import com.obrolio.android.apps.features.commute.LocationSearchUseCase_Factory;
import com.obrolio.android.apps.features.commute.LocationSearchViewModel;
import com.obrolio.android.apps.features.commute.LocationSearchViewModel_Factory;
import com.obrolio.android.apps.features.deeplink.AppIndexingViewModel;
import com.obrolio.android.apps.features.deeplink.AppIndexingViewModel_Factory;
import com.obrolio.android.apps.features.deeplink.DeeplinkUseCase;
import com.obrolio.android.apps.features.deeplink.DeeplinkUseCase_Factory;
import com.obrolio.android.apps.features.drawer.DrawerUseCase;
import com.obrolio.android.apps.features.drawer.DrawerUseCase_Factory;
import com.obrolio.android.apps.features.drawer.DrawerViewModel;
import com.obrolio.android.apps.features.drawer.DrawerViewModel_Factory;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator_Factory;
import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory_Factory;
import com.obrolio.android.apps.features.hiddenproperty.HiddenPropertyViewModel;
import com.obrolio.android.apps.features.hiddenproperty.HiddenPropertyViewModel_Factory;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsUseCase;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsUseCase_Factory;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel_Factory;
import com.obrolio.android.apps.features.locationsearch.district.DistrictsLocationViewModel;
import com.obrolio.android.apps.features.locationsearch.district.DistrictsLocationViewModel_Factory;
import com.obrolio.android.apps.features.locationsearch.district.GetDistrictsUseCase;
import com.obrolio.android.apps.features.locationsearch.district.GetDistrictsUseCase_Factory;
import com.obrolio.android.apps.features.locationsearch.hdb.GetHdbEstatesUseCase;
import com.obrolio.android.apps.features.locationsearch.hdb.GetHdbEstatesUseCase_Factory;
import com.obrolio.android.apps.features.locationsearch.hdb.HdbEstatesViewModel;
import com.obrolio.android.apps.features.locationsearch.hdb.HdbEstatesViewModel_Factory;
import com.obrolio.android.apps.features.malaysiageo.MalaysiaDistrictListViewModel;
import com.obrolio.android.apps.features.malaysiageo.MalaysiaDistrictListViewModel_Factory;
import com.obrolio.android.apps.features.malaysiageo.MalaysiaGeoUseCase;
import com.obrolio.android.apps.features.malaysiageo.MalaysiaGeoUseCase_Factory;
import com.obrolio.android.apps.features.malaysiageo.MalaysiaStateListViewModel;
import com.obrolio.android.apps.features.malaysiageo.MalaysiaStateListViewModel_Factory;
import com.obrolio.android.apps.features.mrt.MrtSearchViewModel;
import com.obrolio.android.apps.features.mrt.MrtSearchViewModel_Factory;
import com.obrolio.android.apps.features.mrt.MrtStationListUseCase;
import com.obrolio.android.apps.features.mrt.MrtStationListUseCase_Factory;
import com.obrolio.android.apps.features.propertytransactions.PropertyTransactionViewModel;
import com.obrolio.android.apps.features.propertytransactions.PropertyTransactionViewModel_Factory;
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedUseCase;
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedUseCase_Factory;
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedViewModel;
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedViewModel_Factory;
import com.obrolio.android.apps.features.recommendations.RecommendationsViewModel;
import com.obrolio.android.apps.features.recommendations.RecommendationsViewModel_Factory;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesUseCase;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesUseCase_Factory;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesViewModel;
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesViewModel_Factory;
import com.obrolio.android.apps.features.savedsearches.SavedSearchesUseCase;
import com.obrolio.android.apps.features.savedsearches.SavedSearchesUseCase_Factory;
import com.obrolio.android.apps.features.savedsearches.SavedSearchesViewModel;
import com.obrolio.android.apps.features.savedsearches.SavedSearchesViewModel_Factory;
import com.obrolio.android.apps.features.searchform.SearchFormUseCase;
import com.obrolio.android.apps.features.searchform.SearchFormUseCase_Factory;
import com.obrolio.android.apps.features.searchform.SearchFormViewModel;
import com.obrolio.android.apps.features.searchform.SearchFormViewModel_Factory;
import com.obrolio.android.apps.features.searchresults.AppliedFilterViewModel;
import com.obrolio.android.apps.features.searchresults.AppliedFilterViewModel_Factory;
import com.obrolio.android.apps.features.searchresults.SearchFiltersUseCase;
import com.obrolio.android.apps.features.searchresults.SearchFiltersUseCase_Factory;
import com.obrolio.android.apps.features.searchresults.SearchFiltersViewModel;
import com.obrolio.android.apps.features.searchresults.SearchFiltersViewModel_Factory;
import com.obrolio.android.apps.features.searchresults.SearchListingsUseCase;
import com.obrolio.android.apps.features.searchresults.SearchListingsUseCase_Factory;
import com.obrolio.android.apps.features.searchresults.SearchResultMapViewModel;
import com.obrolio.android.apps.features.searchresults.SearchResultMapViewModel_Factory;
import com.obrolio.android.apps.features.searchresults.SearchResultsListViewModel;
import com.obrolio.android.apps.features.searchresults.SearchResultsListViewModel_Factory;
import com.obrolio.android.apps.features.story.StoryUseCase;
import com.obrolio.android.apps.features.story.StoryUseCase_Factory;
import com.obrolio.android.apps.features.story.StoryViewModel;
import com.obrolio.android.apps.features.story.StoryViewModel_Factory;
import com.obrolio.android.core.SessionHandler;
import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.core.data.agents.AgentDataSource;
import com.obrolio.android.core.data.alert.AlertDataSource;
import com.obrolio.android.core.data.authorisation.AuthorisationDataSource;
import com.obrolio.android.core.data.commute.CommuteDataSource;
import com.obrolio.android.core.data.deeplink.DeeplinkDataSource;
import com.obrolio.android.core.data.filter.IFilterDataSource;
import com.obrolio.android.core.data.listings.ListingsDataSource;
import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoDatasource;
import com.obrolio.android.core.data.mrt.MrtDataSource;
import com.obrolio.android.core.data.propertytransactions.PropertyTransactionDataSource;
import com.obrolio.android.core.data.reference.ReferenceDataSource;
import com.obrolio.android.core.data.register.RegisterDataSource;
import com.obrolio.android.core.data.resetpassword.ResetPasswordDataSource;
import com.obrolio.android.core.data.shortlists.ShortListDataSource;
import com.obrolio.android.core.data.story.StoryDataSource;
import com.obrolio.android.core.di.components.CoreComponent;
import com.obrolio.android.persistence.ListingFeedbackDatabase;
import com.obrolio.android.persistence.ViewedListingCache;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * Holds one Provider for each Android screen type that can be injected, plus one for each shared
 * app-level dependency. Every field is non-final and starts as null, so any member that reads a
 * field before it is assigned fails with a NullPointerException. The class is final, so behaviour
 * can only be changed through the AppComponent contract, not by subclassing.
 */
@SuppressWarnings({"unchecked", "rawtypes", "StaticQualifiedUsingExpression", "cast"})
public final class DaggerAppComponent implements AppComponent {
  /**
   * Screen factory fields are sorted alphabetically by subcomponent name, not by contributor
   * module name, so a new entry belongs where its subcomponent sorts. Each field name is the
   * subcomponent name with a lowercase first letter and FactoryProvider appended.
   */
  private Provider<ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory>
      agentCategoryActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory>
      agentDetailsActivitySubcomponentFactoryProvider;

  /**
   * Activity and fragment contributors share one naming scheme, so AgentDetails appears twice. The
   * Activity or Fragment suffix in the field name is the only visible difference, but each
   * Provider is typed with its own Factory, so swapping the two fails to compile rather than
   * mixing them up silently.
   */
  private Provider<FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory>
      agentDetailsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory> appIndexActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory>
      appIndexingActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory>
      articleListActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory>
      articlesPagerActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory> askGuruActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory>
      authenticateFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory>
      autoSuggestActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory>
      baseDetailsActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory>
      baseDeveloperProjectDetailsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory>
      commercialSearchActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory>
      commercialSearchResultsActivitySubcomponentFactoryProvider;

  /**
   * The contributor is named CommuteDialogFragment but the subcomponent is CommuteAddFragment. The
   * field follows the subcomponent, so searching for the contributor name will not find this
   * field.
   */
  private Provider<FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory>
      commuteAddFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory>
      commuteManageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory>
      commuteMapWidgetFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory>
      commuteNearbyFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory>
      commuteWidgetFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory>
      condoDetailsActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory>
      contactAgentDialogFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory>
      contentCardActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory>
      countrySwitcherDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory> drawerFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory>
      financeActivitySubcomponentFactoryProvider;

  /**
   * The ListingStory contributor yields a FullScreenStory subcomponent, so this field sorts under
   * F. The fragment field that follows maps the same way.
   */
  private Provider<ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent.Factory>
      fullScreenStoryActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent.Factory>
      fullScreenStoryFragmentSubcomponentFactoryProvider;

  /**
   * The ProjectListingGallery contributor yields a plain Gallery subcomponent, so this field sorts
   * under G, beside the gallery image fragment, rather than under P.
   */
  private Provider<ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent.Factory>
      galleryActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory>
      galleryImageFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent.Factory>
      hiddenPropertyActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent.Factory>
      hiddenPropertyListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent.Factory>
      hideListingReasonBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent.Factory>
      idAppIndexActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent.Factory> infoActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory> infoFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent.Factory>
      languageSelectionDialogFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent.Factory>
      listingDetailsActivitySubcomponentFactoryProvider;

  /**
   * The NewListingDetailsFragment contributor yields a ListingDetailsFragmentSubcomponent without
   * the New prefix. That is why this field sits beside the listing details activity field instead
   * of among the new* fields.
   */
  private Provider<FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent.Factory>
      listingDetailsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent.Factory>
      listingsActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent.Factory>
      locationMapFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent.Factory>
      locationOptionsFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent.Factory>
      locationSearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent.Factory>
      locationSearchV2FragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent.Factory>
      malaysiaDistrictListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent.Factory>
      malaysiaStateListFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent.Factory>
      mapSearchActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent.Factory>
      mastheadFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory>
      mediaPlayerActivitySubcomponentFactoryProvider;

  /**
   * The FilterPage contributor yields a MoreFilterTab subcomponent, so this field sorts under M,
   * not F.
   */
  private Provider<FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent.Factory>
      moreFilterTabFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent.Factory>
      mortgageActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent.Factory>
      mrtSearchFragmentSubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent.Factory>
      mrtStationListFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent.Factory>
      myAppIndexActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent.Factory>
      nearbyMapActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent.Factory>
      nearbyMapFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent.Factory>
      newAgentListActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent.Factory>
      newAgentListFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent.Factory>
      newDashboardActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent.Factory>
      newProjectDetailsActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent.Factory>
      newProjectDetailsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent.Factory>
      newProjectsFilterActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent.Factory>
      newProjectsListActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory> newsActivitySubcomponentFactoryProvider;

  private Provider<ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent.Factory>
      overseasDetailsActivitySubcomponentFactoryProvider;

  private Provider<FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent.Factory>
      overseasDetailsFragmentSubcomponentFactoryProvider;

  /**
   * From here on, the fields carry app-wide dependencies rather than screen factories. Each is
   * named get<Name>Provider after the accessor that supplies it, and that name does not always
   * match the type. Several names end in Repository while the declared type is a DataSource, so
   * look these fields up by type.
   */
  private Provider<CoroutineContexts> getCoroutineContextsProvider;

  /**
   * A Provider defers producing its value until get() is called. Whether repeated get() calls
   * return the same instance depends on how the binding is scoped, and this field does not decide
   * that.
   */
  private Provider<DeeplinkDataSource> getDeeplinkRepositoryProvider;

  private Provider<AuthorisationDataSource> getAuthorisationRepositoryProvider;

  private Provider<RegisterDataSource> getRegisterRepositoryProvider;

  private Provider<ResetPasswordDataSource> getResetPasswordRepositoryProvider;

  private Provider<AlertDataSource> getAlertRepositoryProvider;

  private Provider<StoryDataSource> getStoryRepositoryProvider;

  private Provider<ShortListDataSource> getShortListRepositoryProvider;

  private Provider<PropertyTransactionDataSource> getPropertyTransactionRepositoryProvider;

  private Provider<CommuteDataSource> getCommuteRepositoryProvider;

  /**
   * The name says FeedbackReview but the type is ListingFeedbackDatabase. Code that needs the
   * feedback database should be matched to this field by type, not by name.
   */
  private Provider<ListingFeedbackDatabase> getFeedbackReviewDatabaseProvider;

  private Provider<ListingsDataSource> getListingsRepositoryProvider;

  private Provider<MalaysiaGeoDatasource> getMalaysiaGeoRepositoryProvider;

  private Provider<ReferenceDataSource> getReferenceDataRepositoryProvider;

  /**
   * The declared type is the IFilterDataSource interface, so consumers see only that interface,
   * whatever class sits behind it.
   */
  private Provider<IFilterDataSource> getFilterRepositoryProvider;

  private Provider<MrtDataSource> getMrtRepositoryProvider;

  private Provider<AgentDataSource> getAgentsRepositoryProvider;

  /**
   * Google Analytics and Segment tracking use two separate providers. A consumer that reports to
   * both backends needs both injected, and removing one leaves the other untouched.
   */
  private Provider<GAEventTracker> getGAEventTrackerProvider;

  private Provider<SegmentEventTracker> getSegmentEventTrackerProvider;

  /**
   * Typed as the platform android.app.Application rather than a subclass, so anything obtained
   * through this provider exposes only the platform Application API.
   */
  private Provider<Application> getApplicationProvider;

  /**
   * Typed as ViewedListingCache, the same persistence package as ListingFeedbackDatabase, but it
   * is held as a separate provider, so the two can be supplied and replaced independently.
   */
  private Provider<ViewedListingCache> getViewedListingCacheProvider;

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
   * Self reference handed to the nested factories. They are static classes with no implicit link
   * to an outer instance, so the parent has to be passed in explicitly. Every factory and every
   * subcomponent built from this object receives this same reference.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Kept so googleSignInClient can read the Application on demand. Reading it at the time of the
   * call, rather than in initialize, means a null is only detected when the client is actually
   * requested.
   */
  private final CoreComponent coreComponent;

  /**
   * Passed on every googleSignInClient call, so the module instance must stay the same for the
   * whole life of this component.
   */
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

  // Builds the class-to-injector-factory map that dagger.android dispatches on when an activity
  // or fragment asks to be injected. A new map is built on every call from the current field
  // values, so the fields must already be assigned before this runs.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 94 passed to newMapBuilder is the expected size and equals the number of put calls:
    // 52 activities and 42 fragments. It only sizes the map up front. A mismatch costs a
    // resize, not an entry.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(94).put(AgentCategoryActivity.class, (Provider) agentCategoryActivitySubcomponentFactoryProvider).put(AppIndexActivity.class, (Provider) appIndexActivitySubcomponentFactoryProvider).put(SgAppIndexActivity.class, (Provider) sgAppIndexActivitySubcomponentFactoryProvider).put(MyAppIndexActivity.class, (Provider) myAppIndexActivitySubcomponentFactoryProvider).put(IdAppIndexActivity.class, (Provider) idAppIndexActivitySubcomponentFactoryProvider).put(ThAppIndexActivity.class, (Provider) thAppIndexActivitySubcomponentFactoryProvider).put(AppIndexingActivity.class, (Provider) appIndexingActivitySubcomponentFactoryProvider).put(ArticleListActivity.class, (Provider) articleListActivitySubcomponentFactoryProvider).put(ArticlesPagerActivity.class, (Provider) articlesPagerActivitySubcomponentFactoryProvider).put(AutoSuggestActivity.class, (Provider) autoSuggestActivitySubcomponentFactoryProvider).put(BaseDetailsActivity.class, (Provider) baseDetailsActivitySubcomponentFactoryProvider).put(CommercialSearchActivity.class, (Provider) commercialSearchActivitySubcomponentFactoryProvider).put(CondoDetailsActivity.class, (Provider) condoDetailsActivitySubcomponentFactoryProvider).put(ListingDetailsActivity.class, (Provider) listingDetailsActivitySubcomponentFactoryProvider).put(ListingsActivity.class, (Provider) listingsActivitySubcomponentFactoryProvider).put(MapSearchActivity.class, (Provider) mapSearchActivitySubcomponentFactoryProvider).put(MediaPlayerActivity.class, (Provider) mediaPlayerActivitySubcomponentFactoryProvider).put(MortgageActivity.class, (Provider) mortgageActivitySubcomponentFactoryProvider).put(NearbyMapActivity.class, (Provider) nearbyMapActivitySubcomponentFactoryProvider).put(NewAgentListActivity.class, (Provider) newAgentListActivitySubcomponentFactoryProvider).put(NewDashboardActivity.class, (Provider) newDashboardActivitySubcomponentFactoryProvider).put(NewProjectDetailsActivity.class, (Provider) newProjectDetailsActivitySubcomponentFactoryProvider).put(NewProjectsFilterActivity.class, (Provider) newProjectsFilterActivitySubcomponentFactoryProvider).put(NewProjectsListActivity.class, (Provider) newProjectsListActivitySubcomponentFactoryProvider).put(SearchResultsActivity.class, (Provider) searchResultsActivitySubcomponentFactoryProvider).put(CommercialSearchResultsActivity.class, (Provider) commercialSearchResultsActivitySubcomponentFactoryProvider).put(NewsActivity.class, (Provider) newsActivitySubcomponentFactoryProvider).put(OverseasDetailsActivity.class, (Provider) overseasDetailsActivitySubcomponentFactoryProvider).put(OverseasFilterActivity.class, (Provider) overseasFilterActivitySubcomponentFactoryProvider).put(OverseasPropertyListActivity.class, (Provider) overseasPropertyListActivitySubcomponentFactoryProvider).put(PopUpActivity.class, (Provider) popUpActivitySubcomponentFactoryProvider).put(ProjectFilterActivity.class, (Provider) projectFilterActivitySubcomponentFactoryProvider).put(PropertyPoiMapActivity.class, (Provider) propertyPoiMapActivitySubcomponentFactoryProvider).put(PropertyReviewActivity.class, (Provider) propertyReviewActivitySubcomponentFactoryProvider).put(PropertySearchActivity.class, (Provider) propertySearchActivitySubcomponentFactoryProvider).put(SavedPropertiesActivity.class, (Provider) savedPropertiesActivitySubcomponentFactoryProvider).put(SavedSearchesActivity.class, (Provider) savedSearchesActivitySubcomponentFactoryProvider).put(ShowcaseImagePagerActivity.class, (Provider) showcaseImagePagerActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(TransactionActivity.class, (Provider) transactionActivitySubcomponentFactoryProvider).put(GalleryActivity.class, (Provider) galleryActivitySubcomponentFactoryProvider).put(InfoActivity.class, (Provider) infoActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(SubscriptionsActivity.class, (Provider) subscriptionsActivitySubcomponentFactoryProvider).put(WebPageActivity.class, (Provider) webPageActivitySubcomponentFactoryProvider).put(AgentDetailsActivity.class, (Provider) agentDetailsActivitySubcomponentFactoryProvider).put(FinanceActivity.class, (Provider) financeActivitySubcomponentFactoryProvider).put(AskGuruActivity.class, (Provider) askGuruActivitySubcomponentFactoryProvider).put(HiddenPropertyActivity.class, (Provider) hiddenPropertyActivitySubcomponentFactoryProvider).put(FullScreenStoryActivity.class, (Provider) fullScreenStoryActivitySubcomponentFactoryProvider).put(RecommendationsActivity.class, (Provider) recommendationsActivitySubcomponentFactoryProvider).put(ContentCardActivity.class, (Provider) contentCardActivitySubcomponentFactoryProvider).put(DrawerFragment.class, (Provider) drawerFragmentSubcomponentFactoryProvider).put(SearchResultsListFragment.class, (Provider) searchResultsListFragmentSubcomponentFactoryProvider).put(SearchResultMapFragment.class, (Provider) searchResultMapFragmentSubcomponentFactoryProvider).put(ListingDetailsFragment.class, (Provider) listingDetailsFragmentSubcomponentFactoryProvider).put(ContactAgentDialogFragment.class, (Provider) contactAgentDialogFragmentSubcomponentFactoryProvider).put(NewProjectDetailsFragment.class, (Provider) newProjectDetailsFragmentSubcomponentFactoryProvider).put(NewAgentListFragment.class, (Provider) newAgentListFragmentSubcomponentFactoryProvider).put(SavedSearchesFragment.class, (Provider) savedSearchesFragmentSubcomponentFactoryProvider).put(AuthenticateFragment.class, (Provider) authenticateFragmentSubcomponentFactoryProvider).put(CountrySwitcherDialogFragment.class, (Provider) countrySwitcherDialogFragmentSubcomponentFactoryProvider).put(LanguageSelectionDialogFragment.class, (Provider) languageSelectionDialogFragmentSubcomponentFactoryProvider).put(SavedPropertiesFragment.class, (Provider) savedPropertiesFragmentSubcomponentFactoryProvider).put(UnifiedSearchFragment.class, (Provider) unifiedSearchFragmentSubcomponentFactoryProvider).put(GalleryImageFragment.class, (Provider) galleryImageFragmentSubcomponentFactoryProvider).put(WebPageFragment.class, (Provider) webPageFragmentSubcomponentFactoryProvider).put(InfoFragment.class, (Provider) infoFragmentSubcomponentFactoryProvider).put(MrtSearchFragment.class, (Provider) mrtSearchFragmentSubcomponentFactoryProvider).put(MrtStationListFragment.class, (Provider) mrtStationListFragmentSubcomponentFactoryProvider).put(AgentDetailsFragment.class, (Provider) agentDetailsFragmentSubcomponentFactoryProvider).put(CommuteWidgetFragment.class, (Provider) commuteWidgetFragmentSubcomponentFactoryProvider).put(CommuteMapWidgetFragment.class, (Provider) commuteMapWidgetFragmentSubcomponentFactoryProvider).put(CommuteAddFragment.class, (Provider) commuteAddFragmentSubcomponentFactoryProvider).put(LocationSearchFragment.class, (Provider) locationSearchFragmentSubcomponentFactoryProvider).put(CommuteManageFragment.class, (Provider) commuteManageFragmentSubcomponentFactoryProvider).put(CommuteNearbyFragment.class, (Provider) commuteNearbyFragmentSubcomponentFactoryProvider).put(LocationMapFragment.class, (Provider) locationMapFragmentSubcomponentFactoryProvider).put(NearbyMapFragment.class, (Provider) nearbyMapFragmentSubcomponentFactoryProvider).put(MoreFilterTabFragment.class, (Provider) moreFilterTabFragmentSubcomponentFactoryProvider).put(MastheadFragment.class, (Provider) mastheadFragmentSubcomponentFactoryProvider).put(RecentlyViewedFragment.class, (Provider) recentlyViewedFragmentSubcomponentFactoryProvider).put(TransactionFragment.class, (Provider) transactionFragmentSubcomponentFactoryProvider).put(HideListingReasonBottomSheetFragment.class, (Provider) hideListingReasonBottomSheetFragmentSubcomponentFactoryProvider).put(RateListingReasonBottomSheetFragment.class, (Provider) rateListingReasonBottomSheetFragmentSubcomponentFactoryProvider).put(HiddenPropertyListFragment.class, (Provider) hiddenPropertyListFragmentSubcomponentFactoryProvider).put(BaseDeveloperProjectDetailsFragment.class, (Provider) baseDeveloperProjectDetailsFragmentSubcomponentFactoryProvider).put(OverseasDetailsFragment.class, (Provider) overseasDetailsFragmentSubcomponentFactoryProvider).put(StoryFragment.class, (Provider) storyFragmentSubcomponentFactoryProvider).put(FullScreenStoryFragment.class, (Provider) fullScreenStoryFragmentSubcomponentFactoryProvider).put(LocationSearchV2Fragment.class, (Provider) locationSearchV2FragmentSubcomponentFactoryProvider).put(LocationOptionsFragment.class, (Provider) locationOptionsFragmentSubcomponentFactoryProvider).put(MalaysiaStateListFragment.class, (Provider) malaysiaStateListFragmentSubcomponentFactoryProvider).put(MalaysiaDistrictListFragment.class, (Provider) malaysiaDistrictListFragmentSubcomponentFactoryProvider).build();
  }

  /**
   * Builds a new dispatcher on every call. The injector it returns resolves an instance by its
   * exact runtime class in the first map. A class with no entry makes inject fail with
   * IllegalArgumentException rather than being skipped.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second argument is empty, so no string-keyed bindings exist. Lookups rely only on
    // the class-keyed map.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Not cached: each call asks the module for a new client. A caller that needs one shared
   * client must hold on to the result itself.
   */
  private GoogleSignInClient googleSignInClient() {
    // Throws NullPointerException right here if the core component returns a null Application.
    // This stops a null from reaching the module and failing later, far from its cause.
    return ApplicationModule_ProvideGoogleSignInClientFactory.provideGoogleSignInClient(applicationModule, Preconditions.checkNotNullFromComponent(coreComponent.getApplication()));
  }

  /**
   * Wires every provider field, and must run before any injection or getter is used. The
   * anonymous factory providers refer to the component only when get() runs, so their order
   * among themselves does not matter. The analytics and remote-config lines at the end do depend
   * on order (see below).
   */
  private void initialize(final ApplicationModule applicationModuleParam, final CoreComponent coreComponentParam, final AnalyticsComponent analyticsComponentParam) {
    // Each anonymous Provider defers creating the factory until an injector looks up this
    // activity class. Adding a contributed activity means adding both a field and a matching
    // block here. Without that, the dispatcher has no entry for the class and injection
    // throws.
    agentCategoryActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory get() {
        // The factory receives the root component, so the subcomponent it builds can reach
        // every app-wide binding declared here.
        return new AgentCategoryActivitySubcomponentFactory(appComponent);
      }
    };
    // This is one of several app-index activity bindings: App, Sg, My, Id and Th. Each is a
    // separate activity class with its own key, so removing one does not cover the others.
    appIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory get() {
        return new AppIndexActivitySubcomponentFactory(appComponent);
      }
    };
    // Kept apart from the plain AppIndex binding. The dispatcher matches exact classes, not
    // supertypes, so a subclass needs its own entry.
    sgAppIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent.Factory get() {
        return new SgAppIndexActivitySubcomponentFactory(appComponent);
      }
    };
    myAppIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent.Factory get() {
        return new MyAppIndexActivitySubcomponentFactory(appComponent);
      }
    };
    idAppIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent.Factory get() {
        return new IdAppIndexActivitySubcomponentFactory(appComponent);
      }
    };
    thAppIndexActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent.Factory get() {
        return new ThAppIndexActivitySubcomponentFactory(appComponent);
      }
    };
    // AppIndexing is a separate activity from AppIndex and is bound under its own key. Mixing
    // the two names up would leave one of them uninjectable.
    appIndexingActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory get() {
        return new AppIndexingActivitySubcomponentFactory(appComponent);
      }
    };
    articleListActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory get() {
        return new ArticleListActivitySubcomponentFactory(appComponent);
      }
    };
    articlesPagerActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory get() {
        return new ArticlesPagerActivitySubcomponentFactory(appComponent);
      }
    };
    autoSuggestActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory get() {
        return new AutoSuggestActivitySubcomponentFactory(appComponent);
      }
    };
    baseDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory get() {
        return new BaseDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    commercialSearchActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory get() {
        return new CommercialSearchActivitySubcomponentFactory(appComponent);
      }
    };
    condoDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory get() {
        return new CondoDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    // The activity and the fragment for listing details are bound separately (see the fragment
    // block below). Each needs its own subcomponent even though the names overlap.
    listingDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent.Factory get() {
        return new ListingDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    listingsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent.Factory get() {
        return new ListingsActivitySubcomponentFactory(appComponent);
      }
    };
    mapSearchActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent.Factory get() {
        return new MapSearchActivitySubcomponentFactory(appComponent);
      }
    };
    mediaPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory get() {
        return new MediaPlayerActivitySubcomponentFactory(appComponent);
      }
    };
    mortgageActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent.Factory get() {
        return new MortgageActivitySubcomponentFactory(appComponent);
      }
    };
    nearbyMapActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent.Factory get() {
        return new NearbyMapActivitySubcomponentFactory(appComponent);
      }
    };
    newAgentListActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent.Factory get() {
        return new NewAgentListActivitySubcomponentFactory(appComponent);
      }
    };
    newDashboardActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent.Factory get() {
        return new NewDashboardActivitySubcomponentFactory(appComponent);
      }
    };
    newProjectDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent.Factory get() {
        return new NewProjectDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    newProjectsFilterActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent.Factory get() {
        return new NewProjectsFilterActivitySubcomponentFactory(appComponent);
      }
    };
    newProjectsListActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent.Factory get() {
        return new NewProjectsListActivitySubcomponentFactory(appComponent);
      }
    };
    searchResultsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent.Factory get() {
        return new SearchResultsActivitySubcomponentFactory(appComponent);
      }
    };
    commercialSearchResultsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory get() {
        return new CommercialSearchResultsActivitySubcomponentFactory(appComponent);
      }
    };
    newsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory get() {
        return new NewsActivitySubcomponentFactory(appComponent);
      }
    };
    overseasDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent.Factory get() {
        return new OverseasDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    overseasFilterActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent.Factory get() {
        return new OverseasFilterActivitySubcomponentFactory(appComponent);
      }
    };
    overseasPropertyListActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent.Factory get() {
        return new OverseasPropertyListActivitySubcomponentFactory(appComponent);
      }
    };
    popUpActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent.Factory get() {
        return new PopUpActivitySubcomponentFactory(appComponent);
      }
    };
    projectFilterActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent.Factory get() {
        return new ProjectFilterActivitySubcomponentFactory(appComponent);
      }
    };
    propertyPoiMapActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent.Factory get() {
        return new PropertyPoiMapActivitySubcomponentFactory(appComponent);
      }
    };
    propertyReviewActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent.Factory get() {
        return new PropertyReviewActivitySubcomponentFactory(appComponent);
      }
    };
    propertySearchActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent.Factory get() {
        return new PropertySearchActivitySubcomponentFactory(appComponent);
      }
    };
    savedPropertiesActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent.Factory get() {
        return new SavedPropertiesActivitySubcomponentFactory(appComponent);
      }
    };
    savedSearchesActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent.Factory get() {
        return new SavedSearchesActivitySubcomponentFactory(appComponent);
      }
    };
    showcaseImagePagerActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent.Factory get() {
        return new ShowcaseImagePagerActivitySubcomponentFactory(appComponent);
      }
    };
    splashActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory(appComponent);
      }
    };
    transactionActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent.Factory get() {
        return new TransactionActivitySubcomponentFactory(appComponent);
      }
    };
    // The subcomponent type is GalleryActivity, while the contributor is named
    // ProjectListingGallery. The field follows the subcomponent name.
    galleryActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent.Factory get() {
        return new GalleryActivitySubcomponentFactory(appComponent);
      }
    };
    infoActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent.Factory get() {
        return new InfoActivitySubcomponentFactory(appComponent);
      }
    };
    profileActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory get() {
        return new ProfileActivitySubcomponentFactory(appComponent);
      }
    };
    subscriptionsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory get() {
        return new SubscriptionsActivitySubcomponentFactory(appComponent);
      }
    };
    webPageActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent.Factory get() {
        return new WebPageActivitySubcomponentFactory(appComponent);
      }
    };
    // AgentDetails has both an activity binding here and a fragment binding further down. Each
    // is keyed by its own class.
    agentDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory get() {
        return new AgentDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    financeActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory get() {
        return new FinanceActivitySubcomponentFactory(appComponent);
      }
    };
    askGuruActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory get() {
        return new AskGuruActivitySubcomponentFactory(appComponent);
      }
    };
    hiddenPropertyActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent.Factory get() {
        return new HiddenPropertyActivitySubcomponentFactory(appComponent);
      }
    };
    // The contributor is named ListingStory, but the subcomponent type is
    // FullScreenStoryActivity. The matching fragment binding below follows the same naming.
    fullScreenStoryActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent.Factory get() {
        return new FullScreenStoryActivitySubcomponentFactory(appComponent);
      }
    };
    recommendationsActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent.Factory get() {
        return new RecommendationsActivitySubcomponentFactory(appComponent);
      }
    };
    contentCardActivitySubcomponentFactoryProvider = new Provider<ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory>() {
      @Override
      public ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory get() {
        return new ContentCardActivitySubcomponentFactory(appComponent);
      }
    };

    // Fragment bindings start here. A fragment is injected through its host's dispatcher, so a
    // fragment missing from this list fails when it is injected, not when the activity is.
    drawerFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory get() {
        return new DrawerFragmentSubcomponentFactory(appComponent);
      }
    };
    searchResultsListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent.Factory get() {
        return new SearchResultsListFragmentSubcomponentFactory(appComponent);
      }
    };
    searchResultMapFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent.Factory get() {
        return new SearchResultMapFragmentSubcomponentFactory(appComponent);
      }
    };
    // The contributor is NewListingDetailsFragment, but the subcomponent and field are
    // ListingDetailsFragment.
    listingDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent.Factory get() {
        return new ListingDetailsFragmentSubcomponentFactory(appComponent);
      }
    };
    contactAgentDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory get() {
        return new ContactAgentDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    newProjectDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent.Factory get() {
        return new NewProjectDetailsFragmentSubcomponentFactory(appComponent);
      }
    };
    newAgentListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent.Factory get() {
        return new NewAgentListFragmentSubcomponentFactory(appComponent);
      }
    };
    savedSearchesFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.Factory get() {
        return new SavedSearchesFragmentSubcomponentFactory(appComponent);
      }
    };
    authenticateFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory get() {
        return new AuthenticateFragmentSubcomponentFactory(appComponent);
      }
    };
    countrySwitcherDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory get() {
        return new CountrySwitcherDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    languageSelectionDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent.Factory get() {
        return new LanguageSelectionDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    savedPropertiesFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent.Factory get() {
        return new SavedPropertiesFragmentSubcomponentFactory(appComponent);
      }
    };
    unifiedSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent.Factory get() {
        return new UnifiedSearchFragmentSubcomponentFactory(appComponent);
      }
    };
    galleryImageFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory get() {
        return new GalleryImageFragmentSubcomponentFactory(appComponent);
      }
    };
    webPageFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory get() {
        return new WebPageFragmentSubcomponentFactory(appComponent);
      }
    };
    infoFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory get() {
        return new InfoFragmentSubcomponentFactory(appComponent);
      }
    };
    mrtSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent.Factory get() {
        return new MrtSearchFragmentSubcomponentFactory(appComponent);
      }
    };
    mrtStationListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent.Factory get() {
        return new MrtStationListFragmentSubcomponentFactory(appComponent);
      }
    };
    agentDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory get() {
        return new AgentDetailsFragmentSubcomponentFactory(appComponent);
      }
    };
    commuteWidgetFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory get() {
        return new CommuteWidgetFragmentSubcomponentFactory(appComponent);
      }
    };
    commuteMapWidgetFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory get() {
        return new CommuteMapWidgetFragmentSubcomponentFactory(appComponent);
      }
    };
    // The contributor is CommuteDialogFragment, while the subcomponent and field are
    // CommuteAddFragment.
    commuteAddFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory get() {
        return new CommuteAddFragmentSubcomponentFactory(appComponent);
      }
    };
    locationSearchFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent.Factory get() {
        return new LocationSearchFragmentSubcomponentFactory(appComponent);
      }
    };
    commuteManageFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory get() {
        return new CommuteManageFragmentSubcomponentFactory(appComponent);
      }
    };
    commuteNearbyFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory get() {
        return new CommuteNearbyFragmentSubcomponentFactory(appComponent);
      }
    };
    locationMapFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent.Factory get() {
        return new LocationMapFragmentSubcomponentFactory(appComponent);
      }
    };
    nearbyMapFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent.Factory get() {
        return new NearbyMapFragmentSubcomponentFactory(appComponent);
      }
    };
    // The contributor is FilterPageFragment, while the subcomponent and field are
    // MoreFilterTabFragment.
    moreFilterTabFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent.Factory get() {
        return new MoreFilterTabFragmentSubcomponentFactory(appComponent);
      }
    };
    mastheadFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent.Factory get() {
        return new MastheadFragmentSubcomponentFactory(appComponent);
      }
    };
    // The contributor is LastViewedFragment, while the subcomponent and field are
    // RecentlyViewedFragment.
    recentlyViewedFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent.Factory get() {
        return new RecentlyViewedFragmentSubcomponentFactory(appComponent);
      }
    };
    transactionFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent.Factory get() {
        return new TransactionFragmentSubcomponentFactory(appComponent);
      }
    };
    hideListingReasonBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent.Factory get() {
        return new HideListingReasonBottomSheetFragmentSubcomponentFactory(appComponent);
      }
    };
    rateListingReasonBottomSheetFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent.Factory get() {
        return new RateListingReasonBottomSheetFragmentSubcomponentFactory(appComponent);
      }
    };
    hiddenPropertyListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent.Factory get() {
        return new HiddenPropertyListFragmentSubcomponentFactory(appComponent);
      }
    };
    baseDeveloperProjectDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory get() {
        return new BaseDeveloperProjectDetailsFragmentSubcomponentFactory(appComponent);
      }
    };
    overseasDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent.Factory get() {
        return new OverseasDetailsFragmentSubcomponentFactory(appComponent);
      }
    };
    // StoryFragment and FullScreenStoryFragment (next) are distinct bindings. Injecting one
    // does not cover the other.
    storyFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent.Factory get() {
        return new StoryFragmentSubcomponentFactory(appComponent);
      }
    };
    fullScreenStoryFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent.Factory get() {
        return new FullScreenStoryFragmentSubcomponentFactory(appComponent);
      }
    };
    // LocationSearchV2 sits beside the original LocationSearch binding. Both stay registered,
    // so either fragment class can be injected.
    locationSearchV2FragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent.Factory get() {
        return new LocationSearchV2FragmentSubcomponentFactory(appComponent);
      }
    };
    locationOptionsFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent.Factory get() {
        return new LocationOptionsFragmentSubcomponentFactory(appComponent);
      }
    };
    malaysiaStateListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent.Factory get() {
        return new MalaysiaStateListFragmentSubcomponentFactory(appComponent);
      }
    };
    malaysiaDistrictListFragmentSubcomponentFactoryProvider = new Provider<FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent.Factory get() {
        return new MalaysiaDistrictListFragmentSubcomponentFactory(appComponent);
      }
    };

    // Adapts the analytics component's tracker getter into a Provider. The two tracker
    // providers must be assigned before the next line, because the analytics factory captures
    // these field values when it is created. If they were set afterwards, it would capture
    // null.
    this.getSegmentEventTrackerProvider = new com_obrolio_android_analytics_di_components_AnalyticsComponent_getSegmentEventTracker(analyticsComponentParam);
    this.getGAEventTrackerProvider = new com_obrolio_android_analytics_di_components_AnalyticsComponent_getGAEventTracker(analyticsComponentParam);
    // DoubleCheck makes the analytics object lazy and single per component. It is built on the
    // first get() and then shared, even across threads, and every later get() returns that
    // same instance.
    this.provideAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsFactory.create(applicationModuleParam, getSegmentEventTrackerProvider, getGAEventTrackerProvider));
    // The Application provider is assigned inside the argument list, so it exists before the
    // remote-config factory is created. Moving that assignment below this line would hand the
    // factory a null provider. DoubleCheck gives remote config the same create-once,
    // shared-instance behaviour as analytics.
    this.provideRemoteConfigUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideRemoteConfigUtilFactory.create(applicationModuleParam, this.getApplicationProvider = new com_obrolio_android_core_di_components_CoreComponent_getApplication(coreComponentParam)));
    // Assigned last because nothing above depends on it. Any new binding that takes the
    // deeplink provider must be created after this line, or it will capture null.
    this.getDeeplinkRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getDeeplinkRepository(coreComponentParam);
  }

  // Called during component setup. Within this method, a provider has to be assigned before any
  // factory that takes it is created, because factories keep the reference they are given rather
  // than reading the field later.
  private void initialize2(final ApplicationModule applicationModuleParam,
      final CoreComponent coreComponentParam, final AnalyticsComponent analyticsComponentParam) {
    // Each of these providers holds coreComponentParam and calls it again on every get(), so
    // whether a repository is shared is decided by CoreComponent, not here. Only the location
    // client below is cached by this component.
    this.getCoroutineContextsProvider = new com_obrolio_android_core_di_components_CoreComponent_getCoroutineContexts(coreComponentParam);
    this.getListingsRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getListingsRepository(coreComponentParam);
    this.getShortListRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getShortListRepository(coreComponentParam);
    this.getViewedListingCacheProvider = new com_obrolio_android_core_di_components_CoreComponent_getViewedListingCache(coreComponentParam);
    this.getFeedbackReviewDatabaseProvider = new com_obrolio_android_core_di_components_CoreComponent_getFeedbackReviewDatabase(coreComponentParam);
    this.getFilterRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getFilterRepository(coreComponentParam);
    this.getPropertyTransactionRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getPropertyTransactionRepository(coreComponentParam);
    this.getStoryRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getStoryRepository(coreComponentParam);
    this.getAlertRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getAlertRepository(coreComponentParam);
    this.getAgentsRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getAgentsRepository(coreComponentParam);
    this.getAuthorisationRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getAuthorisationRepository(coreComponentParam);
    this.getRegisterRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getRegisterRepository(coreComponentParam);
    this.getResetPasswordRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getResetPasswordRepository(coreComponentParam);
    this.getMrtRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getMrtRepository(coreComponentParam);
    this.getCommuteRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getCommuteRepository(coreComponentParam);
    // DoubleCheck wraps the factory so the first get() builds the FusedLocationProviderClient and
    // every later get() on this component returns that same instance. The factory keeps
    // getApplicationProvider exactly as it is at this call, so that field must already be set
    // before initialize2 runs.
    this.provideLocationClientProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationClientFactory.create(applicationModuleParam, getApplicationProvider));
    this.getReferenceDataRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getReferenceDataRepository(coreComponentParam);
    this.getMalaysiaGeoRepositoryProvider = new com_obrolio_android_core_di_components_CoreComponent_getMalaysiaGeoRepository(coreComponentParam);
  }

  @Override
  public void inject(ObroLioApplication application) {
    injectObroLioApplication(application);
  }

  @Override
  public SessionHandler getSessionHandler() {
    // Each call asks coreComponent again and applies the same null check. Nothing is cached in
    // this component.
    return Preconditions.checkNotNullFromComponent(coreComponent.getSessionHandler());
  }

  // Fills the application's fields one at a time in this order and returns the same instance it
  // was given.
  private ObroLioApplication injectObroLioApplication(ObroLioApplication instance) {
    ObroLioApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    // checkNotNullFromComponent throws a NullPointerException if CoreComponent hands back null. A
    // missing core binding therefore stops application injection here instead of leaving a null
    // field.
    ObroLioApplication_MembersInjector.injectLoopaAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoopaAnalytics()));
    ObroLioApplication_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(coreComponent.getSessionHandler()));
    ObroLioApplication_MembersInjector.injectAccountHandler(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAccountHandler()));
    // This reads provideAnalyticsProvider at injection time, so that provider has to be assigned
    // before inject(ObroLioApplication) is called.
    ObroLioApplication_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Collects the three required inputs. Setters may be called in any order, and calling one twice
   * keeps only the last value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private CoreComponent coreComponent;

    private AnalyticsComponent analyticsComponent;

    /**
     * Private, so only the enclosing class can create a builder.
     */
    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument throws NullPointerException here, at the caller, instead of surfacing
      // later in build(). The other two setters follow the same rule.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder analyticsComponent(AnalyticsComponent analyticsComponent) {
      this.analyticsComponent = Preconditions.checkNotNull(analyticsComponent);
      return this;
    }

    /**
     * Checks run in this order, so when several inputs are missing the exception names
     * ApplicationModule first. Each call makes a separate component from the current values, and
     * the builder is not cleared, so a second call gives a second component with the same inputs.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming ApplicationModule if its setter was never called; the
      // next two lines do the same for the other inputs.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticsComponent, AnalyticsComponent.class);
      return new DaggerAppComponent(applicationModule, coreComponent, analyticsComponent);
    }
  }

  /**
   * One factory per contributed fragment type. Apart from the parent component it holds no
   * state, so a single factory can serve any number of fragments of that type.
   */
  private static final class MalaysiaDistrictListFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private MalaysiaDistrictListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns a new subcomponent on each call, bound to exactly this fragment. Two fragments
     * of the same type never share one. The subcomponent holds the fragment, so keeping the
     * subcomponent also keeps the fragment alive.
     */
    @Override
    public FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent create(MalaysiaDistrictListFragment instance) {
      // Rejects a null fragment with a NullPointerException before anything is built. The
      // subcomponent cannot exist without the fragment it is created for.
      Preconditions.checkNotNull(instance);
      return new MalaysiaDistrictListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The state list and the district list each have their own factory. Injecting one screen never
   * builds the other's subcomponent.
   */
  private static final class MalaysiaStateListFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private MalaysiaStateListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent create(MalaysiaStateListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MalaysiaStateListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class LocationOptionsFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private LocationOptionsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent create(LocationOptionsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LocationOptionsFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class LocationSearchV2FragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private LocationSearchV2FragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent create(LocationSearchV2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new LocationSearchV2FragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The module member is named ContributeListingStoryFragment, but the bound type is
   * FullScreenStoryFragment. Trace this binding by the fragment type, not by the member name.
   */
  private static final class FullScreenStoryFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private FullScreenStoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent create(FullScreenStoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FullScreenStoryFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * StoryFragment has a factory separate from FullScreenStoryFragment, so the two story
   * fragments are injected through different subcomponents and share nothing beyond the parent.
   */
  private static final class StoryFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private StoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent create(StoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new StoryFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Overseas details and the developer project details below are injected through distinct
   * subcomponents. Each one is keyed to the exact fragment type named in its create method.
   */
  private static final class OverseasDetailsFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private OverseasDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent create(OverseasDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OverseasDetailsFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class BaseDeveloperProjectDetailsFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private BaseDeveloperProjectDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent create(BaseDeveloperProjectDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BaseDeveloperProjectDetailsFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class HiddenPropertyListFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private HiddenPropertyListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent create(HiddenPropertyListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HiddenPropertyListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The rate-listing and hide-listing bottom sheets follow the same rule as full-screen
   * fragments. Each shown sheet gets its own subcomponent tied to that sheet instance.
   */
  private static final class RateListingReasonBottomSheetFragmentSubcomponentFactory implements FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private RateListingReasonBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent create(RateListingReasonBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RateListingReasonBottomSheetFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class HideListingReasonBottomSheetFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private HideListingReasonBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent create(HideListingReasonBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new HideListingReasonBottomSheetFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * TransactionFragment is injected like the others. Its property transaction data still comes
   * through the CoreComponent adapter above, not from this factory.
   */
  private static final class TransactionFragmentSubcomponentFactory implements FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private TransactionFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent create(TransactionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new TransactionFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The member name ContributeLastViewedFragment differs from the bound type,
   * RecentlyViewedFragment. Look up the fragment type when following this binding.
   */
  private static final class RecentlyViewedFragmentSubcomponentFactory implements FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private RecentlyViewedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent create(RecentlyViewedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RecentlyViewedFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  private static final class MastheadFragmentSubcomponentFactory implements FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private MastheadFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent create(MastheadFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MastheadFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * ContributeFilterPageFragment binds MoreFilterTabFragment. The member name and the fragment
   * type differ here too.
   */
  private static final class MoreFilterTabFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private MoreFilterTabFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent create(MoreFilterTabFragment instance) {
      Preconditions.checkNotNull(instance);
      return new MoreFilterTabFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The nearby map fragment has its own factory, separate from the location map factory below.
   * The two map screens never share a subcomponent.
   */
  private static final class NearbyMapFragmentSubcomponentFactory
          implements FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;
    private NearbyMapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent create(NearbyMapFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NearbyMapFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Builds the subcomponent for a LocationMapFragment. Every factory in this class has the same
   * shape: it holds the component, rejects a null fragment, and returns a new subcomponent bound
   * to that fragment.
   */
  private static final class LocationMapFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Private, so factories can only be created inside this component, and each is tied to exactly
     * one component instance for its whole life.
     */
    private LocationMapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent create(
        LocationMapFragment fragment) {
      // A null fragment throws a NullPointerException here, before any subcomponent exists, rather
      // than failing later during injection.
      Preconditions.checkNotNull(fragment);
      // A new subcomponent is returned on every call and nothing is cached. Two fragment instances
      // never share one, and calling create twice with the same fragment also gives two separate
      // objects.
      return new LocationMapFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Same pattern for CommuteNearbyFragment. The returned subcomponent belongs only to the fragment
   * passed in.
   */
  private static final class CommuteNearbyFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteNearbyFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent create(
        CommuteNearbyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteNearbyFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class CommuteManageFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteManageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent create(
        CommuteManageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteManageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class LocationSearchFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LocationSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent create(
        LocationSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LocationSearchFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The factory type for CommuteAddFragment is declared under the CommuteDialog contributor, not
   * one named after CommuteAdd. Look under that name when tracing where it is bound.
   */
  private static final class CommuteAddFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteAddFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent create(
        CommuteAddFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteAddFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class CommuteMapWidgetFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteMapWidgetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent create(
        CommuteMapWidgetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteMapWidgetFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class CommuteWidgetFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteWidgetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent create(
        CommuteWidgetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteWidgetFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * This is the only factory here that supplies a module instance alongside the fragment. The
   * others pass just the component and the fragment.
   */
  private static final class AgentDetailsFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AgentDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent create(
        AgentDetailsFragment fragment) {
      // Checked before the module is constructed, so a null fragment never causes an
      // AgentDetailsFragmentModule to be created.
      Preconditions.checkNotNull(fragment);
      // A fresh AgentDetailsFragmentModule on each call keeps any state the module holds scoped to
      // one fragment's subcomponent. That state is not shared across agent detail screens.
      return new AgentDetailsFragmentSubcomponentImpl(appComponent, new AgentDetailsFragmentModule(), fragment);
    }
  }

  private static final class MrtStationListFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MrtStationListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent create(
        MrtStationListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MrtStationListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class MrtSearchFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MrtSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent create(
        MrtSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MrtSearchFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class InfoFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private InfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent create(
        InfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InfoFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class WebPageFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WebPageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent create(
        WebPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebPageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class GalleryImageFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GalleryImageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent create(
        GalleryImageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GalleryImageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class UnifiedSearchFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UnifiedSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent create(
        UnifiedSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UnifiedSearchFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SavedPropertiesFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SavedPropertiesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent create(
        SavedPropertiesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SavedPropertiesFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Dialog fragments go through the same factory shape as ordinary fragments. They have no
   * separate creation path.
   */
  private static final class LanguageSelectionDialogFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LanguageSelectionDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent create(
        LanguageSelectionDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LanguageSelectionDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class CountrySwitcherDialogFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CountrySwitcherDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent create(
        CountrySwitcherDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CountrySwitcherDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class AuthenticateFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AuthenticateFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent create(
        AuthenticateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticateFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SavedSearchesFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SavedSearchesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent create(
        SavedSearchesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SavedSearchesFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class NewAgentListFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewAgentListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent create(
        NewAgentListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewAgentListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class NewProjectDetailsFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewProjectDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent create(
        NewProjectDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewProjectDetailsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ContactAgentDialogFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ContactAgentDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent create(
        ContactAgentDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactAgentDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * ListingDetailsFragment is registered under the NewListingDetails contributor. The two names
   * differ, so search by the contributor name when tracing this binding.
   */
  private static final class ListingDetailsFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent create(
        ListingDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ListingDetailsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SearchResultMapFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchResultMapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent create(
        SearchResultMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultMapFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SearchResultsListFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchResultsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent create(
        SearchResultsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultsListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Same pattern for DrawerFragment. Each drawer fragment instance gets its own subcomponent on
   * every create call.
   */
  private static final class DrawerFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DrawerFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent create(
        DrawerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DrawerFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Factory for ContentCardActivity subcomponents. Its constructor is private, so only
   * DaggerAppComponent can make one. The other factories below follow the same shape and the same
   * rules.
   */
  private static final class ContentCardActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent.Factory {
    /**
     * Set once in the constructor and never reassigned. Each subcomponent built here gets this
     * parent so it can reach the parent's bindings.
     */
    private final DaggerAppComponent appComponent;

    private ContentCardActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Contract shared by every create method in this class. The activity must be non-null, and the
     * result is a new subcomponent that holds the parent and that activity.
     */
    @Override
    public ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent create(
        ContentCardActivity activity) {
      // Throws a NullPointerException when the activity is null. A missing activity then shows up
      // here rather than later, when the subcomponent injects into it. Every create method below
      // makes the same check before building anything.
      Preconditions.checkNotNull(activity);
      // Nothing is cached. Calling create twice for the same activity yields two separate
      // subcomponents.
      return new ContentCardActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class RecommendationsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RecommendationsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent create(
        RecommendationsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecommendationsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * The module interface is named after ListingStory, while the bound activity is
   * FullScreenStoryActivity. Look the module up by the ListingStory name when changing this
   * binding.
   */
  private static final class FullScreenStoryActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FullScreenStoryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent create(
        FullScreenStoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FullScreenStoryActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class HiddenPropertyActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private HiddenPropertyActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent create(
        HiddenPropertyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HiddenPropertyActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class AskGuruActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AskGuruActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent create(
        AskGuruActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AskGuruActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class FinanceActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FinanceActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent create(
        FinanceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FinanceActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class AgentDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AgentDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent create(
        AgentDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AgentDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class WebPageActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WebPageActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent create(
        WebPageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebPageActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SubscriptionsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SubscriptionsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent create(
        SubscriptionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SubscriptionsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class ProfileActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProfileActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent create(
        ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class InfoActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private InfoActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent create(
        InfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InfoActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * GalleryActivity is registered through ContributeProjectListingGalleryActivity, so the module
   * interface carries that name rather than the activity's.
   */
  private static final class GalleryActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GalleryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent create(
        GalleryActivity activity) {
      Preconditions.checkNotNull(activity);
      // This is the only create method here that supplies a module instance to its subcomponent. A
      // fresh GalleryModule is built on every call, so two gallery activities never share one
      // module object. If this module ever needs constructor arguments, they must be supplied at
      // this point.
      return new GalleryActivitySubcomponentImpl(appComponent, new GalleryModule(), activity);
    }
  }

  private static final class TransactionActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TransactionActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent create(
        TransactionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TransactionActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SplashActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class ShowcaseImagePagerActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ShowcaseImagePagerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent create(
        ShowcaseImagePagerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShowcaseImagePagerActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SavedSearchesActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SavedSearchesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent create(
        SavedSearchesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SavedSearchesActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SavedPropertiesActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SavedPropertiesActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent create(
        SavedPropertiesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SavedPropertiesActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class PropertySearchActivitySubcomponentFactory
      implements ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PropertySearchActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent create(
        PropertySearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PropertySearchActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class PropertyReviewActivitySubcomponentFactory
      implements ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PropertyReviewActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent create(
        PropertyReviewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PropertyReviewActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class PropertyPoiMapActivitySubcomponentFactory
      implements ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PropertyPoiMapActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent create(
        PropertyPoiMapActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PropertyPoiMapActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * ProjectFilterActivity is imported from the overseas package, but it has its own module
   * interface and its own factory, separate from OverseasFilterActivity.
   */
  private static final class ProjectFilterActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ProjectFilterActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent create(
        ProjectFilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProjectFilterActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class PopUpActivitySubcomponentFactory
      implements ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PopUpActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent create(
        PopUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PopUpActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class OverseasPropertyListActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OverseasPropertyListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent create(
        OverseasPropertyListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OverseasPropertyListActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class OverseasFilterActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OverseasFilterActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent create(
        OverseasFilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OverseasFilterActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class OverseasDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OverseasDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent create(
        OverseasDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OverseasDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class NewsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent create(
        NewsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * CommercialSearchResultsActivity comes from the searchlistings feature package rather than the
   * ui packages, but it is bound in the same way as the other activities.
   */
  private static final class CommercialSearchResultsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommercialSearchResultsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent create(
        CommercialSearchResultsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CommercialSearchResultsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Static nested class, so it reaches the root only through the explicit field below, not through
   * an implicit outer reference.
   */
  private static final class SearchResultsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent.Factory {
    /**
     * Set once; every subcomponent this factory makes is tied to this same root.
     */
    private final DaggerAppComponent appComponent;

    /**
     * Private, so only the enclosing component can create this factory.
     */
    private SearchResultsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns a new subcomponent on every call. Two activity instances never share one, and
     * calling twice for the same activity also yields two.
     */
    @Override
    public ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent create(
        SearchResultsActivity arg0) {
      // Fails fast with NullPointerException on a null activity, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new SearchResultsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract as the search-results factory: a null NewProjectsListActivity throws, and each
   * call returns a new subcomponent bound to the shared root.
   */
  private static final class NewProjectsListActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewProjectsListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent create(
        NewProjectsListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewProjectsListActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NewProjectsFilterActivity and returns a new subcomponent per
   * call.
   */
  private static final class NewProjectsFilterActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewProjectsFilterActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent create(
        NewProjectsFilterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewProjectsFilterActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NewProjectDetailsActivity and returns a new subcomponent per
   * call.
   */
  private static final class NewProjectDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewProjectDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent create(
        NewProjectDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewProjectDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NewDashboardActivity and returns a new subcomponent per call.
   */
  private static final class NewDashboardActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewDashboardActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent create(
        NewDashboardActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewDashboardActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NewAgentListActivity and returns a new subcomponent per call.
   */
  private static final class NewAgentListActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewAgentListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent create(
        NewAgentListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewAgentListActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null NearbyMapActivity and returns a new subcomponent per call.
   */
  private static final class NearbyMapActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NearbyMapActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent create(
        NearbyMapActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NearbyMapActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null MortgageActivity and returns a new subcomponent per call.
   */
  private static final class MortgageActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MortgageActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent create(
        MortgageActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MortgageActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null MediaPlayerActivity and returns a new subcomponent per call.
   */
  private static final class MediaPlayerActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MediaPlayerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent create(
        MediaPlayerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MediaPlayerActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null MapSearchActivity and returns a new subcomponent per call.
   */
  private static final class MapSearchActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MapSearchActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent create(
        MapSearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MapSearchActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ListingsActivity and returns a new subcomponent per call.
   */
  private static final class ListingsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent create(
        ListingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListingsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ListingDetailsActivity and returns a new subcomponent per call.
   */
  private static final class ListingDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent create(
        ListingDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ListingDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null CondoDetailsActivity and returns a new subcomponent per call.
   */
  private static final class CondoDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CondoDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent create(
        CondoDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CondoDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null CommercialSearchActivity and returns a new subcomponent per
   * call.
   */
  private static final class CommercialSearchActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommercialSearchActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent create(
        CommercialSearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CommercialSearchActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null BaseDetailsActivity and returns a new subcomponent per call. It
   * is a separate factory from the listing and condo detail factories, each typed to its own
   * activity class.
   */
  private static final class BaseDetailsActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BaseDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent create(
        BaseDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BaseDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null AutoSuggestActivity and returns a new subcomponent per call.
   */
  private static final class AutoSuggestActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AutoSuggestActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent create(
        AutoSuggestActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AutoSuggestActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ArticlesPagerActivity and returns a new subcomponent per call.
   */
  private static final class ArticlesPagerActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ArticlesPagerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent create(
        ArticlesPagerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ArticlesPagerActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ArticleListActivity and returns a new subcomponent per call.
   */
  private static final class ArticleListActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ArticleListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent create(
        ArticleListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ArticleListActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null AppIndexingActivity and returns a new subcomponent per call.
   */
  private static final class AppIndexingActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AppIndexingActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent create(
        AppIndexingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppIndexingActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null ThAppIndexActivity and returns a new subcomponent per call.
   */
  private static final class ThAppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ThAppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent create(
        ThAppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ThAppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null IdAppIndexActivity and returns a new subcomponent per call.
   */
  private static final class IdAppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private IdAppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent create(
        IdAppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new IdAppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null MyAppIndexActivity and returns a new subcomponent per call.
   */
  private static final class MyAppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyAppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent create(
        MyAppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyAppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null SgAppIndexActivity and returns a new subcomponent per call.
   */
  private static final class SgAppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SgAppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent create(
        SgAppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SgAppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null AppIndexActivity and returns a new subcomponent per call. It is
   * kept apart from the factories of its Th, Id, My and Sg counterparts.
   */
  private static final class AppIndexActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AppIndexActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent create(
        AppIndexActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppIndexActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  /**
   * Same contract: rejects a null AgentCategoryActivity and returns a new subcomponent per call.
   */
  private static final class AgentCategoryActivitySubcomponentFactory
      implements ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AgentCategoryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent create(
        AgentCategoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AgentCategoryActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  // Subcomponent for LocationOptionsFragment. It exposes the district and HDB estate view models,
  // both backed by the reference data repository from the parent.
  private static final class LocationOptionsFragmentSubcomponentImpl implements FragmentContributorModule_ContributeLocationOptionsFragment.LocationOptionsFragmentSubcomponent {
    private final LocationOptionsFragmentSubcomponentImpl locationOptionsFragmentSubcomponentImpl = this;

    private Provider<GetDistrictsUseCase> getDistrictsUseCaseProvider;

    private Provider<DistrictsLocationViewModel> districtsLocationViewModelProvider;

    private Provider<GetHdbEstatesUseCase> getHdbEstatesUseCaseProvider;

    private Provider<HdbEstatesViewModel> hdbEstatesViewModelProvider;

    private final DaggerAppComponent appComponent;

    private LocationOptionsFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
        LocationOptionsFragment locationOptionsFragmentParam) {
      this.appComponent = appComponentParam;
      initialize(locationOptionsFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw (Provider) cast is needed because a Provider<DistrictsLocationViewModel> is not a
      // Provider<ViewModel> in Java generics. The 2 passed to newMapBuilder matches the two
      // entries put here. The factory can only create the view model classes that are keys in this
      // map.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(DistrictsLocationViewModel.class, (Provider) districtsLocationViewModelProvider).put(HdbEstatesViewModel.class, (Provider) hdbEstatesViewModelProvider).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new map and a new factory are built on every call, so every injected fragment gets its
      // own ConsumerViewModelFactory.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Use case providers are assigned before the view model factories that take them. The
     * factories keep the provider reference at create time, so swapping the order would pass them
     * null. Neither provider is scoped, so every get() builds a new use case and a new view model.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LocationOptionsFragment locationOptionsFragmentParam) {
      this.getDistrictsUseCaseProvider = GetDistrictsUseCase_Factory.create(appComponent.getReferenceDataRepositoryProvider);
      this.districtsLocationViewModelProvider = DistrictsLocationViewModel_Factory.create(getDistrictsUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getHdbEstatesUseCaseProvider = GetHdbEstatesUseCase_Factory.create(appComponent.getReferenceDataRepositoryProvider);
      this.hdbEstatesViewModelProvider = HdbEstatesViewModel_Factory.create(getHdbEstatesUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(LocationOptionsFragment locationOptionsFragment) {
      injectLocationOptionsFragment(locationOptionsFragment);
    }

    private LocationOptionsFragment injectLocationOptionsFragment(LocationOptionsFragment instance) {
      LocationOptionsFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  // Subcomponent for MalaysiaStateListFragment. It registers both Malaysia view models, so this
  // fragment can also get the district list view model from its factory.
  private static final class MalaysiaStateListFragmentSubcomponentImpl implements FragmentContributorModule_ContributeMalaysiaStateListFragment.MalaysiaStateListFragmentSubcomponent {
    private final MalaysiaStateListFragmentSubcomponentImpl malaysiaStateListFragmentSubcomponentImpl = this;

    private Provider<MalaysiaGeoUseCase> malaysiaGeoUseCaseProvider;

    private Provider<MalaysiaStateListViewModel> malaysiaStateListViewModelProvider;

    private Provider<MalaysiaDistrictListViewModel> malaysiaDistrictListViewModelProvider;

    private final DaggerAppComponent appComponent;

    private MalaysiaStateListFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
        MalaysiaStateListFragment malaysiaStateListFragmentParam) {
      this.appComponent = appComponentParam;
      initialize(malaysiaStateListFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(MalaysiaStateListViewModel.class, (Provider) malaysiaStateListViewModelProvider).put(MalaysiaDistrictListViewModel.class, (Provider) malaysiaDistrictListViewModelProvider).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Both view model factories share one MalaysiaGeoUseCase provider. Because that provider is
     * not scoped, each view model still gets its own use case instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MalaysiaStateListFragment malaysiaStateListFragmentParam) {
      this.malaysiaGeoUseCaseProvider = MalaysiaGeoUseCase_Factory.create(appComponent.getMalaysiaGeoRepositoryProvider);
      this.malaysiaStateListViewModelProvider = MalaysiaStateListViewModel_Factory.create(malaysiaGeoUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.malaysiaDistrictListViewModelProvider = MalaysiaDistrictListViewModel_Factory.create(malaysiaGeoUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(MalaysiaStateListFragment malaysiaStateListFragment) {
      injectMalaysiaStateListFragment(malaysiaStateListFragment);
    }

    private MalaysiaStateListFragment injectMalaysiaStateListFragment(
        MalaysiaStateListFragment instance) {
      MalaysiaStateListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  // Subcomponent for MalaysiaDistrictListFragment. It wires the same two view models as the state
  // list subcomponent, but keeps its own providers, so nothing is shared between the two
  // fragments.
  private static final class MalaysiaDistrictListFragmentSubcomponentImpl implements FragmentContributorModule_ContributeMalaysiaDistrictListFragment.MalaysiaDistrictListFragmentSubcomponent {
    private final MalaysiaDistrictListFragmentSubcomponentImpl malaysiaDistrictListFragmentSubcomponentImpl = this;

    private Provider<MalaysiaGeoUseCase> malaysiaGeoUseCaseProvider;

    private Provider<MalaysiaStateListViewModel> malaysiaStateListViewModelProvider;

    private Provider<MalaysiaDistrictListViewModel> malaysiaDistrictListViewModelProvider;

    private final DaggerAppComponent appComponent;

    private MalaysiaDistrictListFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
        MalaysiaDistrictListFragment malaysiaDistrictListFragmentParam) {
      this.appComponent = appComponentParam;
      initialize(malaysiaDistrictListFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(MalaysiaStateListViewModel.class, (Provider) malaysiaStateListViewModelProvider).put(MalaysiaDistrictListViewModel.class, (Provider) malaysiaDistrictListViewModelProvider).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MalaysiaDistrictListFragment malaysiaDistrictListFragmentParam) {
      this.malaysiaGeoUseCaseProvider = MalaysiaGeoUseCase_Factory.create(appComponent.getMalaysiaGeoRepositoryProvider);
      this.malaysiaStateListViewModelProvider = MalaysiaStateListViewModel_Factory.create(malaysiaGeoUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.malaysiaDistrictListViewModelProvider = MalaysiaDistrictListViewModel_Factory.create(malaysiaGeoUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(MalaysiaDistrictListFragment malaysiaDistrictListFragment) {
      injectMalaysiaDistrictListFragment(malaysiaDistrictListFragment);
    }

    private MalaysiaDistrictListFragment injectMalaysiaDistrictListFragment(
        MalaysiaDistrictListFragment instance) {
      MalaysiaDistrictListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  // Subcomponent for LocationSearchV2Fragment. It holds only the parent component.
  private static final class LocationSearchV2FragmentSubcomponentImpl implements FragmentContributorModule_ContributeLocationSearchV2Fragment.LocationSearchV2FragmentSubcomponent {
    private final LocationSearchV2FragmentSubcomponentImpl locationSearchV2FragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LocationSearchV2FragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
        LocationSearchV2Fragment locationSearchV2FragmentParam) {
      this.appComponent = appComponentParam;
    }

    /**
     * This leaves the fragment as it is: no member of LocationSearchV2Fragment is injected here.
     */
    @Override
    public void inject(LocationSearchV2Fragment locationSearchV2Fragment) {
    }
  }

  // Subcomponent for StoryFragment. Besides the view model factory, it also injects
  // RemoteConfigUtil.
  private static final class StoryFragmentSubcomponentImpl implements FragmentContributorModule_ContributeStoryFragment.StoryFragmentSubcomponent {
    private final StoryFragmentSubcomponentImpl storyFragmentSubcomponentImpl = this;

    private Provider<StoryUseCase> storyUseCaseProvider;

    private Provider<StoryViewModel> storyViewModelProvider;

    private final DaggerAppComponent appComponent;

    private StoryFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
        StoryFragment storyFragmentParam) {
      this.appComponent = appComponentParam;
      initialize(storyFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // A singleton map with one key, so this factory can create StoryViewModel and no other view
      // model class.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StoryViewModel.class, (Provider) storyViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * storyUseCaseProvider has to be assigned before the StoryViewModel factory is created,
     * because that factory keeps the reference it is given.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final StoryFragment storyFragmentParam) {
      this.storyUseCaseProvider = StoryUseCase_Factory.create(appComponent.getStoryRepositoryProvider);
      this.storyViewModelProvider = StoryViewModel_Factory.create(storyUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(StoryFragment storyFragment) {
      injectStoryFragment(storyFragment);
    }

    private StoryFragment injectStoryFragment(StoryFragment instance) {
      StoryFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      // The provider is read at injection time, and its value is cast to RemoteConfigUtil. If the
      // provider yields any other type, this line fails with a ClassCastException.
      StoryFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  // Subcomponent for FullScreenStoryFragment. It is wired like the StoryFragment subcomponent but
  // injects only the view model factory.
  private static final class FullScreenStoryFragmentSubcomponentImpl implements FragmentContributorModule_ContributeListingStoryFragment.FullScreenStoryFragmentSubcomponent {
    private final FullScreenStoryFragmentSubcomponentImpl fullScreenStoryFragmentSubcomponentImpl = this;

    private Provider<StoryUseCase> storyUseCaseProvider;

    private Provider<StoryViewModel> storyViewModelProvider;

    private final DaggerAppComponent appComponent;

    private FullScreenStoryFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
        FullScreenStoryFragment fullScreenStoryFragmentParam) {
      this.appComponent = appComponentParam;
      initialize(fullScreenStoryFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StoryViewModel.class, (Provider) storyViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenStoryFragment fullScreenStoryFragmentParam) {
      this.storyUseCaseProvider = StoryUseCase_Factory.create(appComponent.getStoryRepositoryProvider);
      this.storyViewModelProvider = StoryViewModel_Factory.create(storyUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(FullScreenStoryFragment fullScreenStoryFragment) {
      injectFullScreenStoryFragment(fullScreenStoryFragment);
    }

    private FullScreenStoryFragment injectFullScreenStoryFragment(
        FullScreenStoryFragment instance) {
      FullScreenStoryFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for TransactionFragment. It builds its own
   * PropertyTransactionViewModel provider from the parent's coroutine-context and
   * transaction-repository providers.
   */
  private static final class TransactionFragmentSubcomponentImpl implements FragmentContributorModule_ContributeTransactionFragment.TransactionFragmentSubcomponent {
    private final TransactionFragmentSubcomponentImpl transactionFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<PropertyTransactionViewModel> propertyTransactionViewModelProvider;

    private TransactionFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TransactionFragment transactionFragmentArg) {
      this.appComponent = appComponent;

      initialize(transactionFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final TransactionFragment transactionFragmentArg) {
      // The factory holds the parent's providers rather than their values. Repository and
      // coroutine contexts are resolved only when a view model is requested, and nothing here
      // caches the result.
      this.propertyTransactionViewModelProvider = PropertyTransactionViewModel_Factory.create(appComponent.getCoroutineContextsProvider, appComponent.getPropertyTransactionRepositoryProvider);
    }

    @Override
    public void inject(TransactionFragment transactionFragment) {
      injectTransactionFragment(transactionFragment);
    }

    private TransactionFragment injectTransactionFragment(TransactionFragment instance) {

      // A new ConsumerViewModelFactory is built on every inject call, so two injected fragments
      // never share one factory instance.
      TransactionFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    /**
     * Holds a single entry, keyed by PropertyTransactionViewModel. A request for any other view
     * model class finds no provider in this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast is needed because Java generics are invariant:
      // Provider<PropertyTransactionViewModel> is not a Provider<ViewModel>. This is why
      // initialize carries @SuppressWarnings("unchecked").
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PropertyTransactionViewModel.class, ((Provider) propertyTransactionViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent with no view models of its own. Injection only sets the remote config utility.
   */
  private static final class BaseDeveloperProjectDetailsFragmentSubcomponentImpl implements FragmentContributorModule_ContributeBaseDeveloperProjectDetailsFragment.BaseDeveloperProjectDetailsFragmentSubcomponent {
    private final BaseDeveloperProjectDetailsFragmentSubcomponentImpl baseDeveloperProjectDetailsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private BaseDeveloperProjectDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        BaseDeveloperProjectDetailsFragment baseDeveloperProjectDetailsFragmentArg) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(BaseDeveloperProjectDetailsFragment baseDeveloperProjectDetailsFragment) {
      injectBaseDeveloperProjectDetailsFragment(baseDeveloperProjectDetailsFragment);
    }

    private BaseDeveloperProjectDetailsFragment injectBaseDeveloperProjectDetailsFragment(
        BaseDeveloperProjectDetailsFragment instance) {
      // get() is called at injection time, so the fragment keeps whatever instance the parent
      // provider returns at that moment.
      BaseDeveloperProjectDetailsFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Builds a ListingDetailsViewModel chain for the hide-listing sheet. It is the same chain
   * RateListingReasonBottomSheetFragmentSubcomponentImpl builds, but each subcomponent creates its
   * own providers.
   */
  private static final class HideListingReasonBottomSheetFragmentSubcomponentImpl implements FragmentContributorModule_ContributeHideListingReasonBottomSheetFragment.HideListingReasonBottomSheetFragmentSubcomponent {
    private final HideListingReasonBottomSheetFragmentSubcomponentImpl hideListingReasonBottomSheetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<ListingDetailsUseCase> listingDetailsUseCaseProvider;

    private Provider<ListingDetailsViewModel> listingDetailsViewModelProvider;

    private HideListingReasonBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HideListingReasonBottomSheetFragment hideListingReasonBottomSheetFragmentArg) {
      this.appComponent = appComponent;

      initialize(hideListingReasonBottomSheetFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final HideListingReasonBottomSheetFragment hideListingReasonBottomSheetFragmentArg) {
      // The use case provider must be assigned before the view model factory on the next line.
      // Swapping the two lines would pass a null provider into
      // ListingDetailsViewModel_Factory.create.
      this.listingDetailsUseCaseProvider = ListingDetailsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider);
      this.listingDetailsViewModelProvider = ListingDetailsViewModel_Factory.create(listingDetailsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(HideListingReasonBottomSheetFragment hideListingReasonBottomSheetFragment) {
      injectHideListingReasonBottomSheetFragment(hideListingReasonBottomSheetFragment);
    }

    private HideListingReasonBottomSheetFragment injectHideListingReasonBottomSheetFragment(
        HideListingReasonBottomSheetFragment instance) {

      HideListingReasonBottomSheetFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ListingDetailsViewModel.class, ((Provider) listingDetailsViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for HiddenPropertyListFragment, exposing only HiddenPropertyViewModel.
   */
  private static final class HiddenPropertyListFragmentSubcomponentImpl implements FragmentContributorModule_ContributeHiddenPropertyListFragment.HiddenPropertyListFragmentSubcomponent {
    private final HiddenPropertyListFragmentSubcomponentImpl hiddenPropertyListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<HiddenPropertyViewModel> hiddenPropertyViewModelProvider;

    private HiddenPropertyListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HiddenPropertyListFragment hiddenPropertyListFragmentArg) {
      this.appComponent = appComponent;

      initialize(hiddenPropertyListFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HiddenPropertyListFragment hiddenPropertyListFragmentArg) {
      // Must come before the next line, which takes this provider as its first argument.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.hiddenPropertyViewModelProvider = HiddenPropertyViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(HiddenPropertyListFragment hiddenPropertyListFragment) {
      injectHiddenPropertyListFragment(hiddenPropertyListFragment);
    }

    private HiddenPropertyListFragment injectHiddenPropertyListFragment(
        HiddenPropertyListFragment instance) {

      HiddenPropertyListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HiddenPropertyViewModel.class, ((Provider) hiddenPropertyViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Builds the object graph for one MoreFilterTabFragment. Its use case and view model providers
   * belong to this subcomponent instance. The repositories and coroutine contexts come from the
   * parent component.
   */
  private static final class MoreFilterTabFragmentSubcomponentImpl implements FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent {
    private final MoreFilterTabFragmentSubcomponentImpl moreFilterTabFragmentSubcomponentImpl = this;

    /**
     * Assigned before initialize runs, because every provider built there reads a field of the
     * parent component.
     */
    private final DaggerAppComponent appComponent;

    /**
     * The fragment argument is forwarded to initialize, but no provider built from it is stored.
     */
    private MoreFilterTabFragmentSubcomponentImpl(DaggerAppComponent appComponent, MoreFilterTabFragment arg0) {
      this.appComponent = appComponent;
      initialize(arg0);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MoreFilterTabFragment arg0) {
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);

      this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);

      this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);

      // Both serializer factories are created inline here and kept by nothing else. Only the
      // widget factory provider holds them.
      this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());

      this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);

      // Chain order is widget factory, then widget creator, then filters use case, then filters
      // view model. Each step reads the field set just before it.
      this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);

      this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);

      this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);

      this.searchFormUseCaseProvider = SearchFormUseCase_Factory.create(appComponent.getAlertRepositoryProvider, appComponent.getCoroutineContextsProvider);

      this.searchFormViewModelProvider = SearchFormViewModel_Factory.create(searchFormUseCaseProvider);
    }

    @Override
    public void inject(MoreFilterTabFragment arg0) {
      injectMoreFilterTabFragment(arg0);
    }

    /**
     * Injects three members. Every call builds a new ConsumerViewModelFactory and a new
     * FilterViewHolderFactory. The view model providers behind the factory are shared by all
     * fragments injected through this subcomponent.
     */
    private MoreFilterTabFragment injectMoreFilterTabFragment(MoreFilterTabFragment instance) {
      MoreFilterTabFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      // The provider hands back the raw stored type, so the result is cast to RemoteConfigUtil
      // here.
      MoreFilterTabFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      MoreFilterTabFragment_MembersInjector.injectFilterViewHolderFactory(instance, new FilterViewHolderFactory());
      return instance;
    }

    /**
     * Wraps a fresh class-to-provider map on every call. Nothing caches the factory between
     * injections.
     */
    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Maps each view model class to the provider that creates it. The capacity of 5 matches the
     * five puts that follow, so adding a view model means raising both. The raw Provider casts are
     * needed because Java generics are invariant: a Provider<SearchFormViewModel> is not a
     * Provider<ViewModel>. Only the five classes listed can be looked up here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5).put(SearchResultsListViewModel.class, ((Provider) searchResultsListViewModelProvider)).put(SearchResultMapViewModel.class, ((Provider) searchResultMapViewModelProvider)).put(SearchFiltersViewModel.class, ((Provider) searchFiltersViewModelProvider)).put(AppliedFilterViewModel.class, ((Provider) appliedFilterViewModelProvider)).put(SearchFormViewModel.class, ((Provider) searchFormViewModelProvider)).build();
    }

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<SearchFormUseCase> searchFormUseCaseProvider;

    private Provider<SearchFormViewModel> searchFormViewModelProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;
  }

  /**
   * Subcomponent for RecentlyViewedFragment. It injects one inherited member plus its own view
   * model factory.
   */
  private static final class RecentlyViewedFragmentSubcomponentImpl implements FragmentContributorModule_ContributeLastViewedFragment.RecentlyViewedFragmentSubcomponent {
    private final RecentlyViewedFragmentSubcomponentImpl recentlyViewedFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<RecentlyViewedUseCase> recentlyViewedUseCaseProvider;

    private Provider<RecentlyViewedViewModel> recentlyViewedViewModelProvider;

    private RecentlyViewedFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RecentlyViewedFragment recentlyViewedFragmentArg) {
      this.appComponent = appComponent;

      initialize(recentlyViewedFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecentlyViewedFragment recentlyViewedFragmentArg) {
      // Must be assigned before recentlyViewedViewModelProvider, which is built from it on the
      // next line.
      this.recentlyViewedUseCaseProvider = RecentlyViewedUseCase_Factory.create(appComponent.getListingsRepositoryProvider);
      this.recentlyViewedViewModelProvider = RecentlyViewedViewModel_Factory.create(recentlyViewedUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(RecentlyViewedFragment recentlyViewedFragment) {
      injectRecentlyViewedFragment(recentlyViewedFragment);
    }

    private RecentlyViewedFragment injectRecentlyViewedFragment(RecentlyViewedFragment instance) {
      // The inherited BaseFragment member is set first, then the fragment's own member, following
      // superclass-before-subclass order.
      BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());
      RecentlyViewedFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RecentlyViewedViewModel.class, ((Provider) recentlyViewedViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for the rate-listing sheet. Its view model chain mirrors the hide-listing
   * subcomponent.
   */
  private static final class RateListingReasonBottomSheetFragmentSubcomponentImpl implements FragmentContributorModule_ContributeRateListingReasonBottomSheetFragment.RateListingReasonBottomSheetFragmentSubcomponent {
    private final RateListingReasonBottomSheetFragmentSubcomponentImpl rateListingReasonBottomSheetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<ListingDetailsUseCase> listingDetailsUseCaseProvider;

    private Provider<ListingDetailsViewModel> listingDetailsViewModelProvider;

    private RateListingReasonBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        RateListingReasonBottomSheetFragment rateListingReasonBottomSheetFragmentArg) {
      this.appComponent = appComponent;

      initialize(rateListingReasonBottomSheetFragmentArg);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final RateListingReasonBottomSheetFragment rateListingReasonBottomSheetFragmentArg) {
      // Assigned before listingDetailsViewModelProvider, which reads this field.
      this.listingDetailsUseCaseProvider = ListingDetailsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider);
      this.listingDetailsViewModelProvider = ListingDetailsViewModel_Factory.create(listingDetailsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(
        RateListingReasonBottomSheetFragment rateListingReasonBottomSheetFragment) {
      injectRateListingReasonBottomSheetFragment(rateListingReasonBottomSheetFragment);
    }

    private RateListingReasonBottomSheetFragment injectRateListingReasonBottomSheetFragment(
        RateListingReasonBottomSheetFragment instance) {

      // The view model factory is injected before the remote config utility. Neither injector call
      // reads the other's field, so this order is not required by the shown code.
      RateListingReasonBottomSheetFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      RateListingReasonBottomSheetFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());

      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ListingDetailsViewModel.class, ((Provider) listingDetailsViewModelProvider));
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Subcomponent for OverseasDetailsFragment. It needs no view models.
   */
  private static final class OverseasDetailsFragmentSubcomponentImpl implements FragmentContributorModule_ContributeOverseasDetailsFragment.OverseasDetailsFragmentSubcomponent {
    private final OverseasDetailsFragmentSubcomponentImpl overseasDetailsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OverseasDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        OverseasDetailsFragment overseasDetailsFragmentArg) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(OverseasDetailsFragment overseasDetailsFragment) {
      injectOverseasDetailsFragment(overseasDetailsFragment);
    }

    private OverseasDetailsFragment injectOverseasDetailsFragment(OverseasDetailsFragment instance) {
      // Uses the BaseDeveloperProjectDetailsFragment injector, so the field set here is one
      // OverseasDetailsFragment inherits from that class.
      BaseDeveloperProjectDetailsFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * The only subcomponent shown that serves several view models: list, map, search filters and
   * applied filters. All four share one ConsumerViewModelFactory per injection.
   */
  private static final class MastheadFragmentSubcomponentImpl implements FragmentContributorModule_ContributeMastheadFragment.MastheadFragmentSubcomponent {
    private final MastheadFragmentSubcomponentImpl mastheadFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

    private MastheadFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        MastheadFragment mastheadFragmentArg) {
      this.appComponent = appComponent;

      initialize(mastheadFragmentArg);

    }

    /**
     * The assignment order follows the dependencies. searchListingsUseCaseProvider feeds both the
     * list and the map view models. filterWidgetFactoryProvider must be set before
     * filterWidgetCreatorProvider. That creator feeds searchFiltersUseCaseProvider, which in turn
     * feeds searchFiltersViewModelProvider. Moving a line above the line that assigns its input
     * would capture a null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MastheadFragment mastheadFragmentArg) {
      // One provider object is shared by the list and map view model factories. It is not wrapped
      // in any caching provider here, so each get() can still yield a separate use case.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
      this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // The two serializer factories take no arguments, so this widget factory depends on nothing
      // from the parent component.
      this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
      // Combines the parent's filter repository with a helper that has no dependencies and the
      // widget factory assigned just above.
      this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);
      this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);
      this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // Applied filters need only the coroutine contexts, with no use case behind them.
      this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(MastheadFragment mastheadFragment) {
      injectMastheadFragment(mastheadFragment);
    }

    private MastheadFragment injectMastheadFragment(MastheadFragment instance) {
      MastheadFragment_MembersInjector.injectRemoteConfigUtil(instance, appComponent.provideRemoteConfigUtilProvider.get());
      MastheadFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());

      return instance;
    }

    /**
     * Maps each of the four view model classes to its provider. Adding a view model to this
     * fragment means adding a put here and a matching field and assignment in initialize.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The 4 passed to newMapBuilder is the expected number of entries and matches the four put
      // calls. Keep it in step when entries are added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SearchResultsListViewModel.class, ((Provider) searchResultsListViewModelProvider)).put(SearchResultMapViewModel.class, ((Provider) searchResultMapViewModelProvider)).put(SearchFiltersViewModel.class, ((Provider) searchFiltersViewModelProvider)).put(AppliedFilterViewModel.class, ((Provider) appliedFilterViewModelProvider)).build();
    }

    /**
     * Built fresh on each call from a newly assembled map. The providers inside are the fields set
     * once in initialize.
     */
    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Builds the graph for one NearbyMapFragment. It needs no providers of its own, since its only
   * member comes from the parent component.
   */
  private static final class NearbyMapFragmentSubcomponentImpl implements FragmentContributorModule_ContributeNearbyMapFragment.NearbyMapFragmentSubcomponent {
    private final NearbyMapFragmentSubcomponentImpl nearbyMapFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NearbyMapFragmentSubcomponentImpl(DaggerAppComponent appComponent, NearbyMapFragment arg0) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(NearbyMapFragment arg0) {
      injectNearbyMapFragment(arg0);
    }

    /**
     * Sets RemoteConfigUtil as the single injected member.
     */
    private NearbyMapFragment injectNearbyMapFragment(NearbyMapFragment instance) {
      NearbyMapFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Builds the graph for one LocationMapFragment. It holds only the parent reference.
   */
  private static final class LocationMapFragmentSubcomponentImpl implements FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent {
    private final LocationMapFragmentSubcomponentImpl locationMapFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private LocationMapFragmentSubcomponentImpl(DaggerAppComponent appComponent, LocationMapFragment arg0) {
      this.appComponent = appComponent;

    }

    /**
     * Nothing is injected into LocationMapFragment. The instance is left unchanged.
     */
    @Override
    public void inject(LocationMapFragment arg0) {
    }
  }

  /**
   * Builds the commute graph for one CommuteNearbyFragment. CommuteManageFragmentSubcomponentImpl
   * builds an identical set of providers but does not share them. Each subcomponent instance gets
   * its own use case and view model providers, all backed by the parent's commute repository
   * provider.
   */
  private static final class CommuteNearbyFragmentSubcomponentImpl implements FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent {
    private final CommuteNearbyFragmentSubcomponentImpl commuteNearbyFragmentSubcomponentImpl = this;

    private Provider<CommuteNearbyViewModel> commuteNearbyViewModelProvider;

    private Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListUseCaseProvider;

    private Provider<GetCommuteListUseCase> getCommuteListUseCaseProvider;

    private Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider;

    private Provider<AddCommuteUseCase> addCommuteUseCaseProvider;

    private Provider<CommuteAddViewModel> commuteAddViewModelProvider;

    private Provider<CommuteWidgetViewModel> commuteWidgetViewModelProvider;

    private Provider<CommuteRemoveUseCase> commuteRemoveUseCaseProvider;

    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;

    private Provider<LocationSearchUseCase> locationSearchUseCaseProvider;

    private Provider<GetGeocodeUseCase> getGeocodeUseCaseProvider;

    private final DaggerAppComponent appComponent;

    /**
     * appComponent must be set before initialize, because every use case provider reads
     * getCommuteRepositoryProvider from it.
     */
    private CommuteNearbyFragmentSubcomponentImpl(DaggerAppComponent appComponent, CommuteNearbyFragment arg0) {
      this.appComponent = appComponent;
      initialize(arg0);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommuteNearbyFragment arg0) {
      this.locationSearchUseCaseProvider = LocationSearchUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.getGeocodeUseCaseProvider = GetGeocodeUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.locationSearchViewModelProvider = LocationSearchViewModel_Factory.create(locationSearchUseCaseProvider, getGeocodeUseCaseProvider, appComponent.getCoroutineContextsProvider);

      this.addCommuteUseCaseProvider = AddCommuteUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.getCommuteListUseCaseProvider = GetCommuteListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.commuteAddViewModelProvider = CommuteAddViewModel_Factory.create(addCommuteUseCaseProvider, getCommuteListUseCaseProvider, appComponent.getCoroutineContextsProvider);

      this.getCommuteDistanceListUseCaseProvider = GetCommuteDistanceListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.commuteRemoveUseCaseProvider = CommuteRemoveUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.commuteWidgetViewModelProvider = CommuteWidgetViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, commuteRemoveUseCaseProvider, appComponent.getCoroutineContextsProvider);

      // The directions use case is set last, just before the nearby view model. That view model is
      // the only one that uses it.
      this.getDirectionsUseCaseProvider = GetDirectionsUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.commuteNearbyViewModelProvider = CommuteNearbyViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, getDirectionsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(CommuteNearbyFragment arg0) {
      injectCommuteNearbyFragment(arg0);
    }

    /**
     * Analytics comes from the parent component. The view model factory is built fresh for each
     * injected fragment.
     */
    private CommuteNearbyFragment injectCommuteNearbyFragment(CommuteNearbyFragment instance) {
      CommuteNearbyFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      CommuteNearbyFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Maps exactly the four commute view models. The capacity of 4 must track the number of puts.
     * The raw Provider casts bridge Java's generic invariance between Provider<X> and
     * Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(LocationSearchViewModel.class, ((Provider) locationSearchViewModelProvider)).put(CommuteAddViewModel.class, ((Provider) commuteAddViewModelProvider)).put(CommuteWidgetViewModel.class, ((Provider) commuteWidgetViewModelProvider)).put(CommuteNearbyViewModel.class, ((Provider) commuteNearbyViewModelProvider)).build();
    }
  }

  /**
   * Builds the commute graph for one CommuteManageFragment. It wires the same four view models in
   * the same order as the nearby subcomponent.
   */
  private static final class CommuteManageFragmentSubcomponentImpl implements FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent {
    private final CommuteManageFragmentSubcomponentImpl commuteManageFragmentSubcomponentImpl = this;

    private Provider<CommuteNearbyViewModel> commuteNearbyViewModelProvider;

    private Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListUseCaseProvider;

    private Provider<GetCommuteListUseCase> getCommuteListUseCaseProvider;

    private Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider;

    private Provider<AddCommuteUseCase> addCommuteUseCaseProvider;

    private Provider<CommuteAddViewModel> commuteAddViewModelProvider;

    private Provider<CommuteWidgetViewModel> commuteWidgetViewModelProvider;

    private Provider<CommuteRemoveUseCase> commuteRemoveUseCaseProvider;

    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;

    private Provider<LocationSearchUseCase> locationSearchUseCaseProvider;

    private Provider<GetGeocodeUseCase> getGeocodeUseCaseProvider;

    private final DaggerAppComponent appComponent;

    /**
     * The parent reference is set first because initialize reads the parent's commute repository
     * and coroutine context providers.
     */
    private CommuteManageFragmentSubcomponentImpl(DaggerAppComponent appComponent, CommuteManageFragment arg0) {
      this.appComponent = appComponent;
      initialize(arg0);

    }

    /**
     * Dependency order is the same as in the nearby subcomponent: each use case field is assigned
     * before any view model factory that captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CommuteManageFragment arg0) {
      this.locationSearchUseCaseProvider = LocationSearchUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.getGeocodeUseCaseProvider = GetGeocodeUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.locationSearchViewModelProvider = LocationSearchViewModel_Factory.create(locationSearchUseCaseProvider, getGeocodeUseCaseProvider, appComponent.getCoroutineContextsProvider);

      this.addCommuteUseCaseProvider = AddCommuteUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.getCommuteListUseCaseProvider = GetCommuteListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.commuteAddViewModelProvider = CommuteAddViewModel_Factory.create(addCommuteUseCaseProvider, getCommuteListUseCaseProvider, appComponent.getCoroutineContextsProvider);

      this.getCommuteDistanceListUseCaseProvider = GetCommuteDistanceListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.commuteRemoveUseCaseProvider = CommuteRemoveUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.commuteWidgetViewModelProvider = CommuteWidgetViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, commuteRemoveUseCaseProvider, appComponent.getCoroutineContextsProvider);

      this.getDirectionsUseCaseProvider = GetDirectionsUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);

      this.commuteNearbyViewModelProvider = CommuteNearbyViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, getDirectionsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(CommuteManageFragment arg0) {
      injectCommuteManageFragment(arg0);
    }

    /**
     * Injects Analytics and a freshly built view model factory for each fragment instance.
     */
    private CommuteManageFragment injectCommuteManageFragment(CommuteManageFragment instance) {
      CommuteManageFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      CommuteManageFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Maps the four commute view models. Only these classes resolve through this factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(LocationSearchViewModel.class, ((Provider) locationSearchViewModelProvider)).put(CommuteAddViewModel.class, ((Provider) commuteAddViewModelProvider)).put(CommuteWidgetViewModel.class, ((Provider) commuteWidgetViewModelProvider)).put(CommuteNearbyViewModel.class, ((Provider) commuteNearbyViewModelProvider)).build();
    }
  }

  /**
   * Subcomponent for one LocationSearchFragment. It binds the same four ViewModels as the other
   * fragment subcomponents, so this fragment can get any of them from its factory, not only
   * LocationSearchViewModel.
   */
  private static final class LocationSearchFragmentSubcomponentImpl implements FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent {
    private final LocationSearchFragmentSubcomponentImpl locationSearchFragmentSubcomponentImpl = this;

    private Provider<CommuteNearbyViewModel> commuteNearbyViewModelProvider;

    private Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListUseCaseProvider;

    private Provider<GetCommuteListUseCase> getCommuteListUseCaseProvider;

    private Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider;

    private Provider<AddCommuteUseCase> addCommuteUseCaseProvider;

    private Provider<CommuteAddViewModel> commuteAddViewModelProvider;

    private Provider<CommuteWidgetViewModel> commuteWidgetViewModelProvider;

    private Provider<CommuteRemoveUseCase> commuteRemoveUseCaseProvider;

    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;

    private Provider<LocationSearchUseCase> locationSearchUseCaseProvider;

    private Provider<GetGeocodeUseCase> getGeocodeUseCaseProvider;

    /**
     * Parent component. It is read inside initialize, so it must be assigned before initialize
     * runs.
     */
    private final DaggerAppComponent appComponent;

    private LocationSearchFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LocationSearchFragment locationSearchFragment) {
      // This must come before initialize(): every provider built there reads fields of
      // appComponent, and a null parent would fail on the first factory call.
      this.appComponent = appComponent;

      initialize(locationSearchFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys are the ViewModel classes and values are their providers. The raw (Provider) casts
      // let a Provider<LocationSearchViewModel> and the others fit the Provider<ViewModel> value
      // type. The capacity of 4 matches the four put calls, so adding a ViewModel means adding a
      // put here and a provider in initialize.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(LocationSearchViewModel.class, (Provider) locationSearchViewModelProvider).put(CommuteAddViewModel.class, (Provider) commuteAddViewModelProvider).put(CommuteWidgetViewModel.class, (Provider) commuteWidgetViewModelProvider).put(CommuteNearbyViewModel.class, (Provider) commuteNearbyViewModelProvider).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new map and a new factory are built on every call, so each injected fragment gets its
      // own ConsumerViewModelFactory. The providers inside are the shared fields of this
      // subcomponent.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LocationSearchFragment locationSearchFragment) {
      // Every use case in this subcomponent reads from the single commute repository provider
      // owned by the parent component.
      this.locationSearchUseCaseProvider = LocationSearchUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.getGeocodeUseCaseProvider = GetGeocodeUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.locationSearchViewModelProvider = LocationSearchViewModel_Factory.create(locationSearchUseCaseProvider, getGeocodeUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.addCommuteUseCaseProvider = AddCommuteUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.getCommuteListUseCaseProvider = GetCommuteListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      // getCommuteListUseCaseProvider is reused by three ViewModels: add (87), widget (90) and
      // nearby (92). It must stay assigned above all of them.
      this.commuteAddViewModelProvider = CommuteAddViewModel_Factory.create(addCommuteUseCaseProvider, getCommuteListUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getCommuteDistanceListUseCaseProvider = GetCommuteDistanceListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteRemoveUseCaseProvider = CommuteRemoveUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteWidgetViewModelProvider = CommuteWidgetViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, commuteRemoveUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getDirectionsUseCaseProvider = GetDirectionsUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      // This takes the directions provider assigned on the line above, plus the list and
      // distance-list providers.
      this.commuteNearbyViewModelProvider = CommuteNearbyViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, getDirectionsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(LocationSearchFragment fragment) {
      injectLocationSearchFragment(fragment);
    }

    private LocationSearchFragment injectLocationSearchFragment(LocationSearchFragment instance) {
      // The fragment receives a factory, not a ViewModel. ViewModels are only built later, through
      // the providers in the map.
      LocationSearchFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      // The cast fixes the result of the parent's location client provider to the type the
      // fragment member takes. get() is called once per injection.
      LocationSearchFragment_MembersInjector.injectLocationClient(instance, (FusedLocationProviderClient) appComponent.provideLocationClientProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one CommuteAddFragment. It builds the same provider graph and ViewModel map
   * as the location search subcomponent.
   */
  private static final class CommuteAddFragmentSubcomponentImpl implements FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent {
    private Provider<AddCommuteUseCase> addCommuteUseCaseProvider;
    private Provider<CommuteAddViewModel> commuteAddViewModelProvider;
    private Provider<CommuteNearbyViewModel> commuteNearbyViewModelProvider;
    private Provider<CommuteRemoveUseCase> commuteRemoveUseCaseProvider;
    private Provider<CommuteWidgetViewModel> commuteWidgetViewModelProvider;
    private Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListUseCaseProvider;
    private Provider<GetCommuteListUseCase> getCommuteListUseCaseProvider;
    private Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider;
    private Provider<GetGeocodeUseCase> getGeocodeUseCaseProvider;
    private Provider<LocationSearchUseCase> locationSearchUseCaseProvider;
    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;
    private final CommuteAddFragmentSubcomponentImpl commuteAddFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CommuteAddFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CommuteAddFragment commuteAddFragment) {
      // The parent must be set before initialize, which reads its providers.
      this.appComponent = appComponent;

      initialize(commuteAddFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // This uses the same four-entry map as the location search subcomponent. Keep the keys and
      // the capacity in step with initialize.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(LocationSearchViewModel.class, (Provider) locationSearchViewModelProvider).put(CommuteAddViewModel.class, (Provider) commuteAddViewModelProvider).put(CommuteWidgetViewModel.class, (Provider) commuteWidgetViewModelProvider).put(CommuteNearbyViewModel.class, (Provider) commuteNearbyViewModelProvider).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommuteAddFragment commuteAddFragment) {
      this.locationSearchUseCaseProvider = LocationSearchUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.getGeocodeUseCaseProvider = GetGeocodeUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.locationSearchViewModelProvider = LocationSearchViewModel_Factory.create(locationSearchUseCaseProvider, getGeocodeUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.addCommuteUseCaseProvider = AddCommuteUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.getCommuteListUseCaseProvider = GetCommuteListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteAddViewModelProvider = CommuteAddViewModel_Factory.create(addCommuteUseCaseProvider, getCommuteListUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getCommuteDistanceListUseCaseProvider = GetCommuteDistanceListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteRemoveUseCaseProvider = CommuteRemoveUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteWidgetViewModelProvider = CommuteWidgetViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, commuteRemoveUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getDirectionsUseCaseProvider = GetDirectionsUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteNearbyViewModelProvider = CommuteNearbyViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, getDirectionsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(CommuteAddFragment fragment) {
      injectCommuteAddFragment(fragment);
    }

    private CommuteAddFragment injectCommuteAddFragment(CommuteAddFragment instance) {
      // Analytics comes from the parent component and is fetched once per injection. Only this
      // fragment receives it.
      CommuteAddFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      // A fresh factory is built on each injection, backed by this subcomponent's providers.
      CommuteAddFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for one CommuteMapWidgetFragment. It uses the same provider graph and four-entry
   * ViewModel map as the other fragment subcomponents.
   */
  private static final class CommuteMapWidgetFragmentSubcomponentImpl implements FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent {
    private Provider<AddCommuteUseCase> addCommuteUseCaseProvider;
    private Provider<CommuteAddViewModel> commuteAddViewModelProvider;
    private Provider<CommuteNearbyViewModel> commuteNearbyViewModelProvider;
    private Provider<CommuteRemoveUseCase> commuteRemoveUseCaseProvider;
    private Provider<CommuteWidgetViewModel> commuteWidgetViewModelProvider;
    private Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListUseCaseProvider;
    private Provider<GetCommuteListUseCase> getCommuteListUseCaseProvider;
    private Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider;
    private Provider<GetGeocodeUseCase> getGeocodeUseCaseProvider;
    private Provider<LocationSearchUseCase> locationSearchUseCaseProvider;
    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;
    private final CommuteMapWidgetFragmentSubcomponentImpl commuteMapWidgetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CommuteMapWidgetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CommuteMapWidgetFragment commuteMapWidgetFragment) {
      // The parent must be set before initialize reads its providers.
      this.appComponent = appComponent;
      initialize(commuteMapWidgetFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(LocationSearchViewModel.class, (Provider) locationSearchViewModelProvider).put(CommuteAddViewModel.class, (Provider) commuteAddViewModelProvider).put(CommuteWidgetViewModel.class, (Provider) commuteWidgetViewModelProvider).put(CommuteNearbyViewModel.class, (Provider) commuteNearbyViewModelProvider).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommuteMapWidgetFragment commuteMapWidgetFragment) {
      this.locationSearchUseCaseProvider = LocationSearchUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.getGeocodeUseCaseProvider = GetGeocodeUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.locationSearchViewModelProvider = LocationSearchViewModel_Factory.create(locationSearchUseCaseProvider, getGeocodeUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.addCommuteUseCaseProvider = AddCommuteUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.getCommuteListUseCaseProvider = GetCommuteListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteAddViewModelProvider = CommuteAddViewModel_Factory.create(addCommuteUseCaseProvider, getCommuteListUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getCommuteDistanceListUseCaseProvider = GetCommuteDistanceListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteRemoveUseCaseProvider = CommuteRemoveUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteWidgetViewModelProvider = CommuteWidgetViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, commuteRemoveUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getDirectionsUseCaseProvider = GetDirectionsUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteNearbyViewModelProvider = CommuteNearbyViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, getDirectionsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(CommuteMapWidgetFragment fragment) {
      injectCommuteMapWidgetFragment(fragment);
    }

    private CommuteMapWidgetFragment injectCommuteMapWidgetFragment(
        CommuteMapWidgetFragment instance) {
      // This fragment receives only the ViewModel factory, with no location client and no
      // analytics.
      CommuteMapWidgetFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for one CommuteWidgetFragment. It uses the same provider graph and four-entry
   * ViewModel map as the other fragment subcomponents.
   */
  private static final class CommuteWidgetFragmentSubcomponentImpl implements FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent {
    private Provider<AddCommuteUseCase> addCommuteUseCaseProvider;
    private Provider<CommuteAddViewModel> commuteAddViewModelProvider;
    private Provider<CommuteNearbyViewModel> commuteNearbyViewModelProvider;
    private Provider<CommuteRemoveUseCase> commuteRemoveUseCaseProvider;
    private Provider<CommuteWidgetViewModel> commuteWidgetViewModelProvider;
    private Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListUseCaseProvider;
    private Provider<GetCommuteListUseCase> getCommuteListUseCaseProvider;
    private Provider<GetDirectionsUseCase> getDirectionsUseCaseProvider;
    private Provider<GetGeocodeUseCase> getGeocodeUseCaseProvider;
    private Provider<LocationSearchUseCase> locationSearchUseCaseProvider;
    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;
    private final CommuteWidgetFragmentSubcomponentImpl commuteWidgetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CommuteWidgetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        CommuteWidgetFragment commuteWidgetFragment) {
      // The parent must be set before initialize reads its providers.
      this.appComponent = appComponent;
      initialize(commuteWidgetFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(LocationSearchViewModel.class, (Provider) locationSearchViewModelProvider).put(CommuteAddViewModel.class, (Provider) commuteAddViewModelProvider).put(CommuteWidgetViewModel.class, (Provider) commuteWidgetViewModelProvider).put(CommuteNearbyViewModel.class, (Provider) commuteNearbyViewModelProvider).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommuteWidgetFragment commuteWidgetFragment) {
      this.locationSearchUseCaseProvider = LocationSearchUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.getGeocodeUseCaseProvider = GetGeocodeUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.locationSearchViewModelProvider = LocationSearchViewModel_Factory.create(locationSearchUseCaseProvider, getGeocodeUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.addCommuteUseCaseProvider = AddCommuteUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.getCommuteListUseCaseProvider = GetCommuteListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteAddViewModelProvider = CommuteAddViewModel_Factory.create(addCommuteUseCaseProvider, getCommuteListUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getCommuteDistanceListUseCaseProvider = GetCommuteDistanceListUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteRemoveUseCaseProvider = CommuteRemoveUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteWidgetViewModelProvider = CommuteWidgetViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, commuteRemoveUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.getDirectionsUseCaseProvider = GetDirectionsUseCase_Factory.create(appComponent.getCommuteRepositoryProvider);
      this.commuteNearbyViewModelProvider = CommuteNearbyViewModel_Factory.create(getCommuteListUseCaseProvider, getCommuteDistanceListUseCaseProvider, getDirectionsUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(CommuteWidgetFragment fragment) {
      injectCommuteWidgetFragment(fragment);
    }

    private CommuteWidgetFragment injectCommuteWidgetFragment(CommuteWidgetFragment instance) {
      // This fragment receives only the ViewModel factory, which is rebuilt on every injection.
      CommuteWidgetFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  private static final class InfoFragmentSubcomponentImpl implements FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent {
    private final InfoFragmentSubcomponentImpl infoFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is not kept. inject() receives the instance to fill.
     */
    private InfoFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            InfoFragment arg1) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(InfoFragment arg0) {
      injectInfoFragment(arg0);
    }

    /**
     * Returns the same instance it was given, after its fields are set.
     */
    private InfoFragment injectInfoFragment(InfoFragment instance) {
      // The cast narrows the provider's result to the type the base fragment injector takes.
      BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // AppUtils comes from calling the module method directly, once per injection.
      InfoFragment_MembersInjector.injectAppUtils(instance, ApplicationModule_ProvideAppUtilsFactory.provideAppUtils(appComponent.applicationModule));
      return instance;
    }
  }

  private static final class WebPageFragmentSubcomponentImpl implements FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent {
    private final WebPageFragmentSubcomponentImpl webPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is not kept. inject() receives the instance to fill.
     */
    private WebPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            WebPageFragment arg1) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WebPageFragment arg0) {
      injectWebPageFragment(arg0);
    }

    private WebPageFragment injectWebPageFragment(WebPageFragment instance) {
      // checkNotNullFromComponent throws a NullPointerException if coreComponent returns
      // null. A missing repository therefore fails at injection rather than later inside the
      // fragment.
      WebPageFragment_MembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getAuthorisationRepository()));
      return instance;
    }
  }

  private static final class GalleryImageFragmentSubcomponentImpl implements FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent {
    private final GalleryImageFragmentSubcomponentImpl galleryImageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is not kept. inject() receives the instance to fill.
     */
    private GalleryImageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            GalleryImageFragment arg1) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(GalleryImageFragment arg0) {
      injectGalleryImageFragment(arg0);
    }

    private GalleryImageFragment injectGalleryImageFragment(GalleryImageFragment instance) {
      // The module method is called each time this fragment is injected. Nothing here caches
      // the result between injections.
      GalleryImageFragment_MembersInjector.injectAnimUtils(instance, ApplicationModule_ProvideAnimUtilsFactory.provideAnimUtils(appComponent.applicationModule));
      return instance;
    }
  }

  private static final class UnifiedSearchFragmentSubcomponentImpl implements FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent {
    private Provider<SearchFormUseCase> searchFormUseCaseProvider;

    private Provider<SearchFormViewModel> searchFormViewModelProvider;

    private final UnifiedSearchFragmentSubcomponentImpl unifiedSearchFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is used only as an argument to initialize(). It is not
     * stored.
     */
    private UnifiedSearchFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            UnifiedSearchFragment arg1) {
      this.appComponent = appComponent;

      // Providers are built here, in the constructor, so they exist before inject() can call
      // consumerViewModelFactory().
      initialize(arg1);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw (Provider) cast is needed because Java generics are invariant: a
      // Provider<SearchFormViewModel> is not a Provider<ViewModel>. The map is immutable and
      // has one entry, so this factory is bound only to SearchFormViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchFormViewModel.class, (Provider) searchFormViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new factory is built on every call. All of them share the providers assigned in
      // initialize(), so view models come from the same provider chain each time.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UnifiedSearchFragment arg0) {
      this.searchFormUseCaseProvider = SearchFormUseCase_Factory.create(appComponent.getAlertRepositoryProvider, appComponent.getCoroutineContextsProvider);

      // This must stay after the use case provider is assigned. The view model factory keeps
      // the provider reference it is given, so if the two lines were swapped it would keep
      // null.
      this.searchFormViewModelProvider = SearchFormViewModel_Factory.create(searchFormUseCaseProvider);
    }

    @Override
    public void inject(UnifiedSearchFragment arg0) {
      injectUnifiedSearchFragment(arg0);
    }

    private UnifiedSearchFragment injectUnifiedSearchFragment(UnifiedSearchFragment instance) {
      UnifiedSearchFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      UnifiedSearchFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      // RemoteConfigUtil goes through UnifiedSearchFragment's own injector here, not through
      // BaseFragment_MembersInjector.
      return instance;
    }
  }

  private static final class SavedPropertiesFragmentSubcomponentImpl implements FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent {
    private Provider<SavedPropertiesUseCase> savedPropertiesUseCaseProvider;

    private Provider<SavedPropertiesViewModel> savedPropertiesViewModelProvider;

    private final SavedPropertiesFragmentSubcomponentImpl savedPropertiesFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is used only as an argument to initialize(). It is not
     * stored.
     */
    private SavedPropertiesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            SavedPropertiesFragment arg1) {
      this.appComponent = appComponent;

      initialize(arg1);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Single-entry immutable map, so this factory is bound only to
      // SavedPropertiesViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SavedPropertiesViewModel.class, (Provider) savedPropertiesViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedPropertiesFragment arg0) {
      // The use case needs only the short list repository. The coroutine contexts provider
      // is passed to the view model factory below.
      this.savedPropertiesUseCaseProvider = SavedPropertiesUseCase_Factory.create(appComponent.getShortListRepositoryProvider);

      // Must follow the use case provider assignment above, because the factory keeps the
      // reference it receives.
      this.savedPropertiesViewModelProvider = SavedPropertiesViewModel_Factory.create(savedPropertiesUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(SavedPropertiesFragment arg0) {
      injectSavedPropertiesFragment(arg0);
    }

    private SavedPropertiesFragment injectSavedPropertiesFragment(
            SavedPropertiesFragment instance) {
      SavedPropertiesFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      // The cast narrows the provider's result to the type the injector takes.
      SavedPropertiesFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  private static final class LanguageSelectionDialogFragmentSubcomponentImpl implements FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent {
    private final LanguageSelectionDialogFragmentSubcomponentImpl languageSelectionDialogFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is not kept. inject() receives the instance to fill.
     */
    private LanguageSelectionDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            LanguageSelectionDialogFragment arg1) {
      this.appComponent = appComponent;
    }

    private MobilePushHelper mobilePushHelper() {
      // A new MobilePushHelper is built on each call. The device id utils come straight from
      // the module method, not from a cached provider.
      return new MobilePushHelper(ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @Override
    public void inject(LanguageSelectionDialogFragment arg0) {
      injectLanguageSelectionDialogFragment(arg0);
    }

    private LanguageSelectionDialogFragment injectLanguageSelectionDialogFragment(
            LanguageSelectionDialogFragment instance) {
      LanguageSelectionDialogFragment_MembersInjector.injectMobilePushHelper(instance, mobilePushHelper());
      return instance;
    }
  }

  private static final class CountrySwitcherDialogFragmentSubcomponentImpl implements FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent {
    private final CountrySwitcherDialogFragmentSubcomponentImpl countrySwitcherDialogFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is not kept. inject() receives the instance to fill.
     */
    private CountrySwitcherDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            CountrySwitcherDialogFragment arg1) {
      this.appComponent = appComponent;
    }

    private MobilePushHelper mobilePushHelper() {
      // Same construction as in LanguageSelectionDialogFragmentSubcomponentImpl. The two
      // dialog fragments each get their own MobilePushHelper instance.
      return new MobilePushHelper(ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @Override
    public void inject(CountrySwitcherDialogFragment arg0) {
      injectCountrySwitcherDialogFragment(arg0);
    }

    private CountrySwitcherDialogFragment injectCountrySwitcherDialogFragment(
            CountrySwitcherDialogFragment instance) {
      CountrySwitcherDialogFragment_MembersInjector.injectMobilePushHelper(instance, mobilePushHelper());
      return instance;
    }
  }

  private static final class MrtStationListFragmentSubcomponentImpl implements FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent {
    private Provider<MrtStationListUseCase> mrtStationListUseCaseProvider;

    private Provider<MrtSearchViewModel> mrtSearchViewModelProvider;

    private final MrtStationListFragmentSubcomponentImpl mrtStationListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is used only as an argument to initialize(). It is not
     * stored.
     */
    private MrtStationListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            MrtStationListFragment arg1) {
      this.appComponent = appComponent;

      initialize(arg1);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Maps only MrtSearchViewModel, even though this subcomponent serves the station list
      // fragment.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MrtSearchViewModel.class, (Provider) mrtSearchViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MrtStationListFragment arg0) {
      // This subcomponent builds its own provider chain. It shares nothing with
      // MrtSearchFragmentSubcomponentImpl apart from the parent's repository and coroutine
      // providers.
      this.mrtStationListUseCaseProvider = MrtStationListUseCase_Factory.create(appComponent.getMrtRepositoryProvider);

      // Must follow the use case provider assignment above, since the factory keeps the
      // reference it receives.
      this.mrtSearchViewModelProvider = MrtSearchViewModel_Factory.create(mrtStationListUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(MrtStationListFragment arg0) {
      injectMrtStationListFragment(arg0);
    }

    private MrtStationListFragment injectMrtStationListFragment(
            MrtStationListFragment instance) {
      // The cast narrows the provider's result to the type the injector takes.
      MrtStationListFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      MrtStationListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  private static final class MrtSearchFragmentSubcomponentImpl implements FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent {
    private Provider<MrtStationListUseCase> mrtStationListUseCaseProvider;

    private Provider<MrtSearchViewModel> mrtSearchViewModelProvider;

    private final MrtSearchFragmentSubcomponentImpl mrtSearchFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed at creation is used only as an argument to initialize(). It is not
     * stored.
     */
    private MrtSearchFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            MrtSearchFragment arg1) {
      this.appComponent = appComponent;

      initialize(arg1);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MrtSearchViewModel.class, (Provider) mrtSearchViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MrtSearchFragment arg0) {
      // Same chain as in MrtStationListFragmentSubcomponentImpl, built separately per
      // subcomponent instance.
      this.mrtStationListUseCaseProvider = MrtStationListUseCase_Factory.create(appComponent.getMrtRepositoryProvider);

      // Must follow the use case provider assignment above, since the factory keeps the
      // reference it receives.
      this.mrtSearchViewModelProvider = MrtSearchViewModel_Factory.create(mrtStationListUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(MrtSearchFragment arg0) {
      injectMrtSearchFragment(arg0);
    }

    private MrtSearchFragment injectMrtSearchFragment(MrtSearchFragment instance) {
      // The cast narrows the provider's result to the type the injector takes.
      MrtSearchFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      MrtSearchFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  // This graph serves AuthenticateFragment alone. Its view-model factory can build only
  // AuthenticateViewModel.
  private static final class AuthenticateFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent {
    private Provider<AuthenticateUseCase> authenticateUseCaseProvider;

    private Provider<AuthenticateViewModel> authenticateViewModelProvider;

    private final AuthenticateFragmentSubcomponentImpl authenticateFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment is accepted but not stored. Only the provider chain built in initialize
     * outlives the constructor.
     */
    private AuthenticateFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AuthenticateFragment authenticateFragment) {
      this.appComponent = appComponent;
      // This must run before inject, because consumerViewModelFactory reads the provider fields
      // that it sets.
      initialize(authenticateFragment);
    }

    /**
     * The map is keyed by ViewModel class. A view model missing from this map cannot be obtained
     * through this subcomponent's factory.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Java generics are invariant, so Provider<AuthenticateViewModel> is not a
      // Provider<ViewModel>. The raw cast bridges that gap.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AuthenticateViewModel.class, (Provider) authenticateViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new factory is built on every call, but each one wraps the same provider objects created
      // in initialize.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthenticateFragment authenticateFragment) {
      // The inner assignment is evaluated first, so the use-case provider exists before the
      // view-model factory captures it. Neither provider is wrapped in a caching scope here, so
      // each get() can produce a new instance.
      this.authenticateViewModelProvider = AuthenticateViewModel_Factory.create(authenticateUseCaseProvider = AuthenticateUseCase_Factory.create(appComponent.getAuthorisationRepositoryProvider, appComponent.getRegisterRepositoryProvider, appComponent.getResetPasswordRepositoryProvider), appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(AuthenticateFragment authenticateFragment) {
      injectAuthenticateFragment(authenticateFragment);
    }

    private AuthenticateFragment injectAuthenticateFragment(AuthenticateFragment instance) {
      // The module methods are called at injection time. Nothing in this class caches their
      // results between fragments.
      AuthenticateFragment_MembersInjector.injectLoginManager(instance, ApplicationModule_ProvideFacebookLoginManagerFactory.provideFacebookLoginManager(appComponent.applicationModule));
      AuthenticateFragment_MembersInjector.injectGoogleSignInClient(instance, appComponent.googleSignInClient());
      AuthenticateFragment_MembersInjector.injectCallbackManager(instance, ApplicationModule_ProvideFacebookCallbackManagerFactory.provideFacebookCallbackManager(appComponent.applicationModule));
      AuthenticateFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      // The cast matches the provider's result to the type the injector method expects.
      AuthenticateFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Unlike the other subcomponents, this one is created with a module instance. That module is
   * needed to build the AnalyticsEventBuilder.
   */
  private static final class AgentDetailsFragmentSubcomponentImpl implements FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent {
    private Provider<AgentDetailsUseCase> agentDetailsUseCaseProvider;

    private Provider<AgentListingCountUseCase> agentListingCountUseCaseProvider;

    private Provider<AgentDetailsViewModel> agentDetailsViewModelProvider;

    private final AgentDetailsFragmentSubcomponentImpl agentDetailsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AgentDetailsFragmentModule agentDetailsFragmentModule;

    /**
     * The module is stored because analyticsEventBuilder() calls it on every injection, not
     * just at construction.
     */
    private AgentDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
            AgentDetailsFragmentModule agentDetailsFragmentModuleParam,
            AgentDetailsFragment arg2) {
      this.appComponent = appComponent;
      this.agentDetailsFragmentModule = agentDetailsFragmentModuleParam;

      initialize(agentDetailsFragmentModuleParam, arg2);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Single-entry immutable map, so this factory is bound only to AgentDetailsViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AgentDetailsViewModel.class, (Provider) agentDetailsViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private AnalyticsEventBuilder analyticsEventBuilder() {
      // The builder is created per call and reads the RemoteConfigUtil provider at that
      // time.
      return AgentDetailsFragmentModule_ProvideEventBuilderFactory.provideEventBuilder(agentDetailsFragmentModule, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AgentDetailsFragmentModule agentDetailsFragmentModuleParam,
            final AgentDetailsFragment arg1) {
      // The agent details use case depends only on the agents repository.
      this.agentDetailsUseCaseProvider = AgentDetailsUseCase_Factory.create(appComponent.getAgentsRepositoryProvider);

      // The listing count use case depends only on the listings repository.
      this.agentListingCountUseCaseProvider = AgentListingCountUseCase_Factory.create(appComponent.getListingsRepositoryProvider);

      // Both use case providers above must be assigned first, because this factory keeps the
      // references it is handed. The coroutine contexts provider comes from the parent
      // component.
      this.agentDetailsViewModelProvider = AgentDetailsViewModel_Factory.create(agentDetailsUseCaseProvider, agentListingCountUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(AgentDetailsFragment arg0) {
      injectAgentDetailsFragment(arg0);
    }

    private AgentDetailsFragment injectAgentDetailsFragment(AgentDetailsFragment instance) {
      // Base class members are injected before the subclass's own members. The fragment gets
      // the same RemoteConfigUtil provider result that analyticsEventBuilder() reads below.
      BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      AgentDetailsFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      // provideAnimUtils is invoked per injection, straight on the module, with no provider
      // caching in between.
      AgentDetailsFragment_MembersInjector.injectAnimUtils(instance, ApplicationModule_ProvideAnimUtilsFactory.provideAnimUtils(appComponent.applicationModule));
      AgentDetailsFragment_MembersInjector.injectEventBuilder(instance, analyticsEventBuilder());
      // IntentUtil is constructed directly with no dependencies, so each injection gets a
      // new instance.
      AgentDetailsFragment_MembersInjector.injectIntentUtil(instance, new IntentUtil());
      return instance;
    }
  }

  // This graph serves SavedSearchesFragment, and its view-model map holds only
  // SavedSearchesViewModel.
  private static final class SavedSearchesFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent {
    private Provider<SavedSearchesUseCase> savedSearchesUseCaseProvider;

    private Provider<SavedSearchesViewModel> savedSearchesViewModelProvider;

    private final SavedSearchesFragmentSubcomponentImpl savedSearchesFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private SavedSearchesFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SavedSearchesFragment savedSearchesFragment) {
      this.appComponent = appComponent;
      initialize(savedSearchesFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SavedSearchesViewModel.class, (Provider) savedSearchesViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedSearchesFragment savedSearchesFragment) {
      // The use-case provider is assigned inline and then passed as the first argument, so it is
      // built before the view-model provider.
      this.savedSearchesViewModelProvider = SavedSearchesViewModel_Factory.create(savedSearchesUseCaseProvider = SavedSearchesUseCase_Factory.create(appComponent.getAlertRepositoryProvider, appComponent.getCoroutineContextsProvider));
    }

    @Override
    public void inject(SavedSearchesFragment savedSearchesFragment) {
      injectSavedSearchesFragment(savedSearchesFragment);
    }

    private SavedSearchesFragment injectSavedSearchesFragment(SavedSearchesFragment instance) {
      SavedSearchesFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  // This graph serves NewAgentListFragment, and its view-model map holds only
  // SearchAgentViewModel.
  private static final class NewAgentListFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent {
    private Provider<SearchAgentUseCase> searchAgentUseCaseProvider;

    private Provider<SearchAgentViewModel> searchAgentViewModelProvider;

    private final NewAgentListFragmentSubcomponentImpl newAgentListFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private NewAgentListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        NewAgentListFragment newAgentListFragment) {
      this.appComponent = appComponent;
      initialize(newAgentListFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchAgentViewModel.class, (Provider) searchAgentViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewAgentListFragment newAgentListFragment) {
      // As elsewhere, the use-case provider must be created before the view-model factory that
      // consumes it.
      this.searchAgentViewModelProvider = SearchAgentViewModel_Factory.create(searchAgentUseCaseProvider = SearchAgentUseCase_Factory.create(appComponent.getAgentsRepositoryProvider, appComponent.getCoroutineContextsProvider));
    }

    @Override
    public void inject(NewAgentListFragment newAgentListFragment) {
      injectNewAgentListFragment(newAgentListFragment);
    }

    private NewAgentListFragment injectNewAgentListFragment(NewAgentListFragment instance) {
      NewAgentListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  // This subcomponent has no view models, so the constructor skips initialize. Every dependency is
  // resolved when inject runs.
  private static final class NewProjectDetailsFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent {
    private final NewProjectDetailsFragmentSubcomponentImpl newProjectDetailsFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private NewProjectDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        NewProjectDetailsFragment newProjectDetailsFragment) {
      this.appComponent = appComponent;
    }

    /**
     * A new builder is created on each call. If coreComponent returns null for getLoopaAnalytics,
     * checkNotNullFromComponent throws NullPointerException, so injection fails instead of leaving
     * a null field.
     */
    private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
      return new LoopaAnalyticsBuilder(Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @Override
    public void inject(NewProjectDetailsFragment newProjectDetailsFragment) {
      injectNewProjectDetailsFragment(newProjectDetailsFragment);
    }

    private NewProjectDetailsFragment injectNewProjectDetailsFragment(
        NewProjectDetailsFragment instance) {
      // The injector for BaseDeveloperProjectDetailsFragment runs before the fragment's own
      // injector. Keep that order when adding members.
      BaseDeveloperProjectDetailsFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      NewProjectDetailsFragment_MembersInjector.injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilder());
      return instance;
    }
  }

  // This subcomponent has no view models and no initialize step. Everything is fetched from the
  // parent component during inject.
  private static final class ContactAgentDialogFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent {
    private final ContactAgentDialogFragmentSubcomponentImpl contactAgentDialogFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private ContactAgentDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ContactAgentDialogFragment contactAgentDialogFragment) {
      this.appComponent = appComponent;
    }

    private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
      return new LoopaAnalyticsBuilder(Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @Override
    public void inject(ContactAgentDialogFragment contactAgentDialogFragment) {
      injectContactAgentDialogFragment(contactAgentDialogFragment);
    }

    private ContactAgentDialogFragment injectContactAgentDialogFragment(
        ContactAgentDialogFragment instance) {
      ContactAgentDialogFragment_MembersInjector.injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilder());
      // Like getLoopaAnalytics, a null session handler from coreComponent raises
      // NullPointerException here.
      ContactAgentDialogFragment_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      ContactAgentDialogFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  // This graph combines a single-entry view-model map with analytics, intent and animation helpers
  // for ListingDetailsFragment.
  private static final class ListingDetailsFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent {
    private Provider<ListingDetailsUseCase> listingDetailsUseCaseProvider;

    private Provider<ListingDetailsViewModel> listingDetailsViewModelProvider;

    private final ListingDetailsFragmentSubcomponentImpl listingDetailsFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private ListingDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ListingDetailsFragment listingDetailsFragment) {
      this.appComponent = appComponent;
      initialize(listingDetailsFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ListingDetailsViewModel.class, (Provider) listingDetailsViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
      return new LoopaAnalyticsBuilder(Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ListingDetailsFragment listingDetailsFragment) {
      // ListingDetailsUseCase depends on both the listings and shortlist repositories. The
      // coroutine contexts are passed separately to the view model.
      this.listingDetailsViewModelProvider = ListingDetailsViewModel_Factory.create(listingDetailsUseCaseProvider = ListingDetailsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider), appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(ListingDetailsFragment listingDetailsFragment) {
      injectListingDetailsFragment(listingDetailsFragment);
    }

    private ListingDetailsFragment injectListingDetailsFragment(ListingDetailsFragment instance) {
      // The NewDetailsFragment injector runs first, and the ListingDetailsFragment injector
      // follows. Keep this order when adding members.
      NewDetailsFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      NewDetailsFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      ListingDetailsFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      ListingDetailsFragment_MembersInjector.injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilder());
      // Every injection gets its own IntentUtil instance.
      ListingDetailsFragment_MembersInjector.injectIntentUtil(instance, new IntentUtil());
      ListingDetailsFragment_MembersInjector.injectAnimUtils(instance, ApplicationModule_ProvideAnimUtilsFactory.provideAnimUtils(appComponent.applicationModule));
      return instance;
    }
  }

  // This is the only subcomponent shown that registers several view models in one map, because the
  // map fragment requests four different view-model types through a single factory.
  private static final class SearchResultMapFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent {
    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private final SearchResultMapFragmentSubcomponentImpl searchResultMapFragmentSubcomponentImpl =
        this;

    private final DaggerAppComponent appComponent;

    private SearchResultMapFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SearchResultMapFragment searchResultMapFragment) {
      this.appComponent = appComponent;
      initialize(searchResultMapFragment);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The capacity of 4 matches the four put calls below. Keep the two in step when adding or
      // removing a view model. Each class may appear only once as a key.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SearchResultsListViewModel.class, (Provider) searchResultsListViewModelProvider).put(SearchResultMapViewModel.class, (Provider) searchResultMapViewModelProvider).put(SearchFiltersViewModel.class, (Provider) searchFiltersViewModelProvider).put(AppliedFilterViewModel.class, (Provider) appliedFilterViewModelProvider).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchResultMapFragment searchResultMapFragment) {
      // This statement must come first because it assigns searchListingsUseCaseProvider, which the
      // next statement reads. Both the list and map view models take that same provider.
      this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider), appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
      // Because the provider is unscoped, sharing the provider object does not mean the two view
      // models share a single use-case instance.
      this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // This must precede the next statement, which passes filterWidgetFactoryProvider into
      // FilterWidgetCreator. The two serializer factories take no arguments.
      this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
      // The nested assignments are evaluated inside out: first the widget creator, then the filter
      // use case, then the view model.
      this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider)), appComponent.getCoroutineContextsProvider);
      // AppliedFilterViewModel depends only on the coroutine contexts, so it has no use-case
      // provider.
      this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(SearchResultMapFragment searchResultMapFragment) {
      injectSearchResultMapFragment(searchResultMapFragment);
    }

    private SearchResultMapFragment injectSearchResultMapFragment(SearchResultMapFragment instance) {
      // This single factory is the only entry point through which the fragment obtains all four
      // view models.
      SearchResultMapFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Bindings scoped to one SearchResultsListFragment injection. It builds the list, map, filter,
   * applied-filter and search-form view model providers on top of repositories and coroutine
   * contexts owned by the parent.
   */
  private static final class SearchResultsListFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent {
    private final SearchResultsListFragmentSubcomponentImpl
        searchResultsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

    private Provider<SearchFormUseCase> searchFormUseCaseProvider;

    private Provider<SearchFormViewModel> searchFormViewModelProvider;

    private SearchResultsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SearchResultsListFragment searchResultsListFragmentArg) {
      this.appComponent = appComponent;
      initialize(searchResultsListFragmentArg);

    }

    /**
     * The unchecked warning suppressed here comes from the raw Provider casts in the map.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // The 5 is the expected entry count and matches the five puts below. Keep it in step when a
      // view model is added or removed.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
          .put(SearchResultsListViewModel.class, (Provider) searchResultsListViewModelProvider)
          .put(SearchResultMapViewModel.class, (Provider) searchResultMapViewModelProvider)
          .put(SearchFiltersViewModel.class, (Provider) searchFiltersViewModelProvider)
          .put(AppliedFilterViewModel.class, (Provider) appliedFilterViewModelProvider)
          .put(SearchFormViewModel.class, (Provider) searchFormViewModelProvider)
          .build();
    }

    /**
     * A new factory is built for every injection, but it wraps the same provider fields. Two
     * injected fragments therefore differ only in what those providers create on each get().
     */
    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * A new builder is made on every call. The device-id utils come straight from the module's
     * provide method, which is called each time and not cached here.
     */
    private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
      // checkNotNullFromComponent throws NullPointerException if the core component returns null.
      // Injection then stops at this field, and the later fields on this fragment stay unset.
      return new LoopaAnalyticsBuilder(Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchResultsListFragment searchResultsListFragmentArg) {
      // Each provider here is built from providers assigned on earlier lines, and a factory keeps
      // the reference it was given at creation. Keep this order: moving a line above its inputs
      // passes a null provider, which fails only later, when get() is called.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      // The list and map view models take the same use-case provider. These factories have no
      // caching wrapper, so each get() builds a new SearchListingsUseCase rather than sharing one
      // instance.
      this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
      this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // Both serializer factories are created with no arguments, so they depend on nothing from
      // the parent component.
      this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
      this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);
      this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);
      this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
      this.searchFormUseCaseProvider = SearchFormUseCase_Factory.create(appComponent.getAlertRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.searchFormViewModelProvider = SearchFormViewModel_Factory.create(searchFormUseCaseProvider);
    }

    @Override
    public void inject(SearchResultsListFragment arg0) {
      injectSearchResultsListFragment(arg0);
    }

    private SearchResultsListFragment injectSearchResultsListFragment(
        SearchResultsListFragment instance) {
      // Fields are set in this order. If a later lookup throws, the earlier fields are already
      // assigned on the instance.
      SearchResultsListFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      SearchResultsListFragment_MembersInjector.injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilder());
      SearchResultsListFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      SearchResultsListFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;
  }

  /**
   * Bindings scoped to one DrawerFragment injection: one view model, plus helpers built on each
   * inject.
   */
  private static final class DrawerFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent {
    private final DrawerFragmentSubcomponentImpl drawerFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DrawerUseCase> drawerUseCaseProvider;

    private Provider<DrawerViewModel> drawerViewModelProvider;

    private DrawerFragmentSubcomponentImpl(DaggerAppComponent appComponent, DrawerFragment drawerFragmentArg) {
      this.appComponent = appComponent;
      initialize(drawerFragmentArg);

    }

    private MobilePushHelper mobilePushHelper() {
      // Builds a new helper for each injection, with device-id utils taken directly from the
      // application module.
      return new MobilePushHelper(ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      // Only one view model is bound here, so an immutable single-entry map is used. Adding a
      // second binding means switching to a map builder like the one in the search results
      // subcomponent.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DrawerViewModel.class, (Provider) drawerViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrawerFragment drawerFragmentArg) {
      // The drawer use case reads the same shortlist and alert repository providers from the
      // parent that the search subcomponents use. This subcomponent creates no repositories of its
      // own.
      this.drawerUseCaseProvider = DrawerUseCase_Factory.create(appComponent.getShortListRepositoryProvider, appComponent.getAlertRepositoryProvider);
      this.drawerViewModelProvider = DrawerViewModel_Factory.create(drawerUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(DrawerFragment arg0) {
      injectDrawerFragment(arg0);
    }

    private DrawerFragment injectDrawerFragment(DrawerFragment instance) {
      DrawerFragment_MembersInjector.injectMobilePushHelper(instance, mobilePushHelper());
      DrawerFragment_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      DrawerFragment_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      DrawerFragment_MembersInjector.injectAppUtils(instance, ApplicationModule_ProvideAppUtilsFactory.provideAppUtils(appComponent.applicationModule));
      DrawerFragment_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * ContentCardActivity needs only the GuruActivity base members, so this subcomponent holds no
   * providers and has no initialize step.
   */
  private static final class ContentCardActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeContentCardActivity.ContentCardActivitySubcomponent {
    private final ContentCardActivitySubcomponentImpl contentCardActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ContentCardActivitySubcomponentImpl(DaggerAppComponent appComponent, ContentCardActivity contentCardActivityArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ContentCardActivity arg0) {
      injectContentCardActivity(arg0);
    }

    private ContentCardActivity injectContentCardActivity(ContentCardActivity instance) {
      // Members declared on the GuruActivity base type are injected before any fields of the
      // concrete activity. In subclasses such as RecommendationsActivity, the subclass fields are
      // set afterwards.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The session handler is fetched and null-checked on every injection. A null from the core
      // component throws here, before remote config is set.
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Bindings for RecommendationsActivity. Its view model uses the same listing use case as search
   * results, but with its own provider.
   */
  private static final class RecommendationsActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeRecommendationsActivity.RecommendationsActivitySubcomponent {
    private final RecommendationsActivitySubcomponentImpl recommendationsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<RecommendationsViewModel> recommendationsViewModelProvider;

    private RecommendationsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        RecommendationsActivity recommendationsActivityArg) {
      this.appComponent = appComponent;
      initialize(recommendationsActivityArg);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RecommendationsViewModel.class, (Provider) recommendationsViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
      return new LoopaAnalyticsBuilder(Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RecommendationsActivity recommendationsActivityArg) {
      // This provider is separate from the one in the search results fragment subcomponent.
      // Use-case instances are never shared between the two subcomponents.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.recommendationsViewModelProvider = RecommendationsViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(RecommendationsActivity arg0) {
      injectRecommendationsActivity(arg0);
    }

    private RecommendationsActivity injectRecommendationsActivity(RecommendationsActivity instance) {
      // Base GuruActivity members come first, then RecommendationsActivity's own view model
      // factory, analytics builder and analytics.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      RecommendationsActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      RecommendationsActivity_MembersInjector.injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilder());
      RecommendationsActivity_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Bindings for FullScreenStoryActivity, with a single story view model.
   */
  private static final class FullScreenStoryActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeListingStoryActivity.FullScreenStoryActivitySubcomponent {
    private final FullScreenStoryActivitySubcomponentImpl fullScreenStoryActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<StoryUseCase> storyUseCaseProvider;

    private Provider<StoryViewModel> storyViewModelProvider;

    private FullScreenStoryActivitySubcomponentImpl(DaggerAppComponent appComponent,
        FullScreenStoryActivity fullScreenStoryActivityArg) {
      this.appComponent = appComponent;
      initialize(fullScreenStoryActivityArg);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StoryViewModel.class, (Provider) storyViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenStoryActivity fullScreenStoryActivityArg) {
      // The story use case depends only on the parent's story repository provider, so it must be
      // created before the view model provider that takes it.
      this.storyUseCaseProvider = StoryUseCase_Factory.create(appComponent.getStoryRepositoryProvider);
      this.storyViewModelProvider = StoryViewModel_Factory.create(storyUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(FullScreenStoryActivity arg0) {
      injectFullScreenStoryActivity(arg0);
    }

    private FullScreenStoryActivity injectFullScreenStoryActivity(
        FullScreenStoryActivity instance) {
      // Same base-member sequence as the other GuruActivity subcomponents. FullScreenStoryActivity
      // adds only its view model factory afterwards.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      FullScreenStoryActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * This subcomponent, like the AskGuru one, binds nothing beyond the GuruActivity base members.
   */
  private static final class HiddenPropertyActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeHiddenPropertyActivity.HiddenPropertyActivitySubcomponent {
    private final HiddenPropertyActivitySubcomponentImpl hiddenPropertyActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HiddenPropertyActivitySubcomponentImpl(DaggerAppComponent appComponent,
        HiddenPropertyActivity hiddenPropertyActivityArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HiddenPropertyActivity arg0) {
      injectHiddenPropertyActivity(arg0);
    }

    private HiddenPropertyActivity injectHiddenPropertyActivity(HiddenPropertyActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class AskGuruActivitySubcomponentImpl
      implements ActivityContributorModule_ContributeAskGuruActivity.AskGuruActivitySubcomponent {
    private final AskGuruActivitySubcomponentImpl askGuruActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AskGuruActivitySubcomponentImpl(DaggerAppComponent appComponent, AskGuruActivity askGuruActivityArg) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AskGuruActivity arg0) {
      injectAskGuruActivity(arg0);
    }

    private AskGuruActivity injectAskGuruActivity(AskGuruActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent is the template the other activity subcomponents follow. It keeps only the
   * parent component and sets the three fields every GuruActivity needs.
   */
  private static final class FinanceActivitySubcomponentImpl implements ActivityContributorModule_ContributeFinanceActivity.FinanceActivitySubcomponent {
    private final FinanceActivitySubcomponentImpl financeActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FinanceActivitySubcomponentImpl(DaggerAppComponent appComponent,
        FinanceActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(FinanceActivity activity) {
      // The activity is filled in place. The returned instance is dropped, so callers must rely on
      // the mutation rather than on a result.
      injectFinanceActivity(activity);
    }

    /**
     * Fields are set in a fixed order: dispatching injector, then session handler, then remote
     * config. Each is fetched fresh from the parent on every injection, so re-injecting an
     * activity replaces all three.
     */
    private FinanceActivity injectFinanceActivity(FinanceActivity instance) {
      // A new dispatching injector is obtained per call instead of one being stored in the
      // subcomponent.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // checkNotNullFromComponent throws NullPointerException if coreComponent returns null. A
      // missing session handler therefore fails here, during injection, instead of later inside
      // the activity.
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      // The cast narrows the parent provider's result to RemoteConfigUtil; a binding of another
      // type would surface here as ClassCastException.
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class AgentDetailsActivitySubcomponentImpl implements ActivityContributorModule_ContributeAgentDetailsActivity.AgentDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final AgentDetailsActivitySubcomponentImpl agentDetailsActivitySubcomponentImpl = this;

    private AgentDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AgentDetailsActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AgentDetailsActivity activity) {
      injectAgentDetailsActivity(activity);
    }

    private AgentDetailsActivity injectAgentDetailsActivity(AgentDetailsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class WebPageActivitySubcomponentImpl implements ActivityContributorModule_ContributeWebPageActivity.WebPageActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final WebPageActivitySubcomponentImpl webPageActivitySubcomponentImpl = this;

    private WebPageActivitySubcomponentImpl(DaggerAppComponent appComponent,
        WebPageActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WebPageActivity activity) {
      injectWebPageActivity(activity);
    }

    private WebPageActivity injectWebPageActivity(WebPageActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class SubscriptionsActivitySubcomponentImpl implements ActivityContributorModule_ContributeSubscriptionsActivity.SubscriptionsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SubscriptionsActivitySubcomponentImpl subscriptionsActivitySubcomponentImpl = this;

    private SubscriptionsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SubscriptionsActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SubscriptionsActivity activity) {
      injectSubscriptionsActivity(activity);
    }

    private SubscriptionsActivity injectSubscriptionsActivity(SubscriptionsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class ProfileActivitySubcomponentImpl implements ActivityContributorModule_ContributeProfileActivity.ProfileActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ProfileActivitySubcomponentImpl profileActivitySubcomponentImpl = this;

    private ProfileActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ProfileActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class InfoActivitySubcomponentImpl implements ActivityContributorModule_ContributeInfoActivity.InfoActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final InfoActivitySubcomponentImpl infoActivitySubcomponentImpl = this;

    private InfoActivitySubcomponentImpl(DaggerAppComponent appComponent, InfoActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(InfoActivity activity) {
      injectInfoActivity(activity);
    }

    private InfoActivity injectInfoActivity(InfoActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * This differs from the plain subcomponents. Besides the base fields, it injects an analytics
   * event builder built from GalleryModule and an Analytics instance from the parent component.
   */
  private static final class GalleryActivitySubcomponentImpl implements ActivityContributorModule_ContributeProjectListingGalleryActivity.GalleryActivitySubcomponent {
    private final GalleryModule galleryModule;

    private final DaggerAppComponent appComponent;

    private final GalleryActivitySubcomponentImpl galleryActivitySubcomponentImpl = this;

    /**
     * The event builder is made from this constructor-time activity, not from the instance later
     * passed to inject. The two are expected to be the same object.
     */
    private final GalleryActivity activity;

    /**
     * The module instance is kept so analyticsEventBuilder can call its provide method. It is the
     * only subcomponent here that keeps a module or its activity.
     */
    private GalleryActivitySubcomponentImpl(DaggerAppComponent appComponent, GalleryModule galleryModuleParam, GalleryActivity activity) {
      this.appComponent = appComponent;
      this.galleryModule = galleryModuleParam;
      this.activity = activity;
    }

    private AnalyticsEventBuilder analyticsEventBuilder() {
      // This is not cached. Each call asks the module for a fresh builder and reads the current
      // RemoteConfigUtil from the parent provider. injectGalleryActivity calls it once per
      // injection.
      return GalleryModule_ProvideEventBuilderFactory.provideEventBuilder(galleryModule, activity, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
    }

    @Override
    public void inject(GalleryActivity activity) {
      injectGalleryActivity(activity);
    }

    private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // Gallery-specific fields are set only after the three shared GuruActivity fields, so every
      // activity type gets the same base state first.
      GalleryActivity_MembersInjector.injectEventBuilder(instance, analyticsEventBuilder());
      // The cast narrows the parent provider's result; a binding of another type would fail here
      // with ClassCastException during injection.
      GalleryActivity_MembersInjector.injectAnalytics(instance, (Analytics) appComponent.provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * This differs from the plain subcomponents. It also injects a view model factory that can
   * create PropertyTransactionViewModel from the parent's coroutine contexts and transaction
   * repository.
   */
  private static final class TransactionActivitySubcomponentImpl implements ActivityContributorModule_ContributeTransactionActivity.TransactionActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final TransactionActivitySubcomponentImpl transactionActivitySubcomponentImpl = this;

    /**
     * This is not final because initialize assigns it after the constructor has begun. It is set
     * once per subcomponent and reused by every later consumerViewModelFactory call.
     */
    private Provider<PropertyTransactionViewModel> propertyTransactionViewModelProvider;

    private TransactionActivitySubcomponentImpl(DaggerAppComponent appComponent,
        TransactionActivity activity) {
      this.appComponent = appComponent;
      // This must run in the constructor, before inject can be called. Otherwise
      // propertyTransactionViewModelProvider is still null when the map is built, and the factory
      // would hold a null provider.
      initialize(activity);
    }

    private void initialize(final TransactionActivity activity) {
      // Both dependencies come from the parent component's providers, so the view model shares
      // them with the rest of the app component. Only the provider is created here; no view model
      // is built yet.
      this.propertyTransactionViewModelProvider = PropertyTransactionViewModel_Factory.create(appComponent.getCoroutineContextsProvider, appComponent.getPropertyTransactionRepositoryProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The raw Provider cast is needed because Java generics are invariant: a
      // Provider<PropertyTransactionViewModel> is not a Provider<ViewModel>. The map holds exactly
      // one entry, so the factory can build only PropertyTransactionViewModel. Any other class
      // asked of it has no provider here.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PropertyTransactionViewModel.class, (Provider) propertyTransactionViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new factory and a new map are built on every call. The map holds the provider rather
      // than a view model, so view models are created only when the factory is asked for one.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(TransactionActivity activity) {
      injectTransactionActivity(activity);
    }

    /**
     * The base fields come first. The vm factory is built per injection, so each activity instance
     * gets its own factory, backed by the single provider held by this subcomponent.
     */
    private TransactionActivity injectTransactionActivity(TransactionActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // This runs after the base fields, so the activity already has its session handler and
      // remote config when the factory is set.
      TransactionActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  private static final class SplashActivitySubcomponentImpl implements ActivityContributorModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private SplashActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SplashActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class ShowcaseImagePagerActivitySubcomponentImpl implements ActivityContributorModule_ContributeShowcaseImagePagerActivity.ShowcaseImagePagerActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ShowcaseImagePagerActivitySubcomponentImpl showcaseImagePagerActivitySubcomponentImpl = this;

    private ShowcaseImagePagerActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ShowcaseImagePagerActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ShowcaseImagePagerActivity activity) {
      injectShowcaseImagePagerActivity(activity);
    }

    private ShowcaseImagePagerActivity injectShowcaseImagePagerActivity(
        ShowcaseImagePagerActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class SavedSearchesActivitySubcomponentImpl implements ActivityContributorModule_ContributeSavedSearchesActivity.SavedSearchesActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SavedSearchesActivitySubcomponentImpl savedSearchesActivitySubcomponentImpl = this;

    private SavedSearchesActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SavedSearchesActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SavedSearchesActivity activity) {
      injectSavedSearchesActivity(activity);
    }

    private SavedSearchesActivity injectSavedSearchesActivity(SavedSearchesActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class SavedPropertiesActivitySubcomponentImpl implements ActivityContributorModule_ContributeSavedPropertiesActivity.SavedPropertiesActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final SavedPropertiesActivitySubcomponentImpl savedPropertiesActivitySubcomponentImpl = this;

    private SavedPropertiesActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SavedPropertiesActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SavedPropertiesActivity activity) {
      injectSavedPropertiesActivity(activity);
    }

    private SavedPropertiesActivity injectSavedPropertiesActivity(SavedPropertiesActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class PropertySearchActivitySubcomponentImpl implements ActivityContributorModule_ContributePropertySearchActivity.PropertySearchActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PropertySearchActivitySubcomponentImpl propertySearchActivitySubcomponentImpl = this;

    private PropertySearchActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PropertySearchActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PropertySearchActivity activity) {
      injectPropertySearchActivity(activity);
    }

    private PropertySearchActivity injectPropertySearchActivity(PropertySearchActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  private static final class PropertyReviewActivitySubcomponentImpl implements ActivityContributorModule_ContributePropertyReviewActivity.PropertyReviewActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PropertyReviewActivitySubcomponentImpl propertyReviewActivitySubcomponentImpl = this;

    private PropertyReviewActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PropertyReviewActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PropertyReviewActivity activity) {
      injectPropertyReviewActivity(activity);
    }

    private PropertyReviewActivity injectPropertyReviewActivity(PropertyReviewActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Serves PropertyPoiMapActivity with the three base-activity members.
   */
  private static final class PropertyPoiMapActivitySubcomponentImpl implements ActivityContributorModule_ContributePropertyPoiMapActivity.PropertyPoiMapActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private PropertyPoiMapActivity injectPropertyPoiMapActivity(PropertyPoiMapActivity instance) {
      // The dispatching injector is obtained from the app component on every injection, so
      // activities and their children resolve injectors through the same root.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // checkNotNullFromComponent throws NullPointerException if the core component returns
      // null for the session handler, so a missing session handler stops injection here
      // instead of leaving the activity with a null field.
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      // The cast narrows what the shared provider returns to the type the setter expects. A
      // provider bound to another type would fail with ClassCastException at injection time,
      // not at startup.
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }

    private final PropertyPoiMapActivitySubcomponentImpl propertyPoiMapActivitySubcomponentImpl = this;

    private PropertyPoiMapActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PropertyPoiMapActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PropertyPoiMapActivity activity) {
      injectPropertyPoiMapActivity(activity);
    }
  }

  /**
   * Serves ProjectFilterActivity. Only the three base-activity members are injected, and the
   * activity passed to the constructor is not kept.
   */
  private static final class ProjectFilterActivitySubcomponentImpl implements ActivityContributorModule_ContributeProjectFilterActivity.ProjectFilterActivitySubcomponent {
    private final ProjectFilterActivitySubcomponentImpl projectFilterActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ProjectFilterActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ProjectFilterActivity activity) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(ProjectFilterActivity activity) {
      injectProjectFilterActivity(activity);
    }

    /**
     * Each call fetches the session handler and remote config again from the app component.
     * Injecting the same activity twice overwrites its fields with whatever those sources
     * return at that moment.
     */
    private ProjectFilterActivity injectProjectFilterActivity(ProjectFilterActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Serves PopUpActivity with the three base-activity members only.
   */
  private static final class PopUpActivitySubcomponentImpl implements ActivityContributorModule_ContributePopUpActivity.PopUpActivitySubcomponent {
    private final PopUpActivitySubcomponentImpl popUpActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private PopUpActivitySubcomponentImpl(DaggerAppComponent appComponent, PopUpActivity activity) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(PopUpActivity activity) {
      injectPopUpActivity(activity);
    }

    private PopUpActivity injectPopUpActivity(PopUpActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Serves OverseasPropertyListActivity with the three base-activity members only.
   */
  private static final class OverseasPropertyListActivitySubcomponentImpl implements ActivityContributorModule_ContributeOverseasPropertyListActivity.OverseasPropertyListActivitySubcomponent {
    private final OverseasPropertyListActivitySubcomponentImpl overseasPropertyListActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OverseasPropertyListActivitySubcomponentImpl(DaggerAppComponent appComponent,
        OverseasPropertyListActivity activity) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(OverseasPropertyListActivity activity) {
      injectOverseasPropertyListActivity(activity);
    }

    private OverseasPropertyListActivity injectOverseasPropertyListActivity(OverseasPropertyListActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Serves OverseasFilterActivity with the three base-activity members only.
   */
  private static final class OverseasFilterActivitySubcomponentImpl implements ActivityContributorModule_ContributeOverseasFilterActivity.OverseasFilterActivitySubcomponent {
    private final OverseasFilterActivitySubcomponentImpl overseasFilterActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OverseasFilterActivitySubcomponentImpl(DaggerAppComponent appComponent,
        OverseasFilterActivity activity) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(OverseasFilterActivity activity) {
      injectOverseasFilterActivity(activity);
    }

    private OverseasFilterActivity injectOverseasFilterActivity(OverseasFilterActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Serves OverseasDetailsActivity with the three base-activity members only.
   */
  private static final class OverseasDetailsActivitySubcomponentImpl implements ActivityContributorModule_ContributeOverseasDetailsActivity.OverseasDetailsActivitySubcomponent {
    private final OverseasDetailsActivitySubcomponentImpl overseasDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private OverseasDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        OverseasDetailsActivity activity) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(OverseasDetailsActivity activity) {
      injectOverseasDetailsActivity(activity);
    }

    private OverseasDetailsActivity injectOverseasDetailsActivity(OverseasDetailsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Serves NewsActivity with the three base-activity members only.
   */
  private static final class NewsActivitySubcomponentImpl implements ActivityContributorModule_ContributeNewsActivity.NewsActivitySubcomponent {
    private final NewsActivitySubcomponentImpl newsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NewsActivitySubcomponentImpl(DaggerAppComponent appComponent, NewsActivity activity) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(NewsActivity activity) {
      injectNewsActivity(activity);
    }

    private NewsActivity injectNewsActivity(NewsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Serves CommercialSearchResultsActivity. It injects the base-activity members plus the
   * search-results members, and owns the providers for the four search view models and the
   * filter widget chain.
   */
  private static final class CommercialSearchResultsActivitySubcomponentImpl implements ActivityContributorModule_ContributeCommercialSearchResultsActivity.CommercialSearchResultsActivitySubcomponent {
    private final CommercialSearchResultsActivitySubcomponentImpl commercialSearchResultsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private CommercialSearchResultsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        CommercialSearchResultsActivity activity) {
      this.appComponent = appComponent;

      // initialize runs in the constructor so all providers are assigned before inject can
      // build the view model map; the map would otherwise capture null providers.
      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Keys must be the exact classes the activity asks the factory for. Asking for a
      // ViewModel class that is not among these four finds no entry here. The raw Provider
      // casts are needed because Provider<SearchResultsListViewModel> is not a
      // Provider<ViewModel> under Java's invariant generics. The 4 passed to newMapBuilder
      // matches the four puts.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SearchResultsListViewModel.class, ((Provider) searchResultsListViewModelProvider)).put(SearchResultMapViewModel.class, ((Provider) searchResultMapViewModelProvider)).put(SearchFiltersViewModel.class, ((Provider) searchFiltersViewModelProvider)).put(AppliedFilterViewModel.class, ((Provider) appliedFilterViewModelProvider)).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new factory and map are built on every call, so each injection gets its own
      // factory. The providers inside it are the ones this subcomponent created once in
      // initialize.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommercialSearchResultsActivity activity) {
      // Assignment order matters. Each provider passed as an argument must already be set
      // when the next create call runs, or the dependent factory holds null and fails only
      // when a view model is first requested. Here the listings use case comes before the
      // list and map view models, and the widget factory before the widget creator, which
      // comes before the filters use case and then the filters view model.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
      this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // The two serializer factories take no dependencies, so their providers are created
      // with no arguments. This subcomponent builds its own filter chain and does not share
      // it with other activity subcomponents.
      this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
      // The filter repository comes from the app component, so its provider is shared across
      // subcomponents. The helper and widget factory providers belong to this subcomponent
      // only.
      this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);
      this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);
      this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);
      // AppliedFilterViewModel depends only on coroutine contexts, so nothing else in this
      // chain must be set before it.
      this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(CommercialSearchResultsActivity activity) {
      injectCommercialSearchResultsActivity(activity);
    }

    private CommercialSearchResultsActivity injectCommercialSearchResultsActivity(CommercialSearchResultsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // QuickFilterFactory is created with new on each injection and is never shared between
      // activity instances.
      SearchResultsActivity_MembersInjector.injectQuickFilterFactory(instance, new QuickFilterFactory());
      // Base-activity members are injected first, then the search-results members. The view
      // model factory handed over here draws on providers owned by this subcomponent.
      SearchResultsActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Serves SearchResultsActivity. It wires the same view model graph as the commercial search
   * subcomponent but keeps its own separate provider instances.
   */
  private static final class SearchResultsActivitySubcomponentImpl implements ActivityContributorModule_ContributeSearchResultsActivity.SearchResultsActivitySubcomponent {
    private final SearchResultsActivitySubcomponentImpl searchResultsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private SearchResultsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SearchResultsActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The same four ViewModel classes as in the commercial search map. A class missing
      // here cannot be obtained through this activity's factory.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(SearchResultsListViewModel.class, ((Provider) searchResultsListViewModelProvider)).put(SearchResultMapViewModel.class, ((Provider) searchResultMapViewModelProvider)).put(SearchFiltersViewModel.class, ((Provider) searchFiltersViewModelProvider)).put(AppliedFilterViewModel.class, ((Provider) appliedFilterViewModelProvider)).build();
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchResultsActivity activity) {
      // Same ordering rule as the commercial search initialize: providers used as arguments
      // must be assigned before the create calls that take them.
      this.searchListingsUseCaseProvider = SearchListingsUseCase_Factory.create(appComponent.getListingsRepositoryProvider, appComponent.getShortListRepositoryProvider, appComponent.getCoroutineContextsProvider);
      this.searchResultsListViewModelProvider = SearchResultsListViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getViewedListingCacheProvider, appComponent.getCoroutineContextsProvider, appComponent.getFeedbackReviewDatabaseProvider);
      this.searchResultMapViewModelProvider = SearchResultMapViewModel_Factory.create(searchListingsUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.filterWidgetFactoryProvider = FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create());
      this.filterWidgetCreatorProvider = FilterWidgetCreator_Factory.create(appComponent.getFilterRepositoryProvider, FilterWidgetFactoryHelper_Factory.create(), filterWidgetFactoryProvider);
      this.searchFiltersUseCaseProvider = SearchFiltersUseCase_Factory.create(filterWidgetCreatorProvider);
      this.searchFiltersViewModelProvider = SearchFiltersViewModel_Factory.create(searchFiltersUseCaseProvider, appComponent.getCoroutineContextsProvider);
      this.appliedFilterViewModelProvider = AppliedFilterViewModel_Factory.create(appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(SearchResultsActivity activity) {
      injectSearchResultsActivity(activity);
    }

    private SearchResultsActivity injectSearchResultsActivity(SearchResultsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // A new QuickFilterFactory on each injection, and a view model factory backed by this
      // subcomponent's providers.
      SearchResultsActivity_MembersInjector.injectQuickFilterFactory(instance, new QuickFilterFactory());
      SearchResultsActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for NewProjectsListActivity. It is the only one here that adds an analytics
   * builder on top of the shared base members.
   */
  private static final class NewProjectsListActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeNewProjectsListActivity.NewProjectsListActivitySubcomponent {
    private final NewProjectsListActivitySubcomponentImpl newProjectsListActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NewProjectsListActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                    NewProjectsListActivity arg0Param) {
      this.appComponent = appComponent;
    }

    private LoopaAnalyticsBuilder loopaAnalyticsBuilder() {
      return new LoopaAnalyticsBuilder(
      Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getLoopaAnalytics()), ApplicationModule_ProvideDeviceIdUtilsFactory.provideDeviceIdUtils(appComponent.applicationModule));
    }

    @Override
    public void inject(NewProjectsListActivity arg0) {
      injectNewProjectsListActivity(arg0);
    }

    /**
     * Fills the base GuruActivity members first, then the members declared on
     * NewProjectsListActivity. Any new subclass field should be injected after the base calls,
     * in the same way. The same instance is returned so the call can be chained.
     */
    private NewProjectsListActivity injectNewProjectsListActivity(NewProjectsListActivity instance) {
      // The dispatching injector is set first so that fragments attached by this activity
      // can be injected from the same graph.
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // checkNotNullFromComponent throws a NullPointerException if the core component
      // returns no session handler. Without a session, the activity fails here instead of
      // starting with a null field.
      GuruActivity_MembersInjector.injectSessionHandler(instance,Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      // The provider's get result is cast to RemoteConfigUtil. If the binding behind
      // provideRemoteConfigUtilProvider ever supplies another type, this throws
      // ClassCastException when the activity is injected.
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // Built through the root component on every inject call, after the base members are
      // already in place.
      NewProjectsListActivity_MembersInjector.injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilder());
      return instance;
    }
  }

  /**
   * Subcomponent for NewProjectsFilterActivity. It only receives the three GuruActivity base
   * members.
   */
  private static final class NewProjectsFilterActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeNewProjectsFilterActivity.NewProjectsFilterActivitySubcomponent {
    private final NewProjectsFilterActivitySubcomponentImpl newProjectsFilterActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NewProjectsFilterActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                      NewProjectsFilterActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NewProjectsFilterActivity arg0) {
      injectNewProjectsFilterActivity(arg0);
    }

    /**
     * Same base sequence as every other activity here: dispatching injector, then the non-null
     * session handler, then remote config.
     */
    private NewProjectsFilterActivity injectNewProjectsFilterActivity(NewProjectsFilterActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewProjectDetailsActivity. It only receives the three GuruActivity base
   * members.
   */
  private static final class NewProjectDetailsActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeNewProjectDetailsActivity.NewProjectDetailsActivitySubcomponent {
    private final NewProjectDetailsActivitySubcomponentImpl newProjectDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NewProjectDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                      NewProjectDetailsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NewProjectDetailsActivity arg0) {
      injectNewProjectDetailsActivity(arg0);
    }

    private NewProjectDetailsActivity injectNewProjectDetailsActivity(NewProjectDetailsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewDashboardActivity. Besides the base members, the dashboard declares its
   * own session handler and remote config fields.
   */
  private static final class NewDashboardActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeNewDashboardActivity.NewDashboardActivitySubcomponent {
    private final NewDashboardActivitySubcomponentImpl newDashboardActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NewDashboardActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                 NewDashboardActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NewDashboardActivity arg0) {
      injectNewDashboardActivity(arg0);
    }

    /**
     * The session handler and remote config are each fetched twice, once for the base class
     * field and once for the dashboard field. Both fields point to the same object only if the
     * core component and the remote config provider return a shared instance. The null check
     * applies to both fetches.
     */
    private NewDashboardActivity injectNewDashboardActivity(NewDashboardActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      NewDashboardActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      NewDashboardActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewAgentListActivity. It only receives the base members.
   */
  private static final class NewAgentListActivitySubcomponentImpl implements ActivityContributorModule_ContributeNewAgentListActivity.NewAgentListActivitySubcomponent {
    private final NewAgentListActivitySubcomponentImpl newAgentListActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NewAgentListActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                 NewAgentListActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NewAgentListActivity arg0) {
      injectNewAgentListActivity(arg0);
    }

    private NewAgentListActivity injectNewAgentListActivity(NewAgentListActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NearbyMapActivity. It only receives the base members.
   */
  private static final class NearbyMapActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeNearbyMapActivity.NearbyMapActivitySubcomponent {
    private final NearbyMapActivitySubcomponentImpl nearbyMapActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NearbyMapActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                              NearbyMapActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(NearbyMapActivity arg0) {
      injectNearbyMapActivity(arg0);
    }

    private NearbyMapActivity injectNearbyMapActivity(NearbyMapActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MortgageActivity. It only receives the base members.
   */
  private static final class MortgageActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeMortgageActivity.MortgageActivitySubcomponent {
    private final MortgageActivitySubcomponentImpl mortgageActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MortgageActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                             MortgageActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MortgageActivity arg0) {
      injectMortgageActivity(arg0);
    }

    private MortgageActivity injectMortgageActivity(MortgageActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MediaPlayerActivity. It only receives the base members.
   */
  private static final class MediaPlayerActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeMediaPlayerActivity.MediaPlayerActivitySubcomponent {
    private final MediaPlayerActivitySubcomponentImpl mediaPlayerActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MediaPlayerActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                MediaPlayerActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MediaPlayerActivity arg0) {
      injectMediaPlayerActivity(arg0);
    }

    private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MapSearchActivity. It only receives the base members.
   */
  private static final class MapSearchActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeMapSearchActivity.MapSearchActivitySubcomponent {
    private final MapSearchActivitySubcomponentImpl mapSearchActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private MapSearchActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                              MapSearchActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MapSearchActivity arg0) {
      injectMapSearchActivity(arg0);
    }

    private MapSearchActivity injectMapSearchActivity(MapSearchActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ListingsActivity. It only receives the base members.
   */
  private static final class ListingsActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeListingsActivity.ListingsActivitySubcomponent {
    private final ListingsActivitySubcomponentImpl listingsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ListingsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                             ListingsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ListingsActivity arg0) {
      injectListingsActivity(arg0);
    }

    private ListingsActivity injectListingsActivity(ListingsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ListingDetailsActivity. The activity declares its own remote config field
   * in addition to the one on GuruActivity.
   */
  private static final class ListingDetailsActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeListingDetailsActivity.ListingDetailsActivitySubcomponent {
    private final ListingDetailsActivitySubcomponentImpl listingDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ListingDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                   ListingDetailsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ListingDetailsActivity arg0) {
      injectListingDetailsActivity(arg0);
    }

    /**
     * Remote config is requested from the provider twice: once for the base field and once for
     * the ListingDetailsActivity field. Changing the provider's scope decides whether the two
     * fields share one object.
     */
    private ListingDetailsActivity injectListingDetailsActivity(ListingDetailsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      ListingDetailsActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for CondoDetailsActivity. It only receives the base members.
   */
  private static final class CondoDetailsActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeCondoDetailsActivity.CondoDetailsActivitySubcomponent {
    private final CondoDetailsActivitySubcomponentImpl condoDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CondoDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                 CondoDetailsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CondoDetailsActivity arg0) {
      injectCondoDetailsActivity(arg0);
    }

    private CondoDetailsActivity injectCondoDetailsActivity(CondoDetailsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for CommercialSearchActivity. It only receives the base members.
   */
  private static final class CommercialSearchActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeCommercialSearchActivity.CommercialSearchActivitySubcomponent {
    private final CommercialSearchActivitySubcomponentImpl commercialSearchActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private CommercialSearchActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                     CommercialSearchActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CommercialSearchActivity arg0) {
      injectCommercialSearchActivity(arg0);
    }

    private CommercialSearchActivity injectCommercialSearchActivity(CommercialSearchActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for BaseDetailsActivity. It only receives the base members, because it is
   * injected through its own binding rather than through a subclass.
   */
  private static final class BaseDetailsActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeBaseDetailsActivity.BaseDetailsActivitySubcomponent {
    private final BaseDetailsActivitySubcomponentImpl baseDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private BaseDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                BaseDetailsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(BaseDetailsActivity arg0) {
      injectBaseDetailsActivity(arg0);
    }

    private BaseDetailsActivity injectBaseDetailsActivity(BaseDetailsActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for AutoSuggestActivity. It only receives the base members.
   */
  private static final class AutoSuggestActivitySubcomponentImpl
          implements ActivityContributorModule_ContributeAutoSuggestActivity.AutoSuggestActivitySubcomponent {
    private final AutoSuggestActivitySubcomponentImpl autoSuggestActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AutoSuggestActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                AutoSuggestActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AutoSuggestActivity arg0) {
      injectAutoSuggestActivity(arg0);
    }

    private AutoSuggestActivity injectAutoSuggestActivity(AutoSuggestActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Same base-member injection as the article list subcomponent. It keeps no provider state of its
   * own.
   */
  private static final class ArticlesPagerActivitySubcomponentImpl implements ActivityContributorModule_ContributeArticlesPagerActivity.ArticlesPagerActivitySubcomponent {
    private final ArticlesPagerActivitySubcomponentImpl articlesPagerActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ArticlesPagerActivitySubcomponentImpl(DaggerAppComponent appComponent,
                                                  ArticlesPagerActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ArticlesPagerActivity arg0) {
      injectArticlesPagerActivity(arg0);
    }

    private ArticlesPagerActivity injectArticlesPagerActivity(ArticlesPagerActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for AppIndexActivity. It is the only activity kind here, apart from the Id, My,
   * Sg and Th variants, that also receives a view-model factory. Its providers are built once in
   * the constructor and reused for every factory it hands out.
   */
  private static final class AppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeAppIndexActivity.AppIndexActivitySubcomponent {
    private final AppIndexActivitySubcomponentImpl appIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private AppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      // initialize reads appComponent's provider fields, so appComponent has to be assigned first.
      // Calling initialize earlier would throw a NullPointerException.
      initialize(arg0Param);

    }

    /**
     * Keyed by ViewModel class. Adding a second view model means adding its provider field,
     * creating it in initialize, and switching away from singletonMap, which cannot hold two
     * entries.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw (Provider) cast is needed because Java generics don't treat
      // Provider<AppIndexingViewModel> as a Provider<ViewModel>. The map is immutable and has
      // exactly one key, so the factory built from it knows only AppIndexingViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      // A new factory and a new map are built on every call. The providers behind them are the
      // ones made once in initialize, so every factory from this subcomponent shares the same
      // provider chain.
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppIndexActivity arg0Param) {
      // This must stay before the next assignment, because the view-model provider takes
      // deeplinkUseCaseProvider as an argument. Swapping the two lines would hand it a null
      // provider.
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(AppIndexActivity arg0) {
      injectAppIndexActivity(arg0);
    }

    /**
     * Returns the same instance it was given, after setting the base-class members and then the
     * view-model factory. Calling it twice replaces the vmFactory with a newly built one.
     */
    private AppIndexActivity injectAppIndexActivity(AppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      // The session handler is fetched from CoreComponent on every injection, not held in a field.
      // A null result stops injection with a NullPointerException before the remaining members are
      // set.
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      // The cast fixes the type at this call. If the provider yields another type, it fails here
      // with a ClassCastException, before the view-model factory is injected.
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // The vmFactory field is set only after the base GuruActivity members, so it is the last
      // member written. The same injector method is used by the Id, My, Sg and Th subcomponents
      // below, so changing the view-model wiring means editing all five initialize methods in
      // step.
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Injects only the members declared on GuruActivity: the android injector, the session handler
   * and the remote config. No view-model factory is supplied to this activity.
   */
  private static final class ArticleListActivitySubcomponentImpl implements ActivityContributorModule_ContributeArticleListActivity.ArticleListActivitySubcomponent {
    private final ArticleListActivitySubcomponentImpl articleListActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private ArticleListActivitySubcomponentImpl(DaggerAppComponent appComponent, ArticleListActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ArticleListActivity arg0) {
      injectArticleListActivity(arg0);
    }

    private ArticleListActivity injectArticleListActivity(ArticleListActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Base-member injection only. It is separate from AppIndexActivitySubcomponentImpl and does not
   * receive the AppIndexingViewModel factory, despite the similar name.
   */
  private static final class AppIndexingActivitySubcomponentImpl implements ActivityContributorModule_ContributeAppIndexingActivity.AppIndexingActivitySubcomponent {
    private final AppIndexingActivitySubcomponentImpl appIndexingActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AppIndexingActivitySubcomponentImpl(DaggerAppComponent appComponent, AppIndexingActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AppIndexingActivity arg0) {
      injectAppIndexingActivity(arg0);
    }

    private AppIndexingActivity injectAppIndexingActivity(AppIndexingActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Base-member injection only. It gets no view-model factory and no repository providers.
   */
  private static final class AgentCategoryActivitySubcomponentImpl implements ActivityContributorModule_ContributeAgentCategoryActivity.AgentCategoryActivitySubcomponent {
    private final AgentCategoryActivitySubcomponentImpl agentCategoryActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private AgentCategoryActivitySubcomponentImpl(DaggerAppComponent appComponent, AgentCategoryActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AgentCategoryActivity arg0) {
      injectAgentCategoryActivity(arg0);
    }

    private AgentCategoryActivity injectAgentCategoryActivity(AgentCategoryActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      return instance;
    }
  }

  /**
   * Same wiring as AppIndexActivitySubcomponentImpl, with its own provider chain per subcomponent
   * instance. Nothing is shared with the other index subcomponents beyond appComponent's
   * providers.
   */
  private static final class IdAppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeIdAppIndexActivity.IdAppIndexActivitySubcomponent {
    private final IdAppIndexActivitySubcomponentImpl idAppIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private IdAppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        IdAppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      initialize(arg0Param);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IdAppIndexActivity arg0Param) {
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(IdAppIndexActivity arg0) {
      injectIdAppIndexActivity(arg0);
    }

    private IdAppIndexActivity injectIdAppIndexActivity(IdAppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      // Because this uses AppIndexActivity_MembersInjector, the vmFactory member being set is the
      // one declared on AppIndexActivity.
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Same wiring as the other index subcomponents. Keep its initialize in step with
   * AppIndexActivitySubcomponentImpl.
   */
  private static final class MyAppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeMyAppIndexActivity.MyAppIndexActivitySubcomponent {
    private final MyAppIndexActivitySubcomponentImpl myAppIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private MyAppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        MyAppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      initialize(arg0Param);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyAppIndexActivity arg0Param) {
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(MyAppIndexActivity arg0) {
      injectMyAppIndexActivity(arg0);
    }

    private MyAppIndexActivity injectMyAppIndexActivity(MyAppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Same wiring as the other index subcomponents. Keep its initialize in step with
   * AppIndexActivitySubcomponentImpl.
   */
  private static final class SgAppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeSgAppIndexActivity.SgAppIndexActivitySubcomponent {
    private final SgAppIndexActivitySubcomponentImpl sgAppIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private SgAppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SgAppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      initialize(arg0Param);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SgAppIndexActivity arg0Param) {
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(SgAppIndexActivity arg0) {
      injectSgAppIndexActivity(arg0);
    }

    private SgAppIndexActivity injectSgAppIndexActivity(SgAppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  /**
   * Same wiring as the other index subcomponents. Keep its initialize in step with
   * AppIndexActivitySubcomponentImpl.
   */
  private static final class ThAppIndexActivitySubcomponentImpl implements ActivityContributorModule_ContributeThAppIndexActivity.ThAppIndexActivitySubcomponent {
    private final ThAppIndexActivitySubcomponentImpl thAppIndexActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<DeeplinkUseCase> deeplinkUseCaseProvider;

    private Provider<AppIndexingViewModel> appIndexingViewModelProvider;

    private ThAppIndexActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ThAppIndexActivity arg0Param) {
      this.appComponent = appComponent;
      initialize(arg0Param);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AppIndexingViewModel.class, (Provider) appIndexingViewModelProvider);
    }

    private ConsumerViewModelFactory consumerViewModelFactory() {
      return new ConsumerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ThAppIndexActivity arg0Param) {
      this.deeplinkUseCaseProvider = DeeplinkUseCase_Factory.create(appComponent.getDeeplinkRepositoryProvider);
      this.appIndexingViewModelProvider = AppIndexingViewModel_Factory.create(deeplinkUseCaseProvider, appComponent.getCoroutineContextsProvider);
    }

    @Override
    public void inject(ThAppIndexActivity arg0) {
      injectThAppIndexActivity(arg0);
    }

    private ThAppIndexActivity injectThAppIndexActivity(ThAppIndexActivity instance) {
      GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      GuruActivity_MembersInjector.injectSessionHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.coreComponent.getSessionHandler()));
      GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, (RemoteConfigUtil) appComponent.provideRemoteConfigUtilProvider.get());
      AppIndexActivity_MembersInjector.injectVmFactory(instance, consumerViewModelFactory());
      return instance;
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getAgentsRepository implements Provider<AgentDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getAgentsRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AgentDataSource get() {
      // The repository is looked up on CoreComponent at each get(); nothing is cached here. A null
      // from CoreComponent throws a NullPointerException at this point, not later where the value
      // is used.
      return Preconditions.checkNotNullFromComponent(coreComponent.getAgentsRepository());
    }
  }

  /**
   * Each wrapper class adapts one CoreComponent getter to a Provider. Every get() calls the getter
   * again and enforces a non-null result.
   */
  private static final class com_obrolio_android_core_di_components_CoreComponent_getAuthorisationRepository implements Provider<AuthorisationDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getAuthorisationRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AuthorisationDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getAuthorisationRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getCommuteRepository implements Provider<CommuteDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getCommuteRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CommuteDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getCommuteRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getMalaysiaGeoRepository implements Provider<MalaysiaGeoDatasource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getMalaysiaGeoRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public MalaysiaGeoDatasource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getMalaysiaGeoRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getMrtRepository implements Provider<MrtDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getMrtRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public MrtDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getMrtRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getReferenceDataRepository implements Provider<ReferenceDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getReferenceDataRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ReferenceDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getReferenceDataRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getRegisterRepository implements Provider<RegisterDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getRegisterRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RegisterDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getRegisterRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getResetPasswordRepository implements Provider<ResetPasswordDataSource> {
    private final CoreComponent coreComponent;

    com_obrolio_android_core_di_components_CoreComponent_getResetPasswordRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ResetPasswordDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getResetPasswordRepository());
    }
  }

  /**
   * Adapts one CoreComponent getter to a Provider. It stores no value, so every get() calls back
   * into CoreComponent. Whether callers share one AlertDataSource or receive a new one each time
   * is decided by CoreComponent, not by this class.
   */
  private static final class com_obrolio_android_core_di_components_CoreComponent_getAlertRepository
          implements Provider<AlertDataSource> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getAlertRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    /**
     * Runs on each request for the dependency. Nothing is memoized here, so two injections may
     * or may not receive the same object.
     */
    @Override
    public AlertDataSource get() {
      // A null return from the component method becomes a NullPointerException at injection
      // time, naming that method. A null repository therefore never reaches a fragment
      // field.
      return Preconditions.checkNotNullFromComponent(coreComponent.getAlertRepository());
    }
  }

  /**
   * Same pattern as the alert adapter. The caching and null rules described there apply to every
   * CoreComponent getter adapter down to getApplication.
   */
  private static final class com_obrolio_android_core_di_components_CoreComponent_getStoryRepository
          implements Provider<StoryDataSource> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getStoryRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public StoryDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getStoryRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getPropertyTransactionRepository
          implements Provider<PropertyTransactionDataSource> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getPropertyTransactionRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public PropertyTransactionDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getPropertyTransactionRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getFilterRepository
          implements Provider<IFilterDataSource> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getFilterRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IFilterDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getFilterRepository());
    }
  }

  /**
   * The feedback database is reached only through CoreComponent. This adapter neither opens nor
   * closes it, so its lifetime belongs to whatever CoreComponent returns.
   */
  private static final class com_obrolio_android_core_di_components_CoreComponent_getFeedbackReviewDatabase
          implements Provider<ListingFeedbackDatabase> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getFeedbackReviewDatabase(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ListingFeedbackDatabase get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getFeedbackReviewDatabase());
    }
  }

  /**
   * The viewed-listing cache passes through the same way. Any sharing of entries between
   * fragments depends on CoreComponent returning one shared cache.
   */
  private static final class com_obrolio_android_core_di_components_CoreComponent_getViewedListingCache
          implements Provider<ViewedListingCache> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getViewedListingCache(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ViewedListingCache get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getViewedListingCache());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getShortListRepository
          implements Provider<ShortListDataSource> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getShortListRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ShortListDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getShortListRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getListingsRepository
          implements Provider<ListingsDataSource> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getListingsRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public ListingsDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getListingsRepository());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getCoroutineContexts
          implements Provider<CoroutineContexts> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getCoroutineContexts(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CoroutineContexts get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getCoroutineContexts());
    }
  }

  private static final class com_obrolio_android_core_di_components_CoreComponent_getDeeplinkRepository
          implements Provider<DeeplinkDataSource> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getDeeplinkRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DeeplinkDataSource get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getDeeplinkRepository());
    }
  }

  /**
   * Supplies the Application from CoreComponent. It lives for the whole process, so a fragment
   * can keep it without holding on to its own Activity.
   */
  private static final class com_obrolio_android_core_di_components_CoreComponent_getApplication
          implements Provider<Application> {
    private final CoreComponent coreComponent;
    com_obrolio_android_core_di_components_CoreComponent_getApplication(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getApplication());
    }
  }

  /**
   * Event trackers come from AnalyticsComponent instead of CoreComponent. Like the core
   * adapters, this one calls that component on every get() and rejects a null tracker.
   */
  private static final class com_obrolio_android_analytics_di_components_AnalyticsComponent_getGAEventTracker
          implements Provider<GAEventTracker> {
    private final AnalyticsComponent analyticsComponent;
    com_obrolio_android_analytics_di_components_AnalyticsComponent_getGAEventTracker(AnalyticsComponent analyticsComponent) {
      this.analyticsComponent = analyticsComponent;
    }

    @Override
    public GAEventTracker get() {
      return Preconditions.checkNotNullFromComponent(analyticsComponent.getGAEventTracker());
    }
  }

  /**
   * Segment tracking is a separate binding from the GA tracker. A fragment that needs both
   * events receives two independent providers.
   */
  private static final class com_obrolio_android_analytics_di_components_AnalyticsComponent_getSegmentEventTracker
          implements Provider<SegmentEventTracker> {
    private final AnalyticsComponent analyticsComponent;
    com_obrolio_android_analytics_di_components_AnalyticsComponent_getSegmentEventTracker(AnalyticsComponent analyticsComponent) {
      this.analyticsComponent = analyticsComponent;
    }

    @Override
    public SegmentEventTracker get() {
      return Preconditions.checkNotNullFromComponent(analyticsComponent.getSegmentEventTracker());
    }
  }
}
