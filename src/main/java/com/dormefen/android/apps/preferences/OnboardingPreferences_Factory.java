/*
 * Dagger factory for OnboardingPreferences. get takes the Application from the injected provider
 * and builds the object through newInstance, which can also be called directly with an
 * Application.
 */
package com.dormefen.android.apps.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingPreferences_Factory implements Factory<OnboardingPreferences> {
  private final Provider<Application> appProvider;

  public OnboardingPreferences_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public OnboardingPreferences get() {
    // Each call reads the provider again and builds a new instance, because nothing is cached
    // here.
    return newInstance(appProvider.get());
  }

  public static OnboardingPreferences_Factory create(Provider<Application> appProvider) {
    return new OnboardingPreferences_Factory(appProvider);
  }

  public static OnboardingPreferences newInstance(Application app) {
    return new OnboardingPreferences(app);
  }
}
