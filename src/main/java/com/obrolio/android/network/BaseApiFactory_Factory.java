/*
 * Supplies BaseApiFactory instances to Dagger from three providers: API configuration, Gson and an
 * OkHttp Cache. Compared with the six-argument ApiFactory path, no authenticator or interceptors
 * are passed to its constructor.
 */
package com.obrolio.android.network;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class BaseApiFactory_Factory implements Factory<BaseApiFactory> {
  private final Provider<ApiConfiguration> configurationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Cache> cacheProvider;

  public BaseApiFactory_Factory(Provider<ApiConfiguration> configurationProvider,
      Provider<Gson> gsonProvider, Provider<Cache> cacheProvider) {
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public BaseApiFactory get() {
    // Each call resolves all three providers again and builds a new BaseApiFactory, so nothing is
    // cached inside this class.
    return newInstance(configurationProvider.get(), gsonProvider.get(), cacheProvider.get());
  }

  public static BaseApiFactory_Factory create(Provider<ApiConfiguration> configurationProvider,
      Provider<Gson> gsonProvider, Provider<Cache> cacheProvider) {
    return new BaseApiFactory_Factory(configurationProvider, gsonProvider, cacheProvider);
  }

  public static BaseApiFactory newInstance(ApiConfiguration configuration, Gson gson, Cache cache) {
    return new BaseApiFactory(configuration, gson, cache);
  }
}
