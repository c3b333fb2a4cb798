/*
 * A Dagger factory for LocationSearchUseCase. get pulls a CommuteDataSource from the held provider
 * and hands it to newInstance, so each get call constructs a fresh use case.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.data.commute.CommuteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchUseCase_Factory implements Factory<LocationSearchUseCase> {
  private final Provider<CommuteDataSource> dataSourceProvider;

  public LocationSearchUseCase_Factory(Provider<CommuteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LocationSearchUseCase get() {
    // The provider is queried at each get rather than when the factory is made, so the data source
    // is resolved only when a use case is needed.
    return newInstance(dataSourceProvider.get());
  }

  public static LocationSearchUseCase_Factory create(Provider<CommuteDataSource> dataSourceProvider) {
    return new LocationSearchUseCase_Factory(dataSourceProvider);
  }

  public static LocationSearchUseCase newInstance(CommuteDataSource dataSource) {
    return new LocationSearchUseCase(dataSource);
  }
}
