/*
 * Sets the vmFactory field of a TransactionFragment from one stored provider of
 * ViewModelProvider.Factory. The constructor and create keep the provider without reading it. Each
 * injectMembers call reads it once and passes the result to the static injectVmFactory, which can
 * also be called directly with a factory in hand.
 */
package com.dormefen.android.apps.feature.propertytransactions;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionFragment_MembersInjector implements MembersInjector<TransactionFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public TransactionFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<TransactionFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new TransactionFragment_MembersInjector(vmFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectVmFactory(TransactionFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
