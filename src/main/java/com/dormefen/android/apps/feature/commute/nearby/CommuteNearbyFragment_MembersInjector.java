/*
 * Sets the Analytics and view-model factory fields of a CommuteNearbyFragment from two Dagger
 * Providers held since construction. Each injectMembers call pulls one value from each provider
 * and hands it to the matching static setter, which assigns the field directly. The setters can
 * also be called alone with values obtained elsewhere.
 */
package com.dormefen.android.apps.feature.commute.nearby;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommuteNearbyFragment_MembersInjector implements MembersInjector<CommuteNearbyFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CommuteNearbyFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CommuteNearbyFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CommuteNearbyFragment_MembersInjector(analyticsProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CommuteNearbyFragment instance) {
    // Analytics is set before the view-model factory. Neither setter reads the other field, so
    // this order only decides which provider is queried first.
    injectAnalytics(instance, analyticsProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectAnalytics(CommuteNearbyFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVmFactory(CommuteNearbyFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
