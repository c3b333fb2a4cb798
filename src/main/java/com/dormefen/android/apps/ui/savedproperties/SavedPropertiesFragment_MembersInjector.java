/*
 * Fills the fragment's injected view-model factory and analytics fields from two providers. create
 * and the constructor only store the providers. Each injectMembers call takes one value from each
 * provider and passes it to the matching static setter, which writes the fragment's field
 * directly.
 */
package com.dormefen.android.apps.ui.savedproperties;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedPropertiesFragment_MembersInjector implements MembersInjector<SavedPropertiesFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SavedPropertiesFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SavedPropertiesFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<Analytics> analyticsProvider) {
    return new SavedPropertiesFragment_MembersInjector(vmFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SavedPropertiesFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The field is written directly, so the fragment's vmFactory cannot be private. It must be set
   * before initViewModel reads it.
   */
  public static void injectVmFactory(SavedPropertiesFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAnalytics(SavedPropertiesFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
