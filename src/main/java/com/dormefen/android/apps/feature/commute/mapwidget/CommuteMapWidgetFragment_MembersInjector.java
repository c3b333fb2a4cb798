/*
 * Fills the view-model factory field of a CommuteMapWidgetFragment through Dagger. The injector
 * keeps the Provider given to its constructor or to create. Each injectMembers call asks that
 * provider for a value and passes it to injectVmFactory, which assigns the field directly, so the
 * field cannot be private.
 */
package com.dormefen.android.apps.feature.commute.mapwidget;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommuteMapWidgetFragment_MembersInjector implements MembersInjector<CommuteMapWidgetFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CommuteMapWidgetFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CommuteMapWidgetFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CommuteMapWidgetFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(CommuteMapWidgetFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(CommuteMapWidgetFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
