/*
 * Builds SavedPropertiesUseCase objects for Dagger from one ShortListDataSource provider, the same
 * data source type that ListingDetailsUseCase_Factory draws on.
 */
package com.obrolio.android.apps.features.savedproperties;

import com.obrolio.android.core.data.shortlists.ShortListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPropertiesUseCase_Factory implements Factory<SavedPropertiesUseCase> {
  private final Provider<ShortListDataSource> dataSourceProvider;

  public SavedPropertiesUseCase_Factory(Provider<ShortListDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * Looks up the shortlist source at call time and wraps it in a new use case on every call.
   */
  @Override
  public SavedPropertiesUseCase get() {
    return newInstance(dataSourceProvider.get());
  }

  public static SavedPropertiesUseCase_Factory create(Provider<ShortListDataSource> dataSourceProvider) {
    return new SavedPropertiesUseCase_Factory(dataSourceProvider);
  }

  public static SavedPropertiesUseCase newInstance(ShortListDataSource dataSource) {
    return new SavedPropertiesUseCase(dataSource);
  }
}
