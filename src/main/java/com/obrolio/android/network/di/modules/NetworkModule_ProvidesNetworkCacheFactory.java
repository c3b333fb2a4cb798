/*
 * Supplies the okhttp3 Cache by passing the Application from its provider to
 * NetworkModule.providesNetworkCache.
 */
package com.obrolio.android.network.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvidesNetworkCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Application> appProvider;

  public NetworkModule_ProvidesNetworkCacheFactory(NetworkModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    // The Application is obtained on each get(), and this class does not keep the resulting Cache,
    // so repeated calls run the module method again.
    return providesNetworkCache(module, appProvider.get());
  }

  public static NetworkModule_ProvidesNetworkCacheFactory create(NetworkModule module,
      Provider<Application> appProvider) {
    return new NetworkModule_ProvidesNetworkCacheFactory(module, appProvider);
  }

  public static Cache providesNetworkCache(NetworkModule instance, Application app) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkCache(app));
  }
}
