/*
 * Supplies an Analytics instance to Dagger by calling ApplicationModule.provideAnalytics with a
 * Segment tracker and a GA tracker. Each get() pulls both trackers from their providers and hands
 * them to the static provideAnalytics helper, which also lets callers skip the factory object.
 * This class keeps no cached Analytics, so every get() runs the module method again.
 */
package com.dormefen.android.apps.di.modules;

import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.ga.GAEventTracker;
import com.obrolio.android.analytics.segment.SegmentEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final ApplicationModule module;

  private final Provider<SegmentEventTracker> segmentEventTrackerProvider;

  private final Provider<GAEventTracker> gaEventTrackerProvider;

  public ApplicationModule_ProvideAnalyticsFactory(ApplicationModule module,
      Provider<SegmentEventTracker> segmentEventTrackerProvider,
      Provider<GAEventTracker> gaEventTrackerProvider) {
    this.module = module;
    this.segmentEventTrackerProvider = segmentEventTrackerProvider;
    this.gaEventTrackerProvider = gaEventTrackerProvider;
  }

  @Override
  public Analytics get() {
    // Both trackers are resolved on every call, Segment first and then GA, so any side effects of
    // those providers repeat each time.
    return provideAnalytics(module, segmentEventTrackerProvider.get(), gaEventTrackerProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsFactory create(ApplicationModule module,
      Provider<SegmentEventTracker> segmentEventTrackerProvider,
      Provider<GAEventTracker> gaEventTrackerProvider) {
    return new ApplicationModule_ProvideAnalyticsFactory(module, segmentEventTrackerProvider, gaEventTrackerProvider);
  }

  public static Analytics provideAnalytics(ApplicationModule instance,
      SegmentEventTracker segmentEventTracker, GAEventTracker gaEventTracker) {
    // checkNotNullFromProvides throws if the module method returns null, so a null Analytics never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(segmentEventTracker, gaEventTracker));
  }
}
