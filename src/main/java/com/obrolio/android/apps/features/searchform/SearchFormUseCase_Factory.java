/*
 * Builds SearchFormUseCase objects for Dagger from an AlertDataSource and a CoroutineContexts, the
 * same two dependency types as SavedSearchesUseCase_Factory. Constructing or creating the factory
 * only records the providers. Values are pulled in get(), alert source first, and newInstance()
 * offers the same construction without providers.
 */
package com.obrolio.android.apps.features.searchform;

import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.core.data.alert.AlertDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFormUseCase_Factory implements Factory<SearchFormUseCase> {
  private final Provider<AlertDataSource> alertsRepositoryProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public SearchFormUseCase_Factory(Provider<AlertDataSource> alertsRepositoryProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public SearchFormUseCase get() {
    return newInstance(alertsRepositoryProvider.get(), coroutineContextsProvider.get());
  }

  /**
   * Accepts a null provider here; it fails with a NullPointerException only once get() calls it.
   */
  public static SearchFormUseCase_Factory create(Provider<AlertDataSource> alertsRepositoryProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new SearchFormUseCase_Factory(alertsRepositoryProvider, coroutineContextsProvider);
  }

  public static SearchFormUseCase newInstance(AlertDataSource alertsRepository, CoroutineContexts coroutineContexts) {
    return new SearchFormUseCase(alertsRepository, coroutineContexts);
  }
}
