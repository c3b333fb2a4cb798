/*
 * Dagger factory building SearchFiltersUseCase from a FilterWidgetCreator: create() wraps the
 * provider, and get() resolves it and passes it to newInstance.
 */
package com.obrolio.android.apps.features.searchresults;

import com.obrolio.android.apps.features.filter.FilterWidgetCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFiltersUseCase_Factory implements Factory<SearchFiltersUseCase> {
  /**
   * Supplies the FilterWidgetCreator that the use case receives as its data source.
   */
  private final Provider<FilterWidgetCreator> dataSourceProvider;

  public SearchFiltersUseCase_Factory(Provider<FilterWidgetCreator> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SearchFiltersUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static SearchFiltersUseCase_Factory create(Provider<FilterWidgetCreator> dataSourceProvider) {
    return new SearchFiltersUseCase_Factory(dataSourceProvider);
  }

  /**
   * Builds the use case straight from an instance already at hand; get() goes through here too, so
   * both paths construct it the same way.
   */
  public static SearchFiltersUseCase newInstance(FilterWidgetCreator dataSource) {
    return new SearchFiltersUseCase(dataSource);
  }
}
