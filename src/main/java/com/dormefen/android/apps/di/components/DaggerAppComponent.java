package com.dormefen.android.apps.di.components;

import android.app.Application;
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
import com.dormefen.android.apps.di.modules.ActivityContributorModule_ContributeProjectListingGalleryActivity;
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
import com.obrolio.android.analytics.ga.GAEventTracker;
import com.obrolio.android.analytics.segment.SegmentEventTracker;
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
import com.obrolio.android.persistence.ListingFeedbackDatabase;
import com.obrolio.android.persistence.ViewedListingCache;

import javax.inject.Provider;

/**
 * Holds one Provider for each Android screen type that can be injected, plus one for each shared
 * app-level dependency. Every field is non-final and starts as null, so any member that reads a
 * field before it is assigned fails with a NullPointerException. The class is final, so behaviour
 * can only be changed through the AppComponent contract, not by subclassing.
 */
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
}
