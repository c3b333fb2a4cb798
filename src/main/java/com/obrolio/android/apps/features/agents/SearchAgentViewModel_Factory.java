/*
 * Supplies SearchAgentViewModel instances to Dagger, each built around one SearchAgentUseCase
 * taken from the stored provider.
 */
package com.obrolio.android.apps.features.agents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAgentViewModel_Factory implements Factory<SearchAgentViewModel> {
  private final Provider<SearchAgentUseCase> findAgentUseCaseProvider;

  public SearchAgentViewModel_Factory(Provider<SearchAgentUseCase> findAgentUseCaseProvider) {
    this.findAgentUseCaseProvider = findAgentUseCaseProvider;
  }

  @Override
  public SearchAgentViewModel get() {
    // A new view model is created per call, and the provider decides whether the use case inside
    // it is new or shared.
    return newInstance(findAgentUseCaseProvider.get());
  }

  public static SearchAgentViewModel_Factory create(
      Provider<SearchAgentUseCase> findAgentUseCaseProvider) {
    return new SearchAgentViewModel_Factory(findAgentUseCaseProvider);
  }

  public static SearchAgentViewModel newInstance(SearchAgentUseCase findAgentUseCase) {
    return new SearchAgentViewModel(findAgentUseCase);
  }
}
