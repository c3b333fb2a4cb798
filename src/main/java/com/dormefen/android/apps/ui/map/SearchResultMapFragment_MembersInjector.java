/*
 * Injects a ViewModelProvider.Factory into SearchResultMapFragment's vmFactory field.
 * injectMembers asks the provider for a factory on each call and passes it to injectVmFactory,
 * which assigns the field directly. The field must therefore be accessible from this package.
 */
package com.dormefen.android.apps.ui.map;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultMapFragment_MembersInjector implements MembersInjector<SearchResultMapFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public SearchResultMapFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<SearchResultMapFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new SearchResultMapFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(SearchResultMapFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(SearchResultMapFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
