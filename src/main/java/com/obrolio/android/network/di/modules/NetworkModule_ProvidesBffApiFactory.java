/*
 * Produces a DeeplinkApi for injection. get resolves a BffApiFactory from the provider and passes
 * it, with the stored module, to NetworkModule.providesBffApi. A BffApiFactory of the right type
 * is supplied by NetworkModule_ProvidesBffApiFactoryFactory in this package.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.BffApiFactory;
import com.obrolio.android.network.api.DeeplinkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesBffApiFactory implements Factory<DeeplinkApi> {
  private final NetworkModule module;

  private final Provider<BffApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesBffApiFactory(NetworkModule module,
      Provider<BffApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public DeeplinkApi get() {
    return providesBffApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesBffApiFactory create(NetworkModule module,
      Provider<BffApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesBffApiFactory(module, apiFactoryProvider);
  }

  public static DeeplinkApi providesBffApi(NetworkModule instance, BffApiFactory apiFactory) {
    // The module's result is null-checked, and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBffApi(apiFactory));
  }
}
