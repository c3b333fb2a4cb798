/*
 * Supplies a MalaysiaGeoCache from RepositoryModule.providesMalaysiaGeoCache and throws a
 * NullPointerException if that method returns null.
 */
package com.obrolio.android.core.di.modules;

import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesMalaysiaGeoCacheFactory implements Factory<MalaysiaGeoCache> {
  @Override
  public MalaysiaGeoCache get() {
    return providesMalaysiaGeoCache();
  }

  public static RepositoryModule_ProvidesMalaysiaGeoCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MalaysiaGeoCache providesMalaysiaGeoCache() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.providesMalaysiaGeoCache());
  }

  /**
   * create() always returns this one factory, built on the holder's first use. Each get() still
   * invokes the module method, so whether callers share one cache depends on that method or on any
   * scoping around the factory.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesMalaysiaGeoCacheFactory INSTANCE = new RepositoryModule_ProvidesMalaysiaGeoCacheFactory();
  }
}
