/*
 * Builds MrtStationListUseCase objects for Dagger from one MrtDataSource provider and defers the
 * lookup until get().
 */
package com.obrolio.android.apps.features.mrt;

import com.obrolio.android.core.data.mrt.MrtDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrtStationListUseCase_Factory implements Factory<MrtStationListUseCase> {
  private final Provider<MrtDataSource> dataSourceProvider;

  public MrtStationListUseCase_Factory(Provider<MrtDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Builds a new use case on each call around whatever data source the provider returns. An
   * exception from the provider propagates unchanged.
   */
  @Override
  public MrtStationListUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static MrtStationListUseCase_Factory create(Provider<MrtDataSource> dataSourceProvider) {
    return new MrtStationListUseCase_Factory(dataSourceProvider);
  }

  public static MrtStationListUseCase newInstance(MrtDataSource dataSource) {
    return new MrtStationListUseCase(dataSource);
  }
}
