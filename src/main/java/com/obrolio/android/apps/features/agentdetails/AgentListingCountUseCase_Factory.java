/*
 * Supplies AgentListingCountUseCase objects to Dagger, built from the listings data source that
 * the stored provider yields.
 */
package com.obrolio.android.apps.features.agentdetails;

import com.obrolio.android.core.data.listings.ListingsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentListingCountUseCase_Factory implements Factory<AgentListingCountUseCase> {
  private final Provider<ListingsDataSource> dataSourceProvider;

  public AgentListingCountUseCase_Factory(Provider<ListingsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AgentListingCountUseCase get() {
    // Each call makes a new use case. A null provider given to the constructor only fails here,
    // with a NullPointerException on first use.
    return newInstance(dataSourceProvider.get());
  }

  public static AgentListingCountUseCase_Factory create(
      Provider<ListingsDataSource> dataSourceProvider) {
    return new AgentListingCountUseCase_Factory(dataSourceProvider);
  }

  public static AgentListingCountUseCase newInstance(ListingsDataSource dataSource) {
    return new AgentListingCountUseCase(dataSource);
  }
}
