/*
 * A Dagger factory for LocationSearchViewModel, which needs two use cases and a CoroutineContexts.
 * The constructor only stores the three providers. get asks each of them for a value and passes
 * the three values to newInstance, which builds a new view model per call. create is the static
 * way to wrap the providers, and newInstance builds from ready values.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchViewModel_Factory implements Factory<LocationSearchViewModel> {
  private final Provider<LocationSearchUseCase> locationSearchProvider;

  private final Provider<GetGeocodeUseCase> getGeocodeProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public LocationSearchViewModel_Factory(Provider<LocationSearchUseCase> locationSearchProvider, Provider<GetGeocodeUseCase> getGeocodeProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.locationSearchProvider = locationSearchProvider;
    this.getGeocodeProvider = getGeocodeProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public LocationSearchViewModel get() {
    // The providers are asked in the same order as the view model's constructor parameters:
    // location search, then geocode, then coroutine contexts. Nothing is fetched until get runs.
    return newInstance(locationSearchProvider.get(), getGeocodeProvider.get(), coroutineContextsProvider.get());
  }

  public static LocationSearchViewModel_Factory create(Provider<LocationSearchUseCase> locationSearchProvider, Provider<GetGeocodeUseCase> getGeocodeProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new LocationSearchViewModel_Factory(locationSearchProvider, getGeocodeProvider, coroutineContextsProvider);
  }

  /**
   * The arguments go straight through to the constructor.
   */
  public static LocationSearchViewModel newInstance(LocationSearchUseCase locationSearch, GetGeocodeUseCase getGeocode, CoroutineContexts coroutineContexts) {
    return new LocationSearchViewModel(locationSearch, getGeocode, coroutineContexts);
  }
}
