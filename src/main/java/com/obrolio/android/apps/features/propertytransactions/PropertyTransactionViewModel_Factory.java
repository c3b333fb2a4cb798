/*
 * Builds PropertyTransactionViewModel objects for Dagger from a CoroutineContexts and a data
 * source, with no use case layer between the data source and the view model. Every other factory
 * here that takes coroutine contexts lists them last. Here they come first in every parameter
 * list, matching the view model's constructor.
 */
package com.obrolio.android.apps.features.propertytransactions;

import com.obrolio.android.core.coroutines.CoroutineContexts;
import com.obrolio.android.core.data.propertytransactions.PropertyTransactionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyTransactionViewModel_Factory implements Factory<PropertyTransactionViewModel> {
  private final Provider<CoroutineContexts> coroutineContextsProvider;

  private final Provider<PropertyTransactionDataSource> dataSourceProvider;

  public PropertyTransactionViewModel_Factory(Provider<CoroutineContexts> coroutineContextsProvider, Provider<PropertyTransactionDataSource> dataSourceProvider) {
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Fetches the contexts before the data source. Swapping the two providers would not compile,
   * because their types differ.
   */
  @Override
  public PropertyTransactionViewModel get() {
    return newInstance(coroutineContextsProvider.get(), dataSourceProvider.get());
  }

  public static PropertyTransactionViewModel_Factory create(Provider<CoroutineContexts> coroutineContextsProvider, Provider<PropertyTransactionDataSource> dataSourceProvider) {
    return new PropertyTransactionViewModel_Factory(coroutineContextsProvider, dataSourceProvider);
  }

  public static PropertyTransactionViewModel newInstance(CoroutineContexts coroutineContexts, PropertyTransactionDataSource dataSource) {
    return new PropertyTransactionViewModel(coroutineContexts, dataSource);
  }
}
