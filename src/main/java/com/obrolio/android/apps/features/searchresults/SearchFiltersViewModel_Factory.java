/*
 * Dagger factory for SearchFiltersViewModel, which needs the filters use case and the coroutine
 * contexts. Both providers are held and resolved only when get() runs, then passed to newInstance
 * in constructor order.
 */
package com.obrolio.android.apps.features.searchresults;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFiltersViewModel_Factory implements Factory<SearchFiltersViewModel> {
  private final Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public SearchFiltersViewModel_Factory(Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.searchFiltersUseCaseProvider = searchFiltersUseCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public SearchFiltersViewModel get() {
    // Resolves the providers left to right, use case first, and each call yields a new view model.
    return newInstance(searchFiltersUseCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static SearchFiltersViewModel_Factory create(Provider<SearchFiltersUseCase> searchFiltersUseCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new SearchFiltersViewModel_Factory(searchFiltersUseCaseProvider, coroutineContextsProvider);
  }

  /**
   * Argument order must match the view model's constructor: use case, then coroutine contexts.
   */
  public static SearchFiltersViewModel newInstance(SearchFiltersUseCase searchFiltersUseCase, CoroutineContexts coroutineContexts) {
    return new SearchFiltersViewModel(searchFiltersUseCase, coroutineContexts);
  }
}
