/*
 * Supplies a commute location-search fragment with a ViewModel factory and a fused location
 * client. Both are read from providers captured when the injector is built and assigned straight
 * to the fragment's fields.
 */
package com.dormefen.android.apps.feature.commute.locationsearch;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchFragment_MembersInjector implements MembersInjector<LocationSearchFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<FusedLocationProviderClient> locationClientProvider;

  public LocationSearchFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<FusedLocationProviderClient> locationClientProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.locationClientProvider = locationClientProvider;
  }

  public static MembersInjector<LocationSearchFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<FusedLocationProviderClient> locationClientProvider) {
    return new LocationSearchFragment_MembersInjector(vmFactoryProvider, locationClientProvider);
  }

  @Override
  public void injectMembers(LocationSearchFragment instance) {
    // The factory is set before the location client; each get() runs once per injection, so the
    // client's lifetime follows its provider's binding, not this injector.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectLocationClient(instance, locationClientProvider.get());
  }

  public static void injectVmFactory(LocationSearchFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Overwrites any client already on the fragment, with no null check.
   */
  public static void injectLocationClient(LocationSearchFragment instance,
      FusedLocationProviderClient locationClient) {
    instance.locationClient = locationClient;
  }
}
