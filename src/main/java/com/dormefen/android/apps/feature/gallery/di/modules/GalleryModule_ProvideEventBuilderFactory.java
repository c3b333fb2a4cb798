/*
 * Exposes GalleryModule's provideEventBuilder method as a Dagger Factory of AnalyticsEventBuilder.
 * The factory keeps the module instance and providers for the GalleryActivity and the
 * RemoteConfigUtil. Each get pulls one value from both providers and passes them to the static
 * provideEventBuilder, which calls the module method.
 */
package com.dormefen.android.apps.feature.gallery.di.modules;

import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.feature.gallery.GalleryActivity;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryModule_ProvideEventBuilderFactory implements Factory<AnalyticsEventBuilder> {
  private final GalleryModule module;

  private final Provider<GalleryActivity> activityProvider;

  private final Provider<RemoteConfigUtil> utilProvider;

  public GalleryModule_ProvideEventBuilderFactory(GalleryModule module,
      Provider<GalleryActivity> activityProvider, Provider<RemoteConfigUtil> utilProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public AnalyticsEventBuilder get() {
    return provideEventBuilder(module, activityProvider.get(), utilProvider.get());
  }

  public static GalleryModule_ProvideEventBuilderFactory create(GalleryModule module,
      Provider<GalleryActivity> activityProvider, Provider<RemoteConfigUtil> utilProvider) {
    return new GalleryModule_ProvideEventBuilderFactory(module, activityProvider, utilProvider);
  }

  public static AnalyticsEventBuilder provideEventBuilder(GalleryModule instance,
      GalleryActivity activity, RemoteConfigUtil util) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventBuilder(activity, util));
  }
}
