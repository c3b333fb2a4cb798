/*
 * A Dagger factory for DrawerViewModel. get takes a DrawerUseCase and a CoroutineContexts from the
 * stored providers and passes them to newInstance, which makes a new view model every call. create
 * wraps the providers, and newInstance builds from values given directly.
 */
package com.obrolio.android.apps.features.drawer;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerViewModel_Factory implements Factory<DrawerViewModel> {
  private final Provider<DrawerUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public DrawerViewModel_Factory(Provider<DrawerUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public DrawerViewModel get() {
    // The values are fetched at each get, in constructor order: the use case, then the coroutine
    // contexts.
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static DrawerViewModel_Factory create(Provider<DrawerUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new DrawerViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static DrawerViewModel newInstance(DrawerUseCase useCase, CoroutineContexts coroutineContexts) {
    return new DrawerViewModel(useCase, coroutineContexts);
  }
}
