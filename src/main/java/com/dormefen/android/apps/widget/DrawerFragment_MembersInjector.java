/*
 * Fills the five injected fields of a DrawerFragment through Dagger's MembersInjector interface.
 * The constructor stores one Provider per dependency. injectMembers calls get on each provider in
 * a fixed order: push helper, view-model factory, analytics, app utils, then remote config. It
 * hands each value to a static setter that writes the fragment's field directly, so those fields
 * must be visible to this package and cannot be private.
 */
package com.dormefen.android.apps.widget;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.util.AppUtils;
import com.dormefen.android.apps.util.MobilePushHelper;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector implements MembersInjector<DrawerFragment> {
  private final Provider<MobilePushHelper> mobilePushHelperProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppUtils> appUtilsProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  public DrawerFragment_MembersInjector(Provider<MobilePushHelper> mobilePushHelperProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<Analytics> analyticsProvider,
      Provider<AppUtils> appUtilsProvider, Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.mobilePushHelperProvider = mobilePushHelperProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface so callers need not name
   * this class.
   */
  public static MembersInjector<DrawerFragment> create(
      Provider<MobilePushHelper> mobilePushHelperProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<Analytics> analyticsProvider,
      Provider<AppUtils> appUtilsProvider, Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new DrawerFragment_MembersInjector(mobilePushHelperProvider, vmFactoryProvider, analyticsProvider, appUtilsProvider, remoteConfigUtilProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // Each get runs once per injection, so the fragment keeps whatever the binding returns at that
    // moment; calling injectMembers again replaces all five fields.
    injectMobilePushHelper(instance, mobilePushHelperProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  /**
   * The static setters let one field be set without any provider; they do no null check, so a null
   * argument is stored as is.
   */
  public static void injectMobilePushHelper(DrawerFragment instance,
      MobilePushHelper mobilePushHelper) {
    instance.mobilePushHelper = mobilePushHelper;
  }

  public static void injectVmFactory(DrawerFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAnalytics(DrawerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppUtils(DrawerFragment instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }

  public static void injectRemoteConfigUtil(DrawerFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
