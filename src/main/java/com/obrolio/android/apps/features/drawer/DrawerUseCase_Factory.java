/*
 * A Dagger factory for DrawerUseCase, which depends on a ShortListDataSource and an
 * AlertDataSource. The constructor stores both providers. get asks each for a data source and
 * hands the pair to newInstance, which makes a new use case per call. create wraps the providers,
 * and newInstance builds from ready data sources.
 */
package com.obrolio.android.apps.features.drawer;

import com.obrolio.android.core.data.alert.AlertDataSource;
import com.obrolio.android.core.data.shortlists.ShortListDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerUseCase_Factory implements Factory<DrawerUseCase> {
  private final Provider<ShortListDataSource> shortListDataSourceProvider;

  private final Provider<AlertDataSource> alertDataSourceProvider;

  public DrawerUseCase_Factory(Provider<ShortListDataSource> shortListDataSourceProvider, Provider<AlertDataSource> alertDataSourceProvider) {
    this.shortListDataSourceProvider = shortListDataSourceProvider;
    this.alertDataSourceProvider = alertDataSourceProvider;
  }

  @Override
  public DrawerUseCase get() {
    // The providers are asked in constructor order, short lists before alerts, and only when get
    // is called.
    return newInstance(shortListDataSourceProvider.get(), alertDataSourceProvider.get());
  }

  public static DrawerUseCase_Factory create(Provider<ShortListDataSource> shortListDataSourceProvider, Provider<AlertDataSource> alertDataSourceProvider) {
    return new DrawerUseCase_Factory(shortListDataSourceProvider, alertDataSourceProvider);
  }

  public static DrawerUseCase newInstance(ShortListDataSource shortListDataSource, AlertDataSource alertDataSource) {
    return new DrawerUseCase(shortListDataSource, alertDataSource);
  }
}
