package com.dormefen.android.apps;

import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.core.AccountHandler;
import com.obrolio.android.core.SessionHandler;
import com.obrolio.android.loopaanalytics.LoopaAnalytics;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies the application's injected fields from their providers. The fields must stay
 * non-private because they are assigned directly.
 */
public final class ObroLioApplication_MembersInjector implements MembersInjector<ObroLioApplication> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LoopaAnalytics> loopaAnalyticsProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<AccountHandler> accountHandlerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public ObroLioApplication_MembersInjector(Provider<Analytics> analyticsProvider, Provider<LoopaAnalytics> loopaAnalyticsProvider, Provider<SessionHandler> sessionHandlerProvider, Provider<AccountHandler> accountHandlerProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.loopaAnalyticsProvider = loopaAnalyticsProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.accountHandlerProvider = accountHandlerProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ObroLioApplication> create(Provider<Analytics> analyticsProvider, Provider<LoopaAnalytics> loopaAnalyticsProvider, Provider<SessionHandler> sessionHandlerProvider, Provider<AccountHandler> accountHandlerProvider, Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new ObroLioApplication_MembersInjector(analyticsProvider, loopaAnalyticsProvider, sessionHandlerProvider, accountHandlerProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ObroLioApplication instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectLoopaAnalytics(instance, loopaAnalyticsProvider.get());
    injectSessionHandler(instance, sessionHandlerProvider.get());
    injectAccountHandler(instance, accountHandlerProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectAnalytics(ObroLioApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectLoopaAnalytics(ObroLioApplication instance, LoopaAnalytics loopaAnalytics) {
    instance.loopaAnalytics = loopaAnalytics;
  }

  public static void injectSessionHandler(ObroLioApplication instance, SessionHandler sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }

  public static void injectAccountHandler(ObroLioApplication instance, AccountHandler accountHandler) {
    instance.accountHandler = accountHandler;
  }

  public static void injectDispatchingAndroidInjector(ObroLioApplication instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
