/*
 * Builds RecentlyViewedViewModel objects for Dagger from three providers: the recently viewed use
 * case, a ViewedListingCache and a CoroutineContexts. The use case fetches listings by id through
 * the listings data source. RecommendationsViewModel_Factory takes the same cache type, so both
 * view models can work from one store of viewed listings when the cache provider returns a shared
 * instance.
 */
package com.obrolio.android.apps.features.recentlyviewed;

import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.persistence.ViewedListingCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedViewModel_Factory implements Factory<RecentlyViewedViewModel> {
  private final Provider<RecentlyViewedUseCase> useCaseProvider;

  private final Provider<ViewedListingCache> cacheProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public RecentlyViewedViewModel_Factory(Provider<RecentlyViewedUseCase> useCaseProvider, Provider<ViewedListingCache> cacheProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.cacheProvider = cacheProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  /**
   * Reads the providers in constructor order: use case, cache, contexts. The result is a new view
   * model each time.
   */
  @Override
  public RecentlyViewedViewModel get() {
    return newInstance(useCaseProvider.get(), cacheProvider.get(), coroutineContextsProvider.get());
  }

  public static RecentlyViewedViewModel_Factory create(Provider<RecentlyViewedUseCase> useCaseProvider, Provider<ViewedListingCache> cacheProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new RecentlyViewedViewModel_Factory(useCaseProvider, cacheProvider, coroutineContextsProvider);
  }

  public static RecentlyViewedViewModel newInstance(RecentlyViewedUseCase useCase, ViewedListingCache cache, CoroutineContexts coroutineContexts) {
    return new RecentlyViewedViewModel(useCase, cache, coroutineContexts);
  }
}
