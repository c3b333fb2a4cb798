/*
 * Dagger factory that assembles SearchListingsUseCase from the listings data source, the shortlist
 * data source and the coroutine contexts. create() wraps the three providers, get() resolves them
 * in that order, and newInstance calls the constructor. Each get() gives a new use case; whether
 * the data sources are shared comes from their own bindings.
 */
package com.obrolio.android.apps.features.searchresults;

import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.core.data.listings.ListingsDataSource;
import com.obrolio.android.core.data.shortlists.ShortListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchListingsUseCase_Factory implements Factory<SearchListingsUseCase> {
  private final Provider<ListingsDataSource> listingsDataSourceProvider;

  private final Provider<ShortListDataSource> shortListDataSourceProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public SearchListingsUseCase_Factory(Provider<ListingsDataSource> listingsDataSourceProvider, Provider<ShortListDataSource> shortListDataSourceProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.listingsDataSourceProvider = listingsDataSourceProvider;
    this.shortListDataSourceProvider = shortListDataSourceProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public SearchListingsUseCase get() {
    // Resolves the listings, shortlist and coroutine-context providers in that order; if any
    // provider throws, no use case is built.
    return newInstance(listingsDataSourceProvider.get(), shortListDataSourceProvider.get(), coroutineContextsProvider.get());
  }

  public static SearchListingsUseCase_Factory create(Provider<ListingsDataSource> listingsDataSourceProvider, Provider<ShortListDataSource> shortListDataSourceProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new SearchListingsUseCase_Factory(listingsDataSourceProvider, shortListDataSourceProvider, coroutineContextsProvider);
  }

  /**
   * Arguments are passed by position, so reordering the constructor's parameters must be mirrored
   * here and in get().
   */
  public static SearchListingsUseCase newInstance(ListingsDataSource listingsDataSource, ShortListDataSource shortListDataSource, CoroutineContexts coroutineContexts) {
    return new SearchListingsUseCase(listingsDataSource, shortListDataSource, coroutineContexts);
  }
}
