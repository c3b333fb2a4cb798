/*
 * Dagger factory that calls NetworkModule.providesGson on each get(); there is one shared Gson
 * only if that method or the binding's scope returns the same instance.
 */
package com.obrolio.android.network.di.modules;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson that every API factory shares, through NetworkModule.providesGson.
 */
public final class NetworkModule_ProvidesGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static NetworkModule_ProvidesGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(NetworkModule instance) {
    // A null Gson from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
