/*
 * Supplies AlertApi for injection. get first resolves an ApiFactory, then the module's
 * providesAlertApi turns it into the API object. The module instance is fixed at construction,
 * while the ApiFactory is fetched from its provider on every call.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.ApiFactory;
import com.obrolio.android.network.api.AlertApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAlertApiFactory implements Factory<AlertApi> {
  private final NetworkModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesAlertApiFactory(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public AlertApi get() {
    return providesAlertApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesAlertApiFactory create(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesAlertApiFactory(module, apiFactoryProvider);
  }

  public static AlertApi providesAlertApi(NetworkModule instance, ApiFactory apiFactory) {
    // Rejects a null return from the module method by throwing a NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesAlertApi(apiFactory));
  }
}
