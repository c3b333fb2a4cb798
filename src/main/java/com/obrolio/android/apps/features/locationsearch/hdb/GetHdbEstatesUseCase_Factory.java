/*
 * Builds GetHdbEstatesUseCase objects for Dagger from one ReferenceDataSource provider, the same
 * source type that GetDistrictsUseCase_Factory draws on.
 */
package com.obrolio.android.apps.features.locationsearch.hdb;

import com.obrolio.android.core.data.reference.ReferenceDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHdbEstatesUseCase_Factory implements Factory<GetHdbEstatesUseCase> {
  private final Provider<ReferenceDataSource> dataSourceProvider;

  public GetHdbEstatesUseCase_Factory(Provider<ReferenceDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * The data source is looked up at call time, so the factory can exist before that dependency is
   * available. Each call yields a new use case.
   */
  @Override
  public GetHdbEstatesUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static GetHdbEstatesUseCase_Factory create(Provider<ReferenceDataSource> dataSourceProvider) {
    return new GetHdbEstatesUseCase_Factory(dataSourceProvider);
  }

  public static GetHdbEstatesUseCase newInstance(ReferenceDataSource dataSource) {
    return new GetHdbEstatesUseCase(dataSource);
  }
}
