/*
 * Dagger factory for SearchResultMapViewModel, built from a SearchListingsUseCase and the
 * coroutine contexts; get() resolves both providers and passes them to newInstance.
 */
package com.obrolio.android.apps.features.searchresults;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultMapViewModel_Factory implements Factory<SearchResultMapViewModel> {
  /**
   * The list view model's factory asks for the same use case type, and the two share one instance
   * only if its binding is scoped.
   */
  private final Provider<SearchListingsUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public SearchResultMapViewModel_Factory(Provider<SearchListingsUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public SearchResultMapViewModel get() {
    // Each call builds a new map view model.
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static SearchResultMapViewModel_Factory create(Provider<SearchListingsUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new SearchResultMapViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static SearchResultMapViewModel newInstance(SearchListingsUseCase useCase, CoroutineContexts coroutineContexts) {
    return new SearchResultMapViewModel(useCase, coroutineContexts);
  }
}
