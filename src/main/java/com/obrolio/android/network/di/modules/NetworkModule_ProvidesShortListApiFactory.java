/*
 * Supplies a ShortListApi by passing the ApiFactory from its provider to
 * NetworkModule.providesShortListApi.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.ApiFactory;
import com.obrolio.android.network.api.ShortListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesShortListApiFactory implements Factory<ShortListApi> {
  private final NetworkModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesShortListApiFactory(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ShortListApi get() {
    // Resolving the ApiFactory here means each get() runs the provider and then the module method,
    // and this class caches neither result.
    return providesShortListApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesShortListApiFactory create(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesShortListApiFactory(module, apiFactoryProvider);
  }

  public static ShortListApi providesShortListApi(NetworkModule instance, ApiFactory apiFactory) {
    // Static so that a caller holding an ApiFactory can use it without this class; throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesShortListApi(apiFactory));
  }
}
