/*
 * Supplies a RegisterApi by giving the ApiFactory from its provider to
 * NetworkModule.providesRegisterApi, and throws NullPointerException if that method returns null.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.ApiFactory;
import com.obrolio.android.network.api.RegisterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRegisterApiFactory implements Factory<RegisterApi> {
  private final NetworkModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesRegisterApiFactory(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public RegisterApi get() {
    // Each get() resolves the ApiFactory and calls the module again; this class stores only the
    // module and the provider.
    return providesRegisterApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesRegisterApiFactory create(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesRegisterApiFactory(module, apiFactoryProvider);
  }

  /**
   * Lets a caller that already holds an ApiFactory reach the module directly, with the same null
   * check.
   */
  public static RegisterApi providesRegisterApi(NetworkModule instance,
      ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesRegisterApi(apiFactory));
  }
}
