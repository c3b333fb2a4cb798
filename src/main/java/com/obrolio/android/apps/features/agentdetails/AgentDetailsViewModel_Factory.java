/*
 * Builds AgentDetailsViewModel instances for Dagger from three providers: the details use case,
 * the listing-count use case and the coroutine contexts. get() pulls one value from each provider
 * and passes them to newInstance, which calls the view model constructor. create is a static
 * shortcut for this factory's constructor.
 */
package com.obrolio.android.apps.features.agentdetails;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentDetailsViewModel_Factory implements Factory<AgentDetailsViewModel> {
  private final Provider<AgentDetailsUseCase> fetchAgentDetailsProvider;

  private final Provider<AgentListingCountUseCase> getListingCountProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public AgentDetailsViewModel_Factory(
      Provider<AgentDetailsUseCase> fetchAgentDetailsProvider,
      Provider<AgentListingCountUseCase> getListingCountProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.fetchAgentDetailsProvider = fetchAgentDetailsProvider;
    this.getListingCountProvider = getListingCountProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public AgentDetailsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order, and
    // a new view model is made on every call.
    return newInstance(fetchAgentDetailsProvider.get(), getListingCountProvider.get(), coroutineContextsProvider.get());
  }

  public static AgentDetailsViewModel_Factory create(
      Provider<AgentDetailsUseCase> fetchAgentDetailsProvider,
      Provider<AgentListingCountUseCase> getListingCountProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new AgentDetailsViewModel_Factory(fetchAgentDetailsProvider, getListingCountProvider, coroutineContextsProvider);
  }

  /**
   * The parameter order must match the view model constructor; the two use cases have distinct
   * types, so swapping them is a compile error.
   */
  public static AgentDetailsViewModel newInstance(AgentDetailsUseCase fetchAgentDetails,
      AgentListingCountUseCase getListingCount, CoroutineContexts coroutineContexts) {
    return new AgentDetailsViewModel(fetchAgentDetails, getListingCount, coroutineContexts);
  }
}
