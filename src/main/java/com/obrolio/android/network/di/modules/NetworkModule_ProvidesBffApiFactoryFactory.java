/*
 * Builds the BffApiFactory through NetworkModule.providesBffApiFactory instead of a direct
 * constructor call. It feeds that method configuration, Gson and a Cache, the same three inputs
 * BaseApiFactory takes. get resolves the three providers in that order on each call, and the
 * module method decides how they are combined.
 */
package com.obrolio.android.network.di.modules;

import com.google.gson.Gson;
import com.obrolio.android.network.ApiConfiguration;
import com.obrolio.android.network.BffApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvidesBffApiFactoryFactory implements Factory<BffApiFactory> {
  private final NetworkModule module;

  private final Provider<ApiConfiguration> apiConfigurationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvidesBffApiFactoryFactory(NetworkModule module,
      Provider<ApiConfiguration> apiConfigurationProvider, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BffApiFactory get() {
    return providesBffApiFactory(module, apiConfigurationProvider.get(), gsonProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvidesBffApiFactoryFactory create(NetworkModule module,
      Provider<ApiConfiguration> apiConfigurationProvider, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvidesBffApiFactoryFactory(module, apiConfigurationProvider, gsonProvider, cacheProvider);
  }

  public static BffApiFactory providesBffApiFactory(NetworkModule instance,
      ApiConfiguration apiConfiguration, Gson gson, Cache cache) {
    // Unlike the constructor-based factories for ApiFactory and BaseApiFactory, this path runs a
    // null check, because the value comes from a module method rather than from new.
    return Preconditions.checkNotNullFromProvides(instance.providesBffApiFactory(apiConfiguration, gson, cache));
  }
}
