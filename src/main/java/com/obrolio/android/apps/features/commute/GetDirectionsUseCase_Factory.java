/*
 * Supplies GetDirectionsUseCase objects to Dagger, built from the commute data source that the
 * stored provider yields.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.data.commute.CommuteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDirectionsUseCase_Factory implements Factory<GetDirectionsUseCase> {
  private final Provider<CommuteDataSource> dataSourceProvider;

  public GetDirectionsUseCase_Factory(Provider<CommuteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetDirectionsUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static GetDirectionsUseCase_Factory create(
      Provider<CommuteDataSource> dataSourceProvider) {
    return new GetDirectionsUseCase_Factory(dataSourceProvider);
  }

  /**
   * Builds the use case directly from a data source already in hand, without a provider; get()
   * routes through here.
   */
  public static GetDirectionsUseCase newInstance(CommuteDataSource dataSource) {
    return new GetDirectionsUseCase(dataSource);
  }
}
