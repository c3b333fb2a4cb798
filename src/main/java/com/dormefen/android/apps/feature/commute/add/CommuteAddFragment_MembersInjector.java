/*
 * Injects a commute-add fragment with an analytics object and a ViewModel factory, each taken from
 * a provider stored at construction.
 */
package com.dormefen.android.apps.feature.commute.add;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommuteAddFragment_MembersInjector implements MembersInjector<CommuteAddFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CommuteAddFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CommuteAddFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CommuteAddFragment_MembersInjector(analyticsProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CommuteAddFragment instance) {
    // Analytics is assigned before the factory; if the analytics provider throws, the factory
    // field is left untouched.
    injectAnalytics(instance, analyticsProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds an Analytics value can set the field without building
   * an injector; the field must be reachable from this package.
   */
  public static void injectAnalytics(CommuteAddFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVmFactory(CommuteAddFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
