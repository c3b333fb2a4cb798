/*
 * Builds HiddenPropertyViewModel objects for Dagger from a SearchListingsUseCase and a
 * CoroutineContexts, both held as providers. Nothing is resolved when the factory is constructed.
 * get() reads the use case first, then the coroutine contexts, and hands both to newInstance(),
 * which callers can also use directly when they already have both values.
 */
package com.obrolio.android.apps.features.hiddenproperty;

import com.obrolio.android.apps.features.searchresults.SearchListingsUseCase;
import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HiddenPropertyViewModel_Factory implements Factory<HiddenPropertyViewModel> {
  private final Provider<SearchListingsUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public HiddenPropertyViewModel_Factory(Provider<SearchListingsUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  /**
   * Each call yields a separate view model, because this factory caches nothing.
   */
  @Override
  public HiddenPropertyViewModel get() {
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static HiddenPropertyViewModel_Factory create(Provider<SearchListingsUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new HiddenPropertyViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static HiddenPropertyViewModel newInstance(SearchListingsUseCase useCase, CoroutineContexts coroutineContexts) {
    return new HiddenPropertyViewModel(useCase, coroutineContexts);
  }
}
