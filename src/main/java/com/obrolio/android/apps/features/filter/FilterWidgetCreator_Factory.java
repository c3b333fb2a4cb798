/*
 * Builds FilterWidgetCreator objects for Dagger from three providers: the filter data source, the
 * widget factory helper and the widget factory. The constructor and create() only store the
 * providers and fetch nothing. Each get() call pulls one value from each provider in that order
 * and passes the three values to newInstance().
 */
package com.obrolio.android.apps.features.filter;

import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory;
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper;
import com.obrolio.android.core.data.filter.IFilterDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterWidgetCreator_Factory implements Factory<FilterWidgetCreator> {
  private final Provider<IFilterDataSource> dataSourceProvider;

  private final Provider<FilterWidgetFactoryHelper> helperProvider;

  private final Provider<FilterWidgetFactory> widgetFactoryProvider;

  public FilterWidgetCreator_Factory(Provider<IFilterDataSource> dataSourceProvider, Provider<FilterWidgetFactoryHelper> helperProvider, Provider<FilterWidgetFactory> widgetFactoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.helperProvider = helperProvider;
    this.widgetFactoryProvider = widgetFactoryProvider;
  }

  /**
   * Returns a new FilterWidgetCreator on every call, because this class keeps no instance. An
   * exception from any provider propagates out of get() and no creator is built.
   */
  @Override
  public FilterWidgetCreator get() {
    return newInstance(dataSourceProvider.get(), helperProvider.get(), widgetFactoryProvider.get());
  }

  public static FilterWidgetCreator_Factory create(Provider<IFilterDataSource> dataSourceProvider, Provider<FilterWidgetFactoryHelper> helperProvider, Provider<FilterWidgetFactory> widgetFactoryProvider) {
    return new FilterWidgetCreator_Factory(dataSourceProvider, helperProvider, widgetFactoryProvider);
  }

  public static FilterWidgetCreator newInstance(IFilterDataSource dataSource, FilterWidgetFactoryHelper helper, FilterWidgetFactory widgetFactory) {
    return new FilterWidgetCreator(dataSource, helper, widgetFactory);
  }
}
