/*
 * Dagger factory for SearchPreferences. get takes a Context from the injected provider and builds
 * the object through newInstance, which can also be called directly with a Context.
 */
package com.dormefen.android.apps.preferences.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPreferences_Factory implements Factory<SearchPreferences> {
  private final Provider<Context> contextProvider;

  public SearchPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchPreferences get() {
    // Each call reads the provider again and builds a new instance, because nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static SearchPreferences_Factory create(Provider<Context> contextProvider) {
    return new SearchPreferences_Factory(contextProvider);
  }

  public static SearchPreferences newInstance(Context context) {
    return new SearchPreferences(context);
  }
}
