/*
 * Dagger factory for AppliedFilterViewModel, whose only dependency is the coroutine contexts;
 * get() resolves the provider and hands the result to newInstance.
 */
package com.obrolio.android.apps.features.searchresults;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppliedFilterViewModel_Factory implements Factory<AppliedFilterViewModel> {
  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public AppliedFilterViewModel_Factory(Provider<CoroutineContexts> coroutineContextsProvider) {
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public AppliedFilterViewModel get() {
    // Each call builds a fresh view model, and the provider is resolved here rather than when the
    // factory is built, so creating the factory does no work.
    return newInstance(coroutineContextsProvider.get());
  }

  public static AppliedFilterViewModel_Factory create(Provider<CoroutineContexts> coroutineContextsProvider) {
    return new AppliedFilterViewModel_Factory(coroutineContextsProvider);
  }

  public static AppliedFilterViewModel newInstance(CoroutineContexts coroutineContexts) {
    return new AppliedFilterViewModel(coroutineContexts);
  }
}
