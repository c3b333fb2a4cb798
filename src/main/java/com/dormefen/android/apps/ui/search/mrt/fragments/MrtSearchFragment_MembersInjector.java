/*
 * Sets the analytics and view-model-factory fields of an MrtSearchFragment from Dagger providers
 * held since construction. The create factory and the constructor are interchangeable.
 * injectMembers asks each provider for a value per call and routes it through the matching static
 * setter, which writes the fragment field directly, so those fields must not be private.
 */
package com.dormefen.android.apps.ui.search.mrt.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrtSearchFragment_MembersInjector implements MembersInjector<MrtSearchFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MrtSearchFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MrtSearchFragment> create(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MrtSearchFragment_MembersInjector(analyticsProvider, vmFactoryProvider);
  }

  /**
   * Analytics is written first, then the factory, so a failure in the second provider leaves
   * analytics already set.
   */
  @Override
  public void injectMembers(MrtSearchFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectAnalytics(MrtSearchFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVmFactory(MrtSearchFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
