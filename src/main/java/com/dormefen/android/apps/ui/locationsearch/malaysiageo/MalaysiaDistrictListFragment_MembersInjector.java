/*
 * Puts a ViewModel factory into a MalaysiaDistrictListFragment. injectMembers takes a factory from
 * the stored provider and gives it to the static injectVmFactory, which writes it into the
 * fragment's vmFactory field.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MalaysiaDistrictListFragment_MembersInjector implements MembersInjector<MalaysiaDistrictListFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MalaysiaDistrictListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MalaysiaDistrictListFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MalaysiaDistrictListFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(MalaysiaDistrictListFragment instance) {
    // Asks the provider on each call, so every injected fragment gets whatever factory the
    // provider returns at that moment.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static so a caller can set a factory it already holds without building an injector.
   */
  public static void injectVmFactory(MalaysiaDistrictListFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
