/*
 * Supplies AuthorisationApi from a BaseApiFactory, not from the ApiFactory used by the agent,
 * alert and listing feedback bindings. BaseApiFactory is constructed from only configuration, Gson
 * and a Cache, so this path gets no AccessTokenAuthenticator or interceptors through its own
 * factory.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.BaseApiFactory;
import com.obrolio.android.network.api.AuthorisationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAuthorizationApiFactory implements Factory<AuthorisationApi> {
  private final NetworkModule module;

  private final Provider<BaseApiFactory> baseApiFactoryProvider;

  public NetworkModule_ProvidesAuthorizationApiFactory(NetworkModule module,
      Provider<BaseApiFactory> baseApiFactoryProvider) {
    this.module = module;
    this.baseApiFactoryProvider = baseApiFactoryProvider;
  }

  @Override
  public AuthorisationApi get() {
    return providesAuthorizationApi(module, baseApiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesAuthorizationApiFactory create(NetworkModule module,
      Provider<BaseApiFactory> baseApiFactoryProvider) {
    return new NetworkModule_ProvidesAuthorizationApiFactory(module, baseApiFactoryProvider);
  }

  public static AuthorisationApi providesAuthorizationApi(NetworkModule instance,
      BaseApiFactory baseApiFactory) {
    // Throws a NullPointerException if the module returns null, before the API is handed to any
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthorizationApi(baseApiFactory));
  }
}
