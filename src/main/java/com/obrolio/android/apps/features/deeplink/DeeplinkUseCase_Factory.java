/*
 * A Dagger factory for DeeplinkUseCase. get draws a DeeplinkDataSource from the held provider and
 * passes it to newInstance, so every get call builds a new use case.
 */
package com.obrolio.android.apps.features.deeplink;

import com.obrolio.android.core.data.deeplink.DeeplinkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkUseCase_Factory implements Factory<DeeplinkUseCase> {
  private final Provider<DeeplinkDataSource> deeplinkDataSourceProvider;

  public DeeplinkUseCase_Factory(Provider<DeeplinkDataSource> deeplinkDataSourceProvider) {
    this.deeplinkDataSourceProvider = deeplinkDataSourceProvider;
  }

  @Override
  public DeeplinkUseCase get() {
    // The data source is taken from the provider at each get, not when the factory is created.
    return newInstance(deeplinkDataSourceProvider.get());
  }

  public static DeeplinkUseCase_Factory create(Provider<DeeplinkDataSource> deeplinkDataSourceProvider) {
    return new DeeplinkUseCase_Factory(deeplinkDataSourceProvider);
  }

  public static DeeplinkUseCase newInstance(DeeplinkDataSource deeplinkDataSource) {
    return new DeeplinkUseCase(deeplinkDataSource);
  }
}
