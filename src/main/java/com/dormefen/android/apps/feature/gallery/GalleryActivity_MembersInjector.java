/*
 * Fills the injected fields of a GalleryActivity from five Dagger Providers held since
 * construction. Three of these fields, the dispatching injector, the session handler and
 * RemoteConfigUtil, are set through the static setters of GuruActivity_MembersInjector. The event
 * builder and Analytics fields are set by this class's own setters. injectMembers asks each
 * provider once per call, in constructor-parameter order, and hands each value to its setter,
 * which assigns the field directly.
 */
package com.dormefen.android.apps.feature.gallery;

import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<AnalyticsEventBuilder> eventBuilderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the five providers without calling them, so no dependency is requested until
   * injectMembers runs.
   */
  public GalleryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<AnalyticsEventBuilder> eventBuilderProvider,
      Provider<Analytics> analyticsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.eventBuilderProvider = eventBuilderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<AnalyticsEventBuilder> eventBuilderProvider,
      Provider<Analytics> analyticsProvider) {
    return new GalleryActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, eventBuilderProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // The three values that go through GuruActivity_MembersInjector are set before the event
    // builder and Analytics. Each value is fetched from its provider immediately before its setter
    // runs.
    GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
    GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectEventBuilder(instance, eventBuilderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field without a null check, so code other than injectMembers can use it to set the
   * event builder alone.
   */
  public static void injectEventBuilder(GalleryActivity instance,
      AnalyticsEventBuilder eventBuilder) {
    instance.eventBuilder = eventBuilder;
  }

  public static void injectAnalytics(GalleryActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
