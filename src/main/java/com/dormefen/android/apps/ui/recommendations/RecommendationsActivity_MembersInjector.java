/*
 * Fills the injected fields of RecommendationsActivity from six providers. The constructor and
 * create only store the providers; values are fetched in injectMembers, which calls get once per
 * provider on each call, so whether instances are shared across activities depends on the
 * provider. The three base-activity fields are set through GuruActivity_MembersInjector before the
 * three fields declared for this activity. The static inject methods assign fields directly, so
 * those fields must stay visible to this package.
 */
package com.dormefen.android.apps.ui.recommendations;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RecommendationsActivity_MembersInjector implements MembersInjector<RecommendationsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Holds providers only; nothing is resolved until injectMembers runs.
   */
  public RecommendationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider,
      Provider<Analytics> analyticsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.loopaAnalyticsBuilderProvider = loopaAnalyticsBuilderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<RecommendationsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider,
      Provider<Analytics> analyticsProvider) {
    return new RecommendationsActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, vmFactoryProvider, loopaAnalyticsBuilderProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RecommendationsActivity instance) {
    // Base-class fields are filled first, then the ones specific to this activity.
    GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
    GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Usable on its own to set a single field without resolving the other providers.
   */
  public static void injectVmFactory(RecommendationsActivity instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Plain field assignment; a null builder is stored as given.
   */
  public static void injectLoopaAnalyticsBuilder(RecommendationsActivity instance,
      LoopaAnalyticsBuilder loopaAnalyticsBuilder) {
    instance.loopaAnalyticsBuilder = loopaAnalyticsBuilder;
  }

  /**
   * Sets the analytics field directly, with no checks on the value.
   */
  public static void injectAnalytics(RecommendationsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
