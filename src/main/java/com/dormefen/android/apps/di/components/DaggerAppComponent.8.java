package com.dormefen.android.apps.di.components;

import androidx.lifecycle.ViewModel;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteMapWidgetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteWidgetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchFragment;
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment;
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment;
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment;
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment_MembersInjector;
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment;
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment_MembersInjector;
import com.dormefen.android.apps.util.ConsumerViewModelFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.obrolio.android.analytics.Analytics;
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
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * App-wide component. Each nested subcomponent holds a reference to it to reach the parent
 * bindings: the commute repository, coroutine contexts, location client and analytics providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for one LocationSearchFragment. It binds the same four ViewModels as the other
   * fragment subcomponents, so this fragment can get any of them from its factory, not only
   * LocationSearchViewModel.
   */
  private static final class LocationSearchFragmentSubcomponentImpl implements FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent {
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
}
