/*
 * Injects the view-model factory into a CommuteWidgetFragment. The Provider stored at construction
 * is not queried until injectMembers runs; its value then goes to injectVmFactory, which assigns
 * the field directly. Because injectVmFactory is static, it can also set the field with a factory
 * obtained without this injector.
 */
package com.dormefen.android.apps.feature.commute.widget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommuteWidgetFragment_MembersInjector implements MembersInjector<CommuteWidgetFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CommuteWidgetFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CommuteWidgetFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CommuteWidgetFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(CommuteWidgetFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CommuteWidgetFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
