/*
 * Dagger factory that builds a SearchFormViewModel from a provided SearchFormUseCase.
 */
package com.obrolio.android.apps.features.searchform;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFormViewModel_Factory implements Factory<SearchFormViewModel> {
  private final Provider<SearchFormUseCase> useCaseProvider;

  public SearchFormViewModel_Factory(Provider<SearchFormUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SearchFormViewModel get() {
    // Asks the provider for a use case on every call, so each get() yields a new view model;
    // whether the use case is shared depends on the provider's binding.
    return newInstance(useCaseProvider.get());
  }

  public static SearchFormViewModel_Factory create(Provider<SearchFormUseCase> useCaseProvider) {
    return new SearchFormViewModel_Factory(useCaseProvider);
  }

  public static SearchFormViewModel newInstance(SearchFormUseCase useCase) {
    return new SearchFormViewModel(useCase);
  }
}
