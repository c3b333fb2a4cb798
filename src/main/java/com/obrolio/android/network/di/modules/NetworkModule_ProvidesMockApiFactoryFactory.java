/*
 * Supplies a MockApiFactory built by NetworkModule.providesMockApiFactory from an
 * ApiConfiguration, a Gson instance and an okhttp3 Cache. The constructor or create stores the
 * providers for these three. Every get() call resolves them afresh and passes them, with the
 * module, to the static method.
 */
package com.obrolio.android.network.di.modules;

import com.google.gson.Gson;
import com.obrolio.android.network.ApiConfiguration;
import com.obrolio.android.network.MockApiFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvidesMockApiFactoryFactory implements Factory<MockApiFactory> {
  private final NetworkModule module;

  private final Provider<ApiConfiguration> apiConfigurationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvidesMockApiFactoryFactory(NetworkModule module,
      Provider<ApiConfiguration> apiConfigurationProvider, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public MockApiFactory get() {
    // Arguments are evaluated left to right, so the configuration is resolved first and the cache
    // last. If any provider fails, the call stops before the module is reached.
    return providesMockApiFactory(module, apiConfigurationProvider.get(), gsonProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvidesMockApiFactoryFactory create(NetworkModule module,
      Provider<ApiConfiguration> apiConfigurationProvider, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvidesMockApiFactoryFactory(module, apiConfigurationProvider, gsonProvider, cacheProvider);
  }

  public static MockApiFactory providesMockApiFactory(NetworkModule instance,
      ApiConfiguration apiConfiguration, Gson gson, Cache networkCache) {
    // If the module returns null, this throws NullPointerException rather than handing out null.
    return Preconditions.checkNotNullFromProvides(instance.providesMockApiFactory(apiConfiguration, gson, networkCache));
  }
}
