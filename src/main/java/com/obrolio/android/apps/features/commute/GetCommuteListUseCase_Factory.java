/*
 * Supplies GetCommuteListUseCase objects to Dagger, built on the commute data source that the
 * stored provider yields.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.data.commute.CommuteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCommuteListUseCase_Factory implements Factory<GetCommuteListUseCase> {
  private final Provider<CommuteDataSource> dataSourceProvider;

  public GetCommuteListUseCase_Factory(Provider<CommuteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetCommuteListUseCase get() {
    // A new use case per call; whether the data source is shared depends on the provider's scope.
    return newInstance(dataSourceProvider.get());
  }

  public static GetCommuteListUseCase_Factory create(
      Provider<CommuteDataSource> dataSourceProvider) {
    return new GetCommuteListUseCase_Factory(dataSourceProvider);
  }

  public static GetCommuteListUseCase newInstance(CommuteDataSource dataSource) {
    return new GetCommuteListUseCase(dataSource);
  }
}
