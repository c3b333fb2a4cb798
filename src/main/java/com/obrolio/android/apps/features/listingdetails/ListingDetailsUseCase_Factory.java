/*
 * Builds ListingDetailsUseCase objects for Dagger by combining a listings data source with a
 * shortlist data source. The providers are stored at construction and are queried only inside
 * get(), listings first. ListingDetailsViewModel_Factory consumes this use case type, so the two
 * factories form a chain from the data sources up to the view model.
 */
package com.obrolio.android.apps.features.listingdetails;

import com.obrolio.android.core.data.listings.ListingsDataSource;
import com.obrolio.android.core.data.shortlists.ShortListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingDetailsUseCase_Factory implements Factory<ListingDetailsUseCase> {
  private final Provider<ListingsDataSource> listingsDataSourceProvider;

  private final Provider<ShortListDataSource> shortListDataSourceProvider;

  public ListingDetailsUseCase_Factory(Provider<ListingsDataSource> listingsDataSourceProvider, Provider<ShortListDataSource> shortListDataSourceProvider) {
    this.listingsDataSourceProvider = listingsDataSourceProvider;
    this.shortListDataSourceProvider = shortListDataSourceProvider;
  }

  /**
   * If a provider throws, construction stops before the use case exists, and no partial object
   * escapes.
   */
  @Override
  public ListingDetailsUseCase get() {
    return newInstance(listingsDataSourceProvider.get(), shortListDataSourceProvider.get());
  }

  public static ListingDetailsUseCase_Factory create(Provider<ListingsDataSource> listingsDataSourceProvider, Provider<ShortListDataSource> shortListDataSourceProvider) {
    return new ListingDetailsUseCase_Factory(listingsDataSourceProvider, shortListDataSourceProvider);
  }

  public static ListingDetailsUseCase newInstance(ListingsDataSource listingsDataSource, ShortListDataSource shortListDataSource) {
    return new ListingDetailsUseCase(listingsDataSource, shortListDataSource);
  }
}
