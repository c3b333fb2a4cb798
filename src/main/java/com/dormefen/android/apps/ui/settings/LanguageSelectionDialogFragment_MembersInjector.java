/*
 * Gives a LanguageSelectionDialogFragment its MobilePushHelper by taking a value from a single
 * Dagger provider and assigning it to the fragment's field. The provider is stored at construction
 * and queried once per injectMembers call.
 */
package com.dormefen.android.apps.ui.settings;

import com.dormefen.android.apps.util.MobilePushHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSelectionDialogFragment_MembersInjector implements MembersInjector<LanguageSelectionDialogFragment> {
  private final Provider<MobilePushHelper> mobilePushHelperProvider;

  public LanguageSelectionDialogFragment_MembersInjector(
      Provider<MobilePushHelper> mobilePushHelperProvider) {
    this.mobilePushHelperProvider = mobilePushHelperProvider;
  }

  public static MembersInjector<LanguageSelectionDialogFragment> create(
      Provider<MobilePushHelper> mobilePushHelperProvider) {
    return new LanguageSelectionDialogFragment_MembersInjector(mobilePushHelperProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionDialogFragment instance) {
    injectMobilePushHelper(instance, mobilePushHelperProvider.get());
  }

  /**
   * Static so a caller holding a MobilePushHelper can set the field without building an injector.
   * It writes whatever is passed, null included.
   */
  public static void injectMobilePushHelper(LanguageSelectionDialogFragment instance,
      MobilePushHelper mobilePushHelper) {
    instance.mobilePushHelper = mobilePushHelper;
  }
}
