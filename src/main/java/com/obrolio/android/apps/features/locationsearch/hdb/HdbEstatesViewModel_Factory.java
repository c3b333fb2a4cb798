/*
 * Builds HdbEstatesViewModel objects for Dagger, pairing a GetHdbEstatesUseCase with a
 * CoroutineContexts. It sits above GetHdbEstatesUseCase_Factory, which turns a reference data
 * source into the use case. This factory wraps that use case in a view model and resolves both
 * providers afresh on each get() call.
 */
package com.obrolio.android.apps.features.locationsearch.hdb;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HdbEstatesViewModel_Factory implements Factory<HdbEstatesViewModel> {
  private final Provider<GetHdbEstatesUseCase> hdbEstatesUseCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public HdbEstatesViewModel_Factory(Provider<GetHdbEstatesUseCase> hdbEstatesUseCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.hdbEstatesUseCaseProvider = hdbEstatesUseCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public HdbEstatesViewModel get() {
    return newInstance(hdbEstatesUseCaseProvider.get(), coroutineContextsProvider.get());
  }

  /**
   * Stores the providers without calling them, in the same argument order as the constructor
   * below.
   */
  public static HdbEstatesViewModel_Factory create(Provider<GetHdbEstatesUseCase> hdbEstatesUseCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new HdbEstatesViewModel_Factory(hdbEstatesUseCaseProvider, coroutineContextsProvider);
  }

  public static HdbEstatesViewModel newInstance(GetHdbEstatesUseCase hdbEstatesUseCase, CoroutineContexts coroutineContexts) {
    return new HdbEstatesViewModel(hdbEstatesUseCase, coroutineContexts);
  }
}
