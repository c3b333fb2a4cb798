/*
 * Supplies GMapsProxyApi for injection, built by NetworkModule.providesGMapsProxyApi from a
 * GMapsProxyApiFactory taken from the held provider. That factory type is separate from
 * ApiFactory, BaseApiFactory, BffApiFactory and MockApiFactory, each of which feeds other API
 * bindings in this package.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.GMapsProxyApiFactory;
import com.obrolio.android.network.api.GMapsProxyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesGMapsProxyApiFactory implements Factory<GMapsProxyApi> {
  private final NetworkModule module;

  private final Provider<GMapsProxyApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesGMapsProxyApiFactory(NetworkModule module,
      Provider<GMapsProxyApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public GMapsProxyApi get() {
    return providesGMapsProxyApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesGMapsProxyApiFactory create(NetworkModule module,
      Provider<GMapsProxyApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesGMapsProxyApiFactory(module, apiFactoryProvider);
  }

  public static GMapsProxyApi providesGMapsProxyApi(NetworkModule instance,
      GMapsProxyApiFactory apiFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null GMapsProxyApi.
    return Preconditions.checkNotNullFromProvides(instance.providesGMapsProxyApi(apiFactory));
  }
}
