package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteManageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteNearbyFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeFilterPageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNearbyMapFragment;
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment;
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment;
import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment_MembersInjector;
import com.dormefen.android.apps.feature.filters.FilterViewHolderFactory;
import com.dormefen.android.apps.feature.filters.MoreFilterTabFragment;
import com.dormefen.android.apps.feature.filters.MoreFilterTabFragment_MembersInjector;
import com.dormefen.android.apps.ui.map.LocationMapFragment;
import com.dormefen.android.apps.ui.map.NearbyMapFragment;
import com.dormefen.android.apps.ui.map.NearbyMapFragment_MembersInjector;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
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
import com.obrolio.android.apps.features.filter.FilterWidgetCreator;
import com.obrolio.android.apps.features.filter.FilterWidgetCreator_Factory;
import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper_Factory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory_Factory;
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
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. Each nested subcomponent keeps a reference to this instance
 * and reads its shared providers (repositories, coroutine contexts, analytics, remote config) when
 * it builds its own providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Builds the object graph for one MoreFilterTabFragment. Its use case and view model providers
   * belong to this subcomponent instance. The repositories and coroutine contexts come from the
   * parent component.
   */
  private static final class MoreFilterTabFragmentSubcomponentImpl implements FragmentContributorModule_ContributeFilterPageFragment.MoreFilterTabFragmentSubcomponent {
    private Provider<FilterWidgetCreator> filterWidgetCreatorProvider;

    private Provider<FilterWidgetFactory> filterWidgetFactoryProvider;

    private Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

    private Provider<SearchFiltersViewModel> searchFiltersViewModelProvider;

    private Provider<SearchFormUseCase> searchFormUseCaseProvider;

    private Provider<SearchFormViewModel> searchFormViewModelProvider;

    private Provider<SearchListingsUseCase> searchListingsUseCaseProvider;

    private Provider<SearchResultMapViewModel> searchResultMapViewModelProvider;

    private Provider<SearchResultsListViewModel> searchResultsListViewModelProvider;

    private Provider<AppliedFilterViewModel> appliedFilterViewModelProvider;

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

    private final DaggerAppComponent appComponent;
  }
}
