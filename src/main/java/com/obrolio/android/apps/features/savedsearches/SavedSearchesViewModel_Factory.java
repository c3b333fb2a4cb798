/*
 * Builds SavedSearchesViewModel objects for Dagger from a SavedSearchesUseCase provider alone. It
 * is the only view model factory here that passes no CoroutineContexts.
 */
package com.obrolio.android.apps.features.savedsearches;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSearchesViewModel_Factory implements Factory<SavedSearchesViewModel> {
  private final Provider<SavedSearchesUseCase> useCaseProvider;

  public SavedSearchesViewModel_Factory(Provider<SavedSearchesUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Fetches the use case and constructs a new view model on every call.
   */
  @Override
  public SavedSearchesViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static SavedSearchesViewModel_Factory create(Provider<SavedSearchesUseCase> useCaseProvider) {
    return new SavedSearchesViewModel_Factory(useCaseProvider);
  }

  public static SavedSearchesViewModel newInstance(SavedSearchesUseCase useCase) {
    return new SavedSearchesViewModel(useCase);
  }
}
