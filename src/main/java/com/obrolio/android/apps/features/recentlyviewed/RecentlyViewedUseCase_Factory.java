/*
 * Builds RecentlyViewedUseCase objects for Dagger from a ListingsDataSource provider. The use case
 * asks that source for page 1 filtered to the given listing ids, with a page size equal to the
 * number of ids.
 */
package com.obrolio.android.apps.features.recentlyviewed;

import com.obrolio.android.core.data.listings.ListingsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentlyViewedUseCase_Factory implements Factory<RecentlyViewedUseCase> {
  private final Provider<ListingsDataSource> listingsDataSourceProvider;

  public RecentlyViewedUseCase_Factory(Provider<ListingsDataSource> listingsDataSourceProvider) {
    this.listingsDataSourceProvider = listingsDataSourceProvider;
  }

  /**
   * Resolves the data source anew on each call and returns a new use case.
   */
  @Override
  public RecentlyViewedUseCase get() {
    return newInstance(listingsDataSourceProvider.get());
  }

  public static RecentlyViewedUseCase_Factory create(Provider<ListingsDataSource> listingsDataSourceProvider) {
    return new RecentlyViewedUseCase_Factory(listingsDataSourceProvider);
  }

  public static RecentlyViewedUseCase newInstance(ListingsDataSource listingsDataSource) {
    return new RecentlyViewedUseCase(listingsDataSource);
  }
}
