/*
 * Builds AuthorisationRepository objects from a remote and a local authorisation data source, each
 * taken from its own provider when get() runs.
 */
package com.obrolio.android.core.data.authorisation;

import com.obrolio.android.core.data.authorisation.local.AuthorisationLocalDataSource;
import com.obrolio.android.core.data.authorisation.remote.AuthorisationRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorisationRepository_Factory implements Factory<AuthorisationRepository> {
  private final Provider<AuthorisationRemoteDataSource> remoteDataSourceProvider;

  private final Provider<AuthorisationLocalDataSource> localDataSourceProvider;

  public AuthorisationRepository_Factory(
      Provider<AuthorisationRemoteDataSource> remoteDataSourceProvider,
      Provider<AuthorisationLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  /**
   * The remote source is resolved before the local one. Any exception a provider throws
   * propagates, and no repository is created.
   */
  @Override
  public AuthorisationRepository get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  /**
   * create only stores the providers, so building this factory triggers no lookups. newInstance
   * bypasses providers and takes sources the caller already holds.
   */
  public static AuthorisationRepository_Factory create(
      Provider<AuthorisationRemoteDataSource> remoteDataSourceProvider,
      Provider<AuthorisationLocalDataSource> localDataSourceProvider) {
    return new AuthorisationRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static AuthorisationRepository newInstance(
      AuthorisationRemoteDataSource remoteDataSource,
      AuthorisationLocalDataSource localDataSource) {
    return new AuthorisationRepository(remoteDataSource, localDataSource);
  }
}
