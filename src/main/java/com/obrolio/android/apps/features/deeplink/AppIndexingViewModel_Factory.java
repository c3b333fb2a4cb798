/*
 * A Dagger factory for AppIndexingViewModel. get takes a DeeplinkUseCase and a CoroutineContexts
 * from the stored providers and gives them to newInstance, which creates a new view model on each
 * call. create wraps the providers, and newInstance builds from values already in hand.
 */
package com.obrolio.android.apps.features.deeplink;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIndexingViewModel_Factory implements Factory<AppIndexingViewModel> {
  private final Provider<DeeplinkUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public AppIndexingViewModel_Factory(Provider<DeeplinkUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public AppIndexingViewModel get() {
    // Both providers are asked only now, in constructor order: the use case first, then the
    // coroutine contexts.
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static AppIndexingViewModel_Factory create(Provider<DeeplinkUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new AppIndexingViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static AppIndexingViewModel newInstance(DeeplinkUseCase useCase, CoroutineContexts coroutineContexts) {
    return new AppIndexingViewModel(useCase, coroutineContexts);
  }
}
