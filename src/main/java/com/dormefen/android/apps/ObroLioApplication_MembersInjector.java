/*
 * Fills an ObroLioApplication's five dependency fields from the providers it was built with. The
 * constructor, or create, stores one Provider per field. injectMembers asks each provider for a
 * value and hands it to the matching static inject method, which writes straight into the
 * application's field. Those static methods can also be called alone to set a single field.
 */
package com.dormefen.android.apps;

import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.core.AccountHandler;
import com.obrolio.android.core.SessionHandler;
import com.obrolio.android.loopaanalytics.LoopaAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ObroLioApplication_MembersInjector implements MembersInjector<ObroLioApplication> {
  /**
   * Held unresolved; get() is only called when injectMembers runs, once per injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<LoopaAnalytics> loopaAnalyticsProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<AccountHandler> accountHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ObroLioApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LoopaAnalytics> loopaAnalyticsProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<AccountHandler> accountHandlerProvider, Provider<Analytics> analyticsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.loopaAnalyticsProvider = loopaAnalyticsProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.accountHandlerProvider = accountHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<ObroLioApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LoopaAnalytics> loopaAnalyticsProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<AccountHandler> accountHandlerProvider, Provider<Analytics> analyticsProvider) {
    return new ObroLioApplication_MembersInjector(dispatchingAndroidInjectorProvider, loopaAnalyticsProvider, sessionHandlerProvider, accountHandlerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ObroLioApplication instance) {
    // Fields are set in this fixed order, each from its own get() call. A provider that throws
    // stops the injection and leaves the later fields unset.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLoopaAnalytics(instance, loopaAnalyticsProvider.get());
    injectSessionHandler(instance, sessionHandlerProvider.get());
    injectAccountHandler(instance, accountHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so the field on ObroLioApplication must be visible in this package;
   * the value is stored as given.
   */
  public static void injectDispatchingAndroidInjector(ObroLioApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectLoopaAnalytics(ObroLioApplication instance,
      LoopaAnalytics loopaAnalytics) {
    instance.loopaAnalytics = loopaAnalytics;
  }

  public static void injectSessionHandler(ObroLioApplication instance,
      SessionHandler sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }

  public static void injectAccountHandler(ObroLioApplication instance,
      AccountHandler accountHandler) {
    instance.accountHandler = accountHandler;
  }

  /**
   * Like the other inject methods, this overwrites any value the field already holds.
   */
  public static void injectAnalytics(ObroLioApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
