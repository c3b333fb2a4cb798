/*
 * Supplies GetCommuteDistanceListUseCase objects to Dagger, built from the commute data source
 * that the stored provider yields. The factory holds only that provider, so it can serve many
 * get() calls.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.data.commute.CommuteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommuteDistanceListUseCase_Factory implements Factory<GetCommuteDistanceListUseCase> {
  private final Provider<CommuteDataSource> dataSourceProvider;

  public GetCommuteDistanceListUseCase_Factory(Provider<CommuteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetCommuteDistanceListUseCase get() {
    // Each call builds a separate use case around the data source the provider returns at that
    // moment.
    return newInstance(dataSourceProvider.get());
  }

  public static GetCommuteDistanceListUseCase_Factory create(
      Provider<CommuteDataSource> dataSourceProvider) {
    return new GetCommuteDistanceListUseCase_Factory(dataSourceProvider);
  }

  public static GetCommuteDistanceListUseCase newInstance(CommuteDataSource dataSource) {
    return new GetCommuteDistanceListUseCase(dataSource);
  }
}
