/*
 * Builds MalaysiaDistrictListViewModel objects for Dagger from a MalaysiaGeoUseCase and a
 * CoroutineContexts. MalaysiaStateListViewModel_Factory takes the same two dependency types. The
 * district and state view models can therefore draw on one geo use case when its provider returns
 * a shared instance.
 */
package com.obrolio.android.apps.features.malaysiageo;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MalaysiaDistrictListViewModel_Factory implements Factory<MalaysiaDistrictListViewModel> {
  private final Provider<MalaysiaGeoUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public MalaysiaDistrictListViewModel_Factory(Provider<MalaysiaGeoUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  /**
   * Reads the use case, then the coroutine contexts, and builds a fresh view model on every call.
   */
  @Override
  public MalaysiaDistrictListViewModel get() {
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static MalaysiaDistrictListViewModel_Factory create(Provider<MalaysiaGeoUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new MalaysiaDistrictListViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static MalaysiaDistrictListViewModel newInstance(MalaysiaGeoUseCase useCase, CoroutineContexts coroutineContexts) {
    return new MalaysiaDistrictListViewModel(useCase, coroutineContexts);
  }
}
