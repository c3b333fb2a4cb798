/*
 * Builds QuickFilterFactory, which has no dependencies. create hands out one shared factory, while
 * get and newInstance construct a new QuickFilterFactory on each call.
 */
package com.dormefen.android.apps.feature.searchlistings;

import dagger.internal.Factory;

public final class QuickFilterFactory_Factory implements Factory<QuickFilterFactory> {
    @Override
    public QuickFilterFactory get() {
        return newInstance();
    }

    public static QuickFilterFactory_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static QuickFilterFactory newInstance() {
        return new QuickFilterFactory();
    }

    /**
     * The JVM initializes this holder only when create first reads INSTANCE, so the shared factory
     * is built lazily and just once.
     */
    private static final class InstanceHolder {
        private static final QuickFilterFactory_Factory INSTANCE = new QuickFilterFactory_Factory();
    }
}
