/*
 * Dagger members injector for CountrySwitcherDialogFragment that sets its mobilePushHelper field
 * from a provider, either on a given instance or through the static helper.
 */
package com.dormefen.android.apps.ui.countryswitcher;

import com.dormefen.android.apps.util.MobilePushHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySwitcherDialogFragment_MembersInjector
    implements MembersInjector<CountrySwitcherDialogFragment> {
  private final Provider<MobilePushHelper> mobilePushHelperProvider;

  public CountrySwitcherDialogFragment_MembersInjector(
      Provider<MobilePushHelper> mobilePushHelperProvider) {
    this.mobilePushHelperProvider = mobilePushHelperProvider;
  }

  public static MembersInjector<CountrySwitcherDialogFragment> create(
      Provider<MobilePushHelper> mobilePushHelperProvider) {
    return new CountrySwitcherDialogFragment_MembersInjector(mobilePushHelperProvider);
  }

  @Override
  public void injectMembers(CountrySwitcherDialogFragment instance) {
    // get() is called again on every injection, so whether instances share a helper depends on the
    // provider.
    injectMobilePushHelper(instance, mobilePushHelperProvider.get());
  }

  public static void injectMobilePushHelper(
      CountrySwitcherDialogFragment instance, MobilePushHelper mobilePushHelper) {
    instance.mobilePushHelper = mobilePushHelper;
  }
}
