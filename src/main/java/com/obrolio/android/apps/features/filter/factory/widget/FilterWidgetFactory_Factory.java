/*
 * Builds FilterWidgetFactory objects for Dagger from a network serializer factory and a data
 * serializer factory. Both are held as providers and are read only when get() runs, network first
 * and then data. FilterWidgetCreator_Factory in turn takes a FilterWidgetFactory provider, so this
 * factory sits one level below it in the filter object graph.
 */
package com.obrolio.android.apps.features.filter.factory.widget;

import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory;
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterWidgetFactory_Factory implements Factory<FilterWidgetFactory> {
  private final Provider<FilterNetworkSerializerFactory> networkSerializerFactoryProvider;

  private final Provider<FilterDataSerializerFactory> dataSerializerFactoryProvider;

  public FilterWidgetFactory_Factory(Provider<FilterNetworkSerializerFactory> networkSerializerFactoryProvider, Provider<FilterDataSerializerFactory> dataSerializerFactoryProvider) {
    this.networkSerializerFactoryProvider = networkSerializerFactoryProvider;
    this.dataSerializerFactoryProvider = dataSerializerFactoryProvider;
  }

  @Override
  public FilterWidgetFactory get() {
    return newInstance(networkSerializerFactoryProvider.get(), dataSerializerFactoryProvider.get());
  }

  public static FilterWidgetFactory_Factory create(Provider<FilterNetworkSerializerFactory> networkSerializerFactoryProvider, Provider<FilterDataSerializerFactory> dataSerializerFactoryProvider) {
    return new FilterWidgetFactory_Factory(networkSerializerFactoryProvider, dataSerializerFactoryProvider);
  }

  /**
   * Builds the widget factory directly and skips the providers, for callers that already hold both
   * serializer factories. Each argument is passed to the constructor as it is.
   */
  public static FilterWidgetFactory newInstance(FilterNetworkSerializerFactory networkSerializerFactory, FilterDataSerializerFactory dataSerializerFactory) {
    return new FilterWidgetFactory(networkSerializerFactory, dataSerializerFactory);
  }
}
