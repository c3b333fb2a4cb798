/*
 * Supplies AnimUtils to Dagger by delegating each get() to ApplicationModule.provideAnimUtils
 * through a static helper, with no caching here.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.util.AnimUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAnimUtilsFactory implements Factory<AnimUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnimUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnimUtils get() {
    return provideAnimUtils(module);
  }

  public static ApplicationModule_ProvideAnimUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnimUtilsFactory(module);
  }

  public static AnimUtils provideAnimUtils(ApplicationModule instance) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAnimUtils());
  }
}
