package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideAnimUtilsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideDeviceIdUtilsFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideFacebookCallbackManagerFactory;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideFacebookLoginManagerFactory;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAuthenticateFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeContactAgentDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewAgentListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewListingDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewProjectDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedSearchesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultsListFragment;
import com.dormefen.android.apps.feature.agents.NewAgentListFragment;
import com.dormefen.android.apps.feature.agents.NewAgentListFragment_MembersInjector;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment_MembersInjector;
import com.dormefen.android.apps.feature.listing.NewDetailsFragment_MembersInjector;
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment;
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment_MembersInjector;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment_MembersInjector;
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment;
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment_MembersInjector;
import com.dormefen.android.apps.ui.map.SearchResultMapFragment;
import com.dormefen.android.apps.ui.map.SearchResultMapFragment_MembersInjector;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsFragment;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsFragment_MembersInjector;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment_MembersInjector;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.dormefen.android.apps.util.IntentUtil;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.apps.features.agents.SearchAgentUseCase;
import com.obrolio.android.apps.features.agents.SearchAgentUseCase_Factory;
import com.obrolio.android.apps.features.agents.SearchAgentViewModel;
import com.obrolio.android.apps.features.agents.SearchAgentViewModel_Factory;
import com.obrolio.android.apps.features.authenticate.AuthenticateUseCase;
import com.obrolio.android.apps.features.authenticate.AuthenticateUseCase_Factory;
import com.obrolio.android.apps.features.authenticate.AuthenticateViewModel;
import com.obrolio.android.apps.features.authenticate.AuthenticateViewModel_Factory;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator_Factory;
import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory_Factory;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsUseCase;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsUseCase_Factory;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel;
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel_Factory;
import com.obrolio.android.apps.features.savedsearches.SavedSearchesUseCase;
import com.obrolio.android.apps.features.savedsearches.SavedSearchesUseCase_Factory;
import com.obrolio.android.apps.features.savedsearches.SavedSearchesViewModel;
import com.obrolio.android.apps.features.savedsearches.SavedSearchesViewModel_Factory;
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
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw Provider casts in the view-model maps and the casts on provider results are why these
 * warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "StaticQualifiedUsingExpression",
    "cast"
})
public final class DaggerAppComponent implements AppComponent {
  // Each subcomponent receives this reference so that it can reach the application-wide providers,
  // the modules and coreComponent.
  private final DaggerAppComponent appComponent = this;

  // This graph serves AuthenticateFragment alone. Its view-model factory can build only
  // AuthenticateViewModel.
  private static final class AuthenticateFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent {
    private Provider<AuthenticateUseCase> authenticateUseCaseProvider;

    private Provider<AuthenticateViewModel> authenticateViewModelProvider;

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

  private static final class SearchResultsListFragmentSubcomponentImpl
      implements FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent {
    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;
  }
}
