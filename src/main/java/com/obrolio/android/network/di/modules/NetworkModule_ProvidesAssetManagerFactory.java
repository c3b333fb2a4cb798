/*
 * Provides the Android AssetManager by handing the Application from the held provider to
 * NetworkModule.providesAssetManager. Within this package, the FilterConfigApi and
 * FilterReferenceDataApi factories take an AssetManager as one of their inputs.
 */
package com.obrolio.android.network.di.modules;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final NetworkModule module;

  private final Provider<Application> appProvider;

  public NetworkModule_ProvidesAssetManagerFactory(NetworkModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AssetManager get() {
    return providesAssetManager(module, appProvider.get());
  }

  public static NetworkModule_ProvidesAssetManagerFactory create(NetworkModule module,
      Provider<Application> appProvider) {
    return new NetworkModule_ProvidesAssetManagerFactory(module, appProvider);
  }

  public static AssetManager providesAssetManager(NetworkModule instance, Application app) {
    // A null AssetManager from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAssetManager(app));
  }
}
