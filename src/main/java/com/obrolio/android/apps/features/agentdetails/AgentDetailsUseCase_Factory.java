/*
 * Supplies AgentDetailsUseCase objects to Dagger: the stored provider yields the agent data
 * source, and newInstance hands it to the use case constructor.
 */
package com.obrolio.android.apps.features.agentdetails;

import com.obrolio.android.core.data.agents.AgentDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentDetailsUseCase_Factory implements Factory<AgentDetailsUseCase> {
  private final Provider<AgentDataSource> dataSourceProvider;

  public AgentDetailsUseCase_Factory(Provider<AgentDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AgentDetailsUseCase get() {
    // The provider is asked again on every call, so each get() returns a new use case; whether the
    // data source is shared depends on how its provider is scoped.
    return newInstance(dataSourceProvider.get());
  }

  public static AgentDetailsUseCase_Factory create(Provider<AgentDataSource> dataSourceProvider) {
    return new AgentDetailsUseCase_Factory(dataSourceProvider);
  }

  public static AgentDetailsUseCase newInstance(AgentDataSource dataSource) {
    return new AgentDetailsUseCase(dataSource);
  }
}
