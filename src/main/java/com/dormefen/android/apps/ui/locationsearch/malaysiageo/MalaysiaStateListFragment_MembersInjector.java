/*
 * Gives a MalaysiaStateListFragment its ViewModel factory. injectMembers gets a factory from the
 * stored provider and hands it to the static injectVmFactory, which assigns it to the fragment's
 * vmFactory field.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MalaysiaStateListFragment_MembersInjector implements MembersInjector<MalaysiaStateListFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MalaysiaStateListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MalaysiaStateListFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MalaysiaStateListFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(MalaysiaStateListFragment instance) {
    // A new provider lookup happens for each fragment injected.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Writes the field directly, so vmFactory must stay visible within this package.
   */
  public static void injectVmFactory(MalaysiaStateListFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
