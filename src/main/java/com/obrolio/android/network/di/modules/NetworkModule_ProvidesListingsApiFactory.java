/*
 * Supplies a ListingsApi by handing the ApiFactory from its provider to
 * NetworkModule.providesListingsApi, and throws NullPointerException if that method returns null.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.ApiFactory;
import com.obrolio.android.network.api.ListingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesListingsApiFactory implements Factory<ListingsApi> {
  private final NetworkModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesListingsApiFactory(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ListingsApi get() {
    // The ApiFactory is fetched from the provider on every get() and not held, so this class keeps
    // no instance of its own between calls.
    return providesListingsApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesListingsApiFactory create(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesListingsApiFactory(module, apiFactoryProvider);
  }

  public static ListingsApi providesListingsApi(NetworkModule instance,
      ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesListingsApi(apiFactory));
  }
}
