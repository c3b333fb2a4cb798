/*
 * Supplies AuthenticateViewModel instances to Dagger, combining an AuthenticateUseCase with the
 * shared coroutine contexts, both taken from providers at the moment get() runs.
 */
package com.obrolio.android.apps.features.authenticate;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateViewModel_Factory implements Factory<AuthenticateViewModel> {
  private final Provider<AuthenticateUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public AuthenticateViewModel_Factory(Provider<AuthenticateUseCase> useCaseProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public AuthenticateViewModel get() {
    // Both providers are read on every call, so each view model receives whatever instance its
    // provider returns at that time; the use case is fetched before the contexts.
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  public static AuthenticateViewModel_Factory create(Provider<AuthenticateUseCase> useCaseProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new AuthenticateViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static AuthenticateViewModel newInstance(AuthenticateUseCase useCase,
      CoroutineContexts coroutineContexts) {
    return new AuthenticateViewModel(useCase, coroutineContexts);
  }
}
