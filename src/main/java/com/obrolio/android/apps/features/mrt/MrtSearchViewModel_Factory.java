/*
 * Builds MrtSearchViewModel objects for Dagger from an MrtStationListUseCase and a
 * CoroutineContexts. MrtStationListUseCase_Factory supplies the station list use case by wrapping
 * an MRT data source. Here, get() resolves the use case first and then the contexts before
 * constructing the view model.
 */
package com.obrolio.android.apps.features.mrt;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrtSearchViewModel_Factory implements Factory<MrtSearchViewModel> {
  private final Provider<MrtStationListUseCase> mrtStationListUseCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public MrtSearchViewModel_Factory(Provider<MrtStationListUseCase> mrtStationListUseCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.mrtStationListUseCaseProvider = mrtStationListUseCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public MrtSearchViewModel get() {
    return newInstance(mrtStationListUseCaseProvider.get(), coroutineContextsProvider.get());
  }

  /**
   * Only stores the providers, so no MRT data is requested when the factory is created.
   */
  public static MrtSearchViewModel_Factory create(Provider<MrtStationListUseCase> mrtStationListUseCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new MrtSearchViewModel_Factory(mrtStationListUseCaseProvider, coroutineContextsProvider);
  }

  public static MrtSearchViewModel newInstance(MrtStationListUseCase mrtStationListUseCase, CoroutineContexts coroutineContexts) {
    return new MrtSearchViewModel(mrtStationListUseCase, coroutineContexts);
  }
}
