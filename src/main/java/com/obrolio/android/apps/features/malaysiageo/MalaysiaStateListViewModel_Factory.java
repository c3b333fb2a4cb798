/*
 * Builds MalaysiaStateListViewModel objects for Dagger from a MalaysiaGeoUseCase and a
 * CoroutineContexts, mirroring the district list factory in this package. Neither provider is
 * touched until get(), which fetches one value from each and constructs a new view model.
 */
package com.obrolio.android.apps.features.malaysiageo;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MalaysiaStateListViewModel_Factory implements Factory<MalaysiaStateListViewModel> {
  private final Provider<MalaysiaGeoUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public MalaysiaStateListViewModel_Factory(Provider<MalaysiaGeoUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public MalaysiaStateListViewModel get() {
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static MalaysiaStateListViewModel_Factory create(Provider<MalaysiaGeoUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new MalaysiaStateListViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build the view model without Dagger.
   * The values are passed to the constructor unchecked.
   */
  public static MalaysiaStateListViewModel newInstance(MalaysiaGeoUseCase useCase, CoroutineContexts coroutineContexts) {
    return new MalaysiaStateListViewModel(useCase, coroutineContexts);
  }
}
