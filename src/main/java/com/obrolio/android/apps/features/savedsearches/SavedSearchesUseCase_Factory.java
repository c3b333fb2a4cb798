/*
 * Builds SavedSearchesUseCase objects for Dagger from an AlertDataSource and a CoroutineContexts.
 * Unlike most use cases here, this one receives coroutine contexts itself, and
 * SearchFormUseCase_Factory takes the identical pair of dependency types. Both providers are
 * stored and read only in get(), alert source first.
 */
package com.obrolio.android.apps.features.savedsearches;

import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.core.data.alert.AlertDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedSearchesUseCase_Factory implements Factory<SavedSearchesUseCase> {
  private final Provider<AlertDataSource> alertsRepositoryProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public SavedSearchesUseCase_Factory(Provider<AlertDataSource> alertsRepositoryProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  /**
   * Each call builds a new use case, and no instance is kept here.
   */
  @Override
  public SavedSearchesUseCase get() {
    return newInstance(alertsRepositoryProvider.get(), coroutineContextsProvider.get());
  }

  public static SavedSearchesUseCase_Factory create(Provider<AlertDataSource> alertsRepositoryProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new SavedSearchesUseCase_Factory(alertsRepositoryProvider, coroutineContextsProvider);
  }

  public static SavedSearchesUseCase newInstance(AlertDataSource alertsRepository, CoroutineContexts coroutineContexts) {
    return new SavedSearchesUseCase(alertsRepository, coroutineContexts);
  }
}
