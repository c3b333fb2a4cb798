/*
 * Supplies AddCommuteUseCase objects to Dagger, built on the commute data source that the stored
 * provider yields.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.data.commute.CommuteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCommuteUseCase_Factory implements Factory<AddCommuteUseCase> {
  private final Provider<CommuteDataSource> dataSourceProvider;

  public AddCommuteUseCase_Factory(Provider<CommuteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AddCommuteUseCase get() {
    // Makes a new use case per call; sharing of the data source depends on the provider's scope.
    return newInstance(dataSourceProvider.get());
  }

  public static AddCommuteUseCase_Factory create(
      Provider<CommuteDataSource> dataSourceProvider) {
    return new AddCommuteUseCase_Factory(dataSourceProvider);
  }

  public static AddCommuteUseCase newInstance(CommuteDataSource dataSource) {
    return new AddCommuteUseCase(dataSource);
  }
}
