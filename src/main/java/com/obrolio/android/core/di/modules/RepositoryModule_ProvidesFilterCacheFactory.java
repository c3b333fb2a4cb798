/*
 * Supplies a FilterCache from RepositoryModule.providesFilterCache, which takes no inputs, and
 * rejects a null result with a NullPointerException.
 */
package com.obrolio.android.core.di.modules;

import com.obrolio.android.core.data.filter.FilterCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesFilterCacheFactory implements Factory<FilterCache> {
  @Override
  public FilterCache get() {
    return providesFilterCache();
  }

  public static RepositoryModule_ProvidesFilterCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterCache providesFilterCache() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.providesFilterCache());
  }

  /**
   * The JVM builds INSTANCE once, on the first create() call, with no explicit locking. Since the
   * factory holds no state, that one copy serves every caller, while get() still invokes the
   * module method each time.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidesFilterCacheFactory INSTANCE = new RepositoryModule_ProvidesFilterCacheFactory();
  }
}
