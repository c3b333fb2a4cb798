/*
 * Creates ConsumerViewModelFactory instances from a provider of the map that links ViewModel
 * classes to their providers. get() reads the map provider on every call and builds a new factory
 * each time. create() and newInstance() let callers build the factory holder or the factory itself
 * directly.
 */
package com.dormefen.android.apps.util;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ConsumerViewModelFactory_Factory implements Factory<ConsumerViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ConsumerViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ConsumerViewModelFactory get() {
    // Reads the map from the provider at call time rather than holding a cached copy.
    return newInstance(creatorsProvider.get());
  }

  public static ConsumerViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ConsumerViewModelFactory_Factory(creatorsProvider);
  }

  public static ConsumerViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ConsumerViewModelFactory(creators);
  }
}
