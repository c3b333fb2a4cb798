/*
 * A Dagger factory for GetGeocodeUseCase. get takes a CommuteDataSource from the held provider and
 * passes it to newInstance, which makes a new use case on every call.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.data.commute.CommuteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGeocodeUseCase_Factory implements Factory<GetGeocodeUseCase> {
  private final Provider<CommuteDataSource> dataSourceProvider;

  public GetGeocodeUseCase_Factory(Provider<CommuteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetGeocodeUseCase get() {
    // The provider is asked here on each get, not in the constructor, so the data source is
    // fetched only when a use case is built.
    return newInstance(dataSourceProvider.get());
  }

  public static GetGeocodeUseCase_Factory create(Provider<CommuteDataSource> dataSourceProvider) {
    return new GetGeocodeUseCase_Factory(dataSourceProvider);
  }

  public static GetGeocodeUseCase newInstance(CommuteDataSource dataSource) {
    return new GetGeocodeUseCase(dataSource);
  }
}
