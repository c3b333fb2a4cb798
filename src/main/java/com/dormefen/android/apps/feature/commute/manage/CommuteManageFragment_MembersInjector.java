/*
 * Injects a commute-manage fragment with analytics and then a ViewModel factory, in the same way
 * as the add-screen injector.
 */
package com.dormefen.android.apps.feature.commute.manage;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommuteManageFragment_MembersInjector implements MembersInjector<CommuteManageFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CommuteManageFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  /**
   * Creates a new injector on each call; the providers are kept but not called here.
   */
  public static MembersInjector<CommuteManageFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CommuteManageFragment_MembersInjector(analyticsProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CommuteManageFragment instance) {
    // Both providers are queried at injection time, not at construction, so a failing provider
    // only surfaces when a fragment is injected.
    injectAnalytics(instance, analyticsProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectAnalytics(CommuteManageFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Plain assignment with no null check; a null factory is stored as given.
   */
  public static void injectVmFactory(CommuteManageFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
