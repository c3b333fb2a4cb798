/*
 * Supplies StoryViewModel objects: each get() call resolves a StoryUseCase and then a
 * CoroutineContexts from their providers and hands both to newInstance, which calls the view model
 * constructor. The static create and newInstance let callers build either the factory or a view
 * model from values they already hold.
 */
package com.obrolio.android.apps.features.story;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryViewModel_Factory implements Factory<StoryViewModel> {
  private final Provider<StoryUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public StoryViewModel_Factory(Provider<StoryUseCase> useCaseProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public StoryViewModel get() {
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static StoryViewModel_Factory create(Provider<StoryUseCase> useCaseProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new StoryViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static StoryViewModel newInstance(StoryUseCase useCase,
      CoroutineContexts coroutineContexts) {
    return new StoryViewModel(useCase, coroutineContexts);
  }
}
