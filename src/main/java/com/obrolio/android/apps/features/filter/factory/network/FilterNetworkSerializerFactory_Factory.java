/*
 * Supplies FilterNetworkSerializerFactory objects for Dagger, and get() builds a new one with no
 * dependencies on each call.
 */
package com.obrolio.android.apps.features.filter.factory.network;

import dagger.internal.Factory;

public final class FilterNetworkSerializerFactory_Factory implements Factory<FilterNetworkSerializerFactory> {
  @Override
  public FilterNetworkSerializerFactory get() {
    return newInstance();
  }

  public static FilterNetworkSerializerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterNetworkSerializerFactory newInstance() {
    return new FilterNetworkSerializerFactory();
  }

  /**
   * The JVM loads this holder on the first create() call, so the one shared factory is built
   * lazily without locking.
   */
  private static final class InstanceHolder {
    private static final FilterNetworkSerializerFactory_Factory INSTANCE = new FilterNetworkSerializerFactory_Factory();
  }
}
