/*
 * Dagger factory that asks LoopaModule for DateUtils on every get(), with no dependencies of its
 * own.
 */
package com.obrolio.android.loopaanalytics.di.modules;

import com.obrolio.android.loopaanalytics.DateUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the date utilities through LoopaModule.providesDateUtils.
 */
public final class LoopaModule_ProvidesDateUtilsFactory implements Factory<DateUtils> {
  /**
   * The module instance whose provides method does the work.
   */
  private final LoopaModule module;

  public LoopaModule_ProvidesDateUtilsFactory(LoopaModule module) {
    this.module = module;
  }

  @Override
  public DateUtils get() {
    return providesDateUtils(module);
  }

  public static LoopaModule_ProvidesDateUtilsFactory create(LoopaModule module) {
    return new LoopaModule_ProvidesDateUtilsFactory(module);
  }

  public static DateUtils providesDateUtils(LoopaModule instance) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDateUtils());
  }
}
