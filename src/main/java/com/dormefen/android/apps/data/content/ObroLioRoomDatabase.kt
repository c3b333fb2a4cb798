/*
 * Declares the Room database that holds the six entity tables and keeps one shared instance in the
 * companion. getInstance uses double-checked locking on a volatile field. buildDatabase opens a
 * file-backed database that drops and recreates tables when no migration covers a version change.
 * switchToInMemory and destroyInstance write the shared field directly, so later getInstance calls
 * return the replacement or build a new file database.
 */
package com.dormefen.android.apps.data.content

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.room.Database
import androidx.room.Room

@Database(
    entities = [
        WatchListItemData::class,
        ListingViewData::class,
        LocationItemData::class,
        ReferenceDataModel::class,
        RecentLocations::class,
        ProjectViewData::class
    ],
    version = ObroLioRoomDatabase.DATABASE_VERSION,
)
abstract class ObroLioRoomDatabase : BaseRoomDatabase() {


    companion object {
        /**
         * Raising this without a migration erases all stored rows, because of the destructive
         * fallback below.
         */
        const val DATABASE_VERSION = 64

        @Volatile
        private var INSTANCE: ObroLioRoomDatabase? = null

        // returns the singleton database, building it on first use
        // Use this to retrieve database instance instead of creating your own
        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun getInstance(context: Context): ObroLioRoomDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context): ObroLioRoomDatabase {
            // Using the application context keeps the long-lived singleton from holding an
            // Activity.
            return Room.databaseBuilder(
                context.applicationContext,
                ObroLioRoomDatabase::class.java,
                "obrolio.db"
            ).fallbackToDestructiveMigration().build()
        }

        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun switchToInMemory(context: Context) {
            // The in-memory database keeps no file and allows queries on the main thread; it
            // replaces INSTANCE outside the lock.
            INSTANCE = Room.inMemoryDatabaseBuilder(context.applicationContext,
                ObroLioRoomDatabase::class.java
            ).allowMainThreadQueries().build()
        }

        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun destroyInstance() {
            INSTANCE = null
        }
    }

    /**
     * These names are shared by the entity annotations and the content URI paths, so each table
     * and its path match.
     */
    object Tables {
        const val LISTING_VIEWS = "listing_views"
        const val RECENT_LOCATIONS = "recent_locations"
        const val PROJECT_VIEWS = "project_views"
    }
}
