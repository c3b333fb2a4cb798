package com.dormefen.android.apps.di.components;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.dormefen.android.apps.ObroLioApplication;
import com.dormefen.android.apps.ObroLioApplication_MembersInjector;
import com.dormefen.android.apps.di.modules.ApplicationModule;
import com.dormefen.android.apps.di.modules.ApplicationModule_ProvideLocationClientFactory;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeListingStoryFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationOptionsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchV2Fragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMalaysiaDistrictListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMalaysiaStateListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeStoryFragment;
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaDistrictListFragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaDistrictListFragment_MembersInjector;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaStateListFragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaStateListFragment_MembersInjector;
import com.dormefen.android.apps.ui.locationsearch.options.LocationOptionsFragment;
import com.dormefen.android.apps.ui.locationsearch.options.LocationOptionsFragment_MembersInjector;
import com.dormefen.android.apps.ui.stories.FullScreenStoryFragment;
import com.dormefen.android.apps.ui.stories.FullScreenStoryFragment_MembersInjector;
import com.dormefen.android.apps.ui.stories.StoryFragment;
import com.dormefen.android.apps.ui.stories.StoryFragment_MembersInjector;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.analytics.di.components.AnalyticsComponent;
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
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: it brings repositories in from CoreComponent, caches the location client, and
 * builds one subcomponent per contributed fragment. The class-wide unchecked and rawtypes
 * suppression covers the raw Provider casts made when view model maps are built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private final CoreComponent coreComponent;

  private final DaggerAppComponent appComponent = this;

  private Provider<AgentDataSource> getAgentsRepositoryProvider;

  private Provider<AlertDataSource> getAlertRepositoryProvider;

  private Provider<Application> getApplicationProvider;

  private Provider<AuthorisationDataSource> getAuthorisationRepositoryProvider;

  private Provider<CommuteDataSource> getCommuteRepositoryProvider;

  private Provider<CoroutineContexts> getCoroutineContextsProvider;

  private Provider<ListingFeedbackDatabase> getFeedbackReviewDatabaseProvider;

  private Provider<IFilterDataSource> getFilterRepositoryProvider;

  private Provider<ListingsDataSource> getListingsRepositoryProvider;

  private Provider<MalaysiaGeoDatasource> getMalaysiaGeoRepositoryProvider;

  private Provider<MrtDataSource> getMrtRepositoryProvider;

  private Provider<PropertyTransactionDataSource> getPropertyTransactionRepositoryProvider;

  private Provider<ReferenceDataSource> getReferenceDataRepositoryProvider;

  private Provider<RegisterDataSource> getRegisterRepositoryProvider;

  private Provider<ResetPasswordDataSource> getResetPasswordRepositoryProvider;

  private Provider<ShortListDataSource> getShortListRepositoryProvider;

  private Provider<StoryDataSource> getStoryRepositoryProvider;

  private Provider<ViewedListingCache> getViewedListingCacheProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<FusedLocationProviderClient> provideLocationClientProvider;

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
}
