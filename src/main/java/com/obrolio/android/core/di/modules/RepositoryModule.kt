/*
 * Dagger module that creates one FilterCache and one MalaysiaGeoCache per singleton scope, so
 * every consumer injected from that component shares the same cache instances.
 */
package com.obrolio.android.core.di.modules

import com.obrolio.android.core.data.filter.FilterCache
import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoCache
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class RepositoryModule {

    @Module
    companion object {
        @Provides
        @Singleton
        @JvmStatic
        fun providesFilterCache(): FilterCache = FilterCache()

        @Provides
        @Singleton
        @JvmStatic
        fun providesMalaysiaGeoCache(): MalaysiaGeoCache = MalaysiaGeoCache()
    }
}
