/*
 * Supplies LocationOptionsFragment with a ViewModel factory. injectMembers takes one from the held
 * provider and passes it to the static injectVmFactory, which writes the fragment's vmFactory
 * field.
 */
package com.dormefen.android.apps.ui.locationsearch.options;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationOptionsFragment_MembersInjector implements MembersInjector<LocationOptionsFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public LocationOptionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<LocationOptionsFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new LocationOptionsFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(LocationOptionsFragment instance) {
    // The provider is queried once for each fragment injected.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Direct field write, so vmFactory must stay accessible within this package.
   */
  public static void injectVmFactory(LocationOptionsFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
