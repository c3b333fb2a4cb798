/*
 * Supplies FilterWidgetFactoryHelper objects for Dagger, and get() returns a new helper each time
 * without taking any inputs.
 */
package com.obrolio.android.apps.features.filter.factory.widget;

import dagger.internal.Factory;

public final class FilterWidgetFactoryHelper_Factory implements Factory<FilterWidgetFactoryHelper> {
  @Override
  public FilterWidgetFactoryHelper get() {
    return newInstance();
  }

  public static FilterWidgetFactoryHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterWidgetFactoryHelper newInstance() {
    return new FilterWidgetFactoryHelper();
  }

  /**
   * Initialized once, on the first create() call, so all callers share this factory.
   */
  private static final class InstanceHolder {
    private static final FilterWidgetFactoryHelper_Factory INSTANCE = new FilterWidgetFactoryHelper_Factory();
  }
}
