/*
 * Supplies AppUtils to Dagger by delegating each get() to ApplicationModule.provideAppUtils
 * through a static helper, with no caching here.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.util.AppUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppUtilsFactory implements Factory<AppUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppUtilsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppUtils get() {
    return provideAppUtils(module);
  }

  public static ApplicationModule_ProvideAppUtilsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppUtilsFactory(module);
  }

  public static AppUtils provideAppUtils(ApplicationModule instance) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUtils());
  }
}
