/*
 * Supplies CommuteRemoveUseCase objects to Dagger, built on the commute data source taken from the
 * stored provider.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.data.commute.CommuteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommuteRemoveUseCase_Factory implements Factory<CommuteRemoveUseCase> {
  private final Provider<CommuteDataSource> dataSourceProvider;

  public CommuteRemoveUseCase_Factory(Provider<CommuteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CommuteRemoveUseCase get() {
    // A new use case per call; the data source instance it wraps is whatever the provider returns
    // now.
    return newInstance(dataSourceProvider.get());
  }

  public static CommuteRemoveUseCase_Factory create(
      Provider<CommuteDataSource> dataSourceProvider) {
    return new CommuteRemoveUseCase_Factory(dataSourceProvider);
  }

  public static CommuteRemoveUseCase newInstance(CommuteDataSource dataSource) {
    return new CommuteRemoveUseCase(dataSource);
  }
}
