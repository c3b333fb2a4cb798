/*
 * Dagger module that binds each persistence interface to its Room-backed implementation, each
 * built from the shared database and the injected country code. The providers have no scope
 * annotation, so Dagger calls them on every injection and each consumer gets a new wrapper object.
 * The underlying database is still the single instance returned by getDatabase. Each provider
 * needs an unqualified String binding in the component to supply countryCode.
 */
package com.obrolio.android.persistence.di.modules

import android.app.Application
import com.obrolio.android.persistence.CommuteDatabase
import com.obrolio.android.persistence.DistanceResultCache
import com.obrolio.android.persistence.ListingFeedbackDatabase
import com.obrolio.android.persistence.StoryDatabase
import com.obrolio.android.persistence.ViewedListingCache
import com.obrolio.android.persistence.db.ObroLioRoomDatabase
import com.obrolio.android.persistence.impl.CommuteDatabaseImpl
import com.obrolio.android.persistence.impl.DistanceResultCacheImpl
import com.obrolio.android.persistence.impl.ListingFeedbackDatabaseImpl
import com.obrolio.android.persistence.impl.StoryDatabaseImpl
import com.obrolio.android.persistence.impl.ViewedListingDatabase
import dagger.Module
import dagger.Provides

@Module
class PersistenceModule {
    @Provides
    fun providesViewedListingCache(
        app: Application,
        countryCode: String
    ): ViewedListingCache {
        // getDatabase runs on every provision but builds the database only the first time.
        return ViewedListingDatabase(
            ObroLioRoomDatabase.getDatabase(app),
            countryCode
        )
    }

    @Provides
    fun providesCommuteDatabase(app: Application, countryCode: String): CommuteDatabase {
        return CommuteDatabaseImpl(
            ObroLioRoomDatabase.getDatabase(app),
            countryCode
        )
    }

    @Provides
    fun providesDistanceResultCache(app: Application, countryCode: String): DistanceResultCache {
        return DistanceResultCacheImpl(
            ObroLioRoomDatabase.getDatabase(app),
            countryCode
        )
    }

    @Provides
    fun providesListingFeedbackDatabase(app: Application, countryCode: String): ListingFeedbackDatabase {
        return ListingFeedbackDatabaseImpl(
            ObroLioRoomDatabase.getDatabase(app),
            countryCode
        )
    }


    @Provides
    fun providesStoryDatabase(app: Application, countryCode: String): StoryDatabase {
        return StoryDatabaseImpl(
            ObroLioRoomDatabase.getDatabase(app),
            countryCode
        )
    }
}
