/*
 * Supplies FilterViewHolderFactory objects for Dagger. get calls newInstance, which constructs a
 * new object on every call, while create returns one shared factory that InstanceHolder builds on
 * first access.
 */
package com.dormefen.android.apps.feature.filters;

import dagger.internal.Factory;

public final class FilterViewHolderFactory_Factory implements Factory<FilterViewHolderFactory> {
  @Override
  public FilterViewHolderFactory get() {
    return newInstance();
  }

  public static FilterViewHolderFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterViewHolderFactory newInstance() {
    return new FilterViewHolderFactory();
  }

  private static final class InstanceHolder {
    private static final FilterViewHolderFactory_Factory INSTANCE = new FilterViewHolderFactory_Factory();
  }
}
