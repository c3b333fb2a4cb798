/*
 * Declares the single Room database with five entity tables at schema version 8, registers
 * Converters so FeedbackAction columns hold ordinals, and exposes one DAO per table. getDatabase
 * builds it lazily, once per process, and upgrades older files through the chain of migrations
 * from 1 to 2 up to 7 to 8. Every provider in the DI module reaches the tables through this shared
 * instance.
 */
package com.obrolio.android.persistence.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obrolio.android.persistence.dao.CommuteDao
import com.obrolio.android.persistence.dao.DistanceResultDao
import com.obrolio.android.persistence.dao.ListingFeedbackDao
import com.obrolio.android.persistence.dao.StoryDao
import com.obrolio.android.persistence.dao.ViewedListingDao
import com.obrolio.android.persistence.entity.Commute
import com.obrolio.android.persistence.entity.DistanceResult
import com.obrolio.android.persistence.entity.ListingFeedbackReview
import com.obrolio.android.persistence.entity.StoryEntity
import com.obrolio.android.persistence.entity.ViewedListing

/**
 * Raising version needs a matching migration added to the builder, or Room throws when it opens an
 * existing file.
 */
@Database(
    entities = [
        ViewedListing::class,
        Commute::class,
        DistanceResult::class,
        ListingFeedbackReview::class,
        StoryEntity::class
    ], version = 8,
    exportSchema = false
)
@TypeConverters(
    com.obrolio.android.persistence.convertor.Converters::class
)
abstract class ObroLioRoomDatabase : RoomDatabase() {
    abstract fun viewedListingDao(): ViewedListingDao
    abstract fun commuteDao(): CommuteDao
    abstract fun distanceResultDao(): DistanceResultDao
    abstract fun listingFeedbackDao(): ListingFeedbackDao
    abstract fun storyDao(): StoryDao

    companion object {
        /**
         * Volatile so a thread that skips the lock still sees a fully built instance.
         */
        @Volatile
        private var INSTANCE: ObroLioRoomDatabase? = null

        fun getDatabase(context: Context): ObroLioRoomDatabase {
            // The outer check avoids locking once the instance is built; the inner check stops two
            // threads that both saw null from building twice.
            if (INSTANCE == null) {
                synchronized(ObroLioRoomDatabase::class.java) {
                    if (INSTANCE == null) {
                        // The application context keeps the singleton from holding on to an
                        // Activity.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            ObroLioRoomDatabase::class.java,
                            "obrolio_database"
                        )
                            .addMigrations(Migrations.MIGRATION_1_2)
                            .addMigrations(Migrations.MIGRATION_2_3)
                            .addMigrations(Migrations.MIGRATION_3_4)
                            .addMigrations(Migrations.MIGRATION_4_5)
                            .addMigrations(Migrations.MIGRATION_5_6)
                            .addMigrations(Migrations.MIGRATION_6_7)
                            .addMigrations(Migrations.MIGRATION_7_8)
                            .build()
                    }
                }
            }
            // Non-null here because the block above assigns it, and nothing in this class resets
            // it.
            return INSTANCE!!
        }
    }
}
