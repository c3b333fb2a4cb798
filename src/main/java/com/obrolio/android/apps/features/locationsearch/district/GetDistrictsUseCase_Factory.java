/*
 * Builds GetDistrictsUseCase objects for Dagger from a single ReferenceDataSource provider, which
 * is read once per get() call and never at construction.
 */
package com.obrolio.android.apps.features.locationsearch.district;

import com.obrolio.android.core.data.reference.ReferenceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDistrictsUseCase_Factory implements Factory<GetDistrictsUseCase> {
  private final Provider<ReferenceDataSource> dataSourceProvider;

  public GetDistrictsUseCase_Factory(Provider<ReferenceDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Returns a new use case on each call. If the provider hands back the same data source each
   * time, several use cases share it.
   */
  @Override
  public GetDistrictsUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static GetDistrictsUseCase_Factory create(Provider<ReferenceDataSource> dataSourceProvider) {
    return new GetDistrictsUseCase_Factory(dataSourceProvider);
  }

  public static GetDistrictsUseCase newInstance(ReferenceDataSource dataSource) {
    return new GetDistrictsUseCase(dataSource);
  }
}
