/*
 * Dagger members injector that fills HiddenPropertyListFragment's vmFactory field: injectMembers
 * pulls a ViewModelProvider.Factory from the stored provider on each call and passes it to the
 * static injectVmFactory, which writes it straight into the package-visible field.
 */
package com.dormefen.android.apps.ui.hiddenproperty;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiddenPropertyListFragment_MembersInjector implements MembersInjector<HiddenPropertyListFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public HiddenPropertyListFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<HiddenPropertyListFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new HiddenPropertyListFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(HiddenPropertyListFragment instance) {
    // A fresh get() runs on every injection, so the provider's scoping decides whether fragments
    // share one factory.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(HiddenPropertyListFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
