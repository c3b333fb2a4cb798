/*
 * Builds DistrictsLocationViewModel objects for Dagger from a GetDistrictsUseCase and a
 * CoroutineContexts. GetDistrictsUseCase_Factory produces the use case type from a reference data
 * source, so this factory sits at the top of a two-step chain. The providers are read lazily, one
 * value each per get() call.
 */
package com.obrolio.android.apps.features.locationsearch.district;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistrictsLocationViewModel_Factory implements Factory<DistrictsLocationViewModel> {
  private final Provider<GetDistrictsUseCase> districtsUseCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public DistrictsLocationViewModel_Factory(Provider<GetDistrictsUseCase> districtsUseCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.districtsUseCaseProvider = districtsUseCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  /**
   * Fetches the use case before the coroutine contexts.
   */
  @Override
  public DistrictsLocationViewModel get() {
    return newInstance(districtsUseCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static DistrictsLocationViewModel_Factory create(Provider<GetDistrictsUseCase> districtsUseCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new DistrictsLocationViewModel_Factory(districtsUseCaseProvider, coroutineContextsProvider);
  }

  /**
   * Bypasses the providers, so the caller supplies both values directly.
   */
  public static DistrictsLocationViewModel newInstance(GetDistrictsUseCase districtsUseCase, CoroutineContexts coroutineContexts) {
    return new DistrictsLocationViewModel(districtsUseCase, coroutineContexts);
  }
}
