/*
 * Supplies FilterDataSerializerFactory objects for Dagger, and each get() call constructs a new
 * one that needs no dependencies.
 */
package com.obrolio.android.apps.features.filter.factory.serializer;

import dagger.internal.Factory;

public final class FilterDataSerializerFactory_Factory implements Factory<FilterDataSerializerFactory> {
  @Override
  public FilterDataSerializerFactory get() {
    return newInstance();
  }

  public static FilterDataSerializerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterDataSerializerFactory newInstance() {
    return new FilterDataSerializerFactory();
  }

  /**
   * The JVM initializes this holder class on first access, which gives create() one shared factory
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final FilterDataSerializerFactory_Factory INSTANCE = new FilterDataSerializerFactory_Factory();
  }
}
