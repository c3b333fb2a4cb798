/*
 * Builds RecommendationsViewModel objects for Dagger from a SearchListingsUseCase, a
 * ViewedListingCache and a CoroutineContexts. It takes the search results use case type, as
 * HiddenPropertyViewModel_Factory does, and shares the viewed listing cache type with the recently
 * viewed factory. Each get() call resolves all three providers and returns a new view model.
 */
package com.obrolio.android.apps.features.recommendations;

import com.obrolio.android.apps.features.searchresults.SearchListingsUseCase;
import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.persistence.ViewedListingCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendationsViewModel_Factory implements Factory<RecommendationsViewModel> {
  private final Provider<SearchListingsUseCase> useCaseProvider;

  private final Provider<ViewedListingCache> cacheProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public RecommendationsViewModel_Factory(Provider<SearchListingsUseCase> useCaseProvider, Provider<ViewedListingCache> cacheProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.cacheProvider = cacheProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public RecommendationsViewModel get() {
    return newInstance(useCaseProvider.get(), cacheProvider.get(), coroutineContextsProvider.get());
  }

  public static RecommendationsViewModel_Factory create(Provider<SearchListingsUseCase> useCaseProvider, Provider<ViewedListingCache> cacheProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new RecommendationsViewModel_Factory(useCaseProvider, cacheProvider, coroutineContextsProvider);
  }

  /**
   * Builds the view model directly for callers that already hold all three values, in the same
   * order: use case, cache, contexts.
   */
  public static RecommendationsViewModel newInstance(SearchListingsUseCase useCase, ViewedListingCache cache, CoroutineContexts coroutineContexts) {
    return new RecommendationsViewModel(useCase, cache, coroutineContexts);
  }
}
