/*
 * Dagger factory for SearchResultsListViewModel, which needs four collaborators: the listings use
 * case, the viewed-listing cache, the coroutine contexts and the listing feedback database. The
 * factory only stores their providers; get() resolves all four in that order and hands them to
 * newInstance, which calls the constructor.
 */
package com.obrolio.android.apps.features.searchresults;

import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.persistence.ListingFeedbackDatabase;
import com.obrolio.android.persistence.ViewedListingCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultsListViewModel_Factory implements Factory<SearchResultsListViewModel> {
  private final Provider<SearchListingsUseCase> useCaseProvider;

  private final Provider<ViewedListingCache> cacheProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  /**
   * Provider of the feedback database, passed to the view model as its last argument.
   */
  private final Provider<ListingFeedbackDatabase> reviewFeedbackDatabaseProvider;

  public SearchResultsListViewModel_Factory(Provider<SearchListingsUseCase> useCaseProvider, Provider<ViewedListingCache> cacheProvider, Provider<CoroutineContexts> coroutineContextsProvider, Provider<ListingFeedbackDatabase> reviewFeedbackDatabaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.cacheProvider = cacheProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.reviewFeedbackDatabaseProvider = reviewFeedbackDatabaseProvider;
  }

  @Override
  public SearchResultsListViewModel get() {
    // Each call resolves all four providers and yields a new view model; a provider that throws
    // stops the build.
    return newInstance(useCaseProvider.get(), cacheProvider.get(), coroutineContextsProvider.get(), reviewFeedbackDatabaseProvider.get());
  }

  public static SearchResultsListViewModel_Factory create(Provider<SearchListingsUseCase> useCaseProvider, Provider<ViewedListingCache> cacheProvider, Provider<CoroutineContexts> coroutineContextsProvider, Provider<ListingFeedbackDatabase> reviewFeedbackDatabaseProvider) {
    return new SearchResultsListViewModel_Factory(useCaseProvider, cacheProvider, coroutineContextsProvider, reviewFeedbackDatabaseProvider);
  }

  /**
   * Parameter order mirrors the constructor, and get() and any direct caller must keep it.
   */
  public static SearchResultsListViewModel newInstance(SearchListingsUseCase useCase, ViewedListingCache cache, CoroutineContexts coroutineContexts, ListingFeedbackDatabase reviewFeedbackDatabase) {
    return new SearchResultsListViewModel(useCase, cache, coroutineContexts, reviewFeedbackDatabase);
  }
}
