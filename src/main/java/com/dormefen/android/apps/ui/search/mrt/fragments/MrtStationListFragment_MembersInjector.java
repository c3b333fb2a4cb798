/*
 * Same shape as the MRT search fragment injector, but for MrtStationListFragment. It holds two
 * providers, draws one value from each on every injectMembers call, and has two static setters
 * that assign the fragment's fields directly.
 */
package com.dormefen.android.apps.ui.search.mrt.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrtStationListFragment_MembersInjector implements MembersInjector<MrtStationListFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MrtStationListFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MrtStationListFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MrtStationListFragment_MembersInjector(analyticsProvider, vmFactoryProvider);
  }

  /**
   * Values are fetched from the providers on each call rather than cached here. Injecting the same
   * fragment twice overwrites both fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(MrtStationListFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectAnalytics(MrtStationListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVmFactory(MrtStationListFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
