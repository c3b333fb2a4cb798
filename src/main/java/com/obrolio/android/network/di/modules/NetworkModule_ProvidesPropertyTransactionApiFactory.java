/*
 * Supplies a PropertyTransactionApi by passing the PropertyTransactionApiFactory from its provider
 * to NetworkModule.providesPropertyTransactionApi.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.PropertyTransactionApiFactory;
import com.obrolio.android.network.api.PropertyTransactionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesPropertyTransactionApiFactory implements Factory<PropertyTransactionApi> {
  private final NetworkModule module;

  /**
   * Stored as a provider so that the factory is looked up only when get() runs, not when this
   * object is built through create or the constructor.
   */
  private final Provider<PropertyTransactionApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesPropertyTransactionApiFactory(NetworkModule module,
      Provider<PropertyTransactionApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public PropertyTransactionApi get() {
    return providesPropertyTransactionApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesPropertyTransactionApiFactory create(NetworkModule module,
      Provider<PropertyTransactionApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesPropertyTransactionApiFactory(module, apiFactoryProvider);
  }

  public static PropertyTransactionApi providesPropertyTransactionApi(NetworkModule instance,
      PropertyTransactionApiFactory apiFactory) {
    // The module method's result is checked for null and a NullPointerException is thrown in that
    // case, so the API handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesPropertyTransactionApi(apiFactory));
  }
}
