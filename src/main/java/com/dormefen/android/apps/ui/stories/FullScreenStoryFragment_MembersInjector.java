/*
 * Supplies a FullScreenStoryFragment with its view-model factory. The single stored Dagger
 * provider is asked for a value on each injectMembers call, and the static injectVmFactory assigns
 * it to the fragment's field.
 */
package com.dormefen.android.apps.ui.stories;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenStoryFragment_MembersInjector implements MembersInjector<FullScreenStoryFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public FullScreenStoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<FullScreenStoryFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new FullScreenStoryFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(FullScreenStoryFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Can be called alone by code that already holds a factory. It assigns the argument as given,
   * without checking for null.
   */
  public static void injectVmFactory(FullScreenStoryFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
