/*
 * Builds MalaysiaGeoUseCase objects for Dagger from one MalaysiaGeoDatasource provider. The
 * resulting use case type feeds both the Malaysia state list and district list view model
 * factories.
 */
package com.obrolio.android.apps.features.malaysiageo;

import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoDatasource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MalaysiaGeoUseCase_Factory implements Factory<MalaysiaGeoUseCase> {
  private final Provider<MalaysiaGeoDatasource> repositoryProvider;

  public MalaysiaGeoUseCase_Factory(Provider<MalaysiaGeoDatasource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the provider for the data source again and wraps it in a new use case.
   */
  @Override
  public MalaysiaGeoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static MalaysiaGeoUseCase_Factory create(Provider<MalaysiaGeoDatasource> repositoryProvider) {
    return new MalaysiaGeoUseCase_Factory(repositoryProvider);
  }

  public static MalaysiaGeoUseCase newInstance(MalaysiaGeoDatasource repository) {
    return new MalaysiaGeoUseCase(repository);
  }
}
