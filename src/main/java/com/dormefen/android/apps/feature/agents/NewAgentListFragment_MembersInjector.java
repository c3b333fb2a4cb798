/*
 * Gives a new-agent-list fragment its ViewModel factory by reading one provider and assigning the
 * result to the fragment's field.
 */
package com.dormefen.android.apps.feature.agents;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAgentListFragment_MembersInjector implements MembersInjector<NewAgentListFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public NewAgentListFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<NewAgentListFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new NewAgentListFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(NewAgentListFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces the
    // factory with whatever the provider returns at that time.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(NewAgentListFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
