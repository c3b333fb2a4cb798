/*
 * Builds SearchAgentUseCase objects from two providers, the agent data source and the coroutine
 * contexts. get() reads both providers and newInstance passes the values, in that order, to the
 * use case constructor.
 */
package com.obrolio.android.apps.features.agents;

import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.core.data.agents.AgentDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAgentUseCase_Factory implements Factory<SearchAgentUseCase> {
  /**
   * Keeps its spelling as it stands because the constructor, create and newInstance all use the
   * same name.
   */
  private final Provider<AgentDataSource> agentRespositoryProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public SearchAgentUseCase_Factory(Provider<AgentDataSource> agentRespositoryProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.agentRespositoryProvider = agentRespositoryProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public SearchAgentUseCase get() {
    // The data source is fetched before the coroutine contexts, since arguments are evaluated left
    // to right; a new use case comes back each time.
    return newInstance(agentRespositoryProvider.get(), coroutineContextsProvider.get());
  }

  public static SearchAgentUseCase_Factory create(Provider<AgentDataSource> agentRespositoryProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new SearchAgentUseCase_Factory(agentRespositoryProvider, coroutineContextsProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without going through
   * providers.
   */
  public static SearchAgentUseCase newInstance(AgentDataSource agentRespository,
      CoroutineContexts coroutineContexts) {
    return new SearchAgentUseCase(agentRespository, coroutineContexts);
  }
}
