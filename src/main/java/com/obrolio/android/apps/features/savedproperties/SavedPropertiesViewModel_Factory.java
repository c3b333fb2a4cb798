/*
 * Builds SavedPropertiesViewModel objects for Dagger from a SavedPropertiesUseCase and a
 * CoroutineContexts. SavedPropertiesUseCase_Factory produces the use case type, which completes a
 * chain from the shortlist data source to this view model.
 */
package com.obrolio.android.apps.features.savedproperties;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPropertiesViewModel_Factory implements Factory<SavedPropertiesViewModel> {
  private final Provider<SavedPropertiesUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public SavedPropertiesViewModel_Factory(Provider<SavedPropertiesUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  /**
   * Resolves the use case, then the contexts, on every call, so each call returns a fresh view
   * model. A throwing provider aborts the call before construction.
   */
  @Override
  public SavedPropertiesViewModel get() {
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static SavedPropertiesViewModel_Factory create(Provider<SavedPropertiesUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new SavedPropertiesViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static SavedPropertiesViewModel newInstance(SavedPropertiesUseCase useCase, CoroutineContexts coroutineContexts) {
    return new SavedPropertiesViewModel(useCase, coroutineContexts);
  }
}
