/*
 * Room migrations that bring an on-device database from each older schema to the next, one step
 * per version from 1 to 8. Room chains them by their start and end versions, so a database at
 * version 3 runs 3→4 and every later step in turn. Four steps add a table, one adds a column and
 * two rebuild the viewed listings. Room then checks the tables against the schema it expects, so
 * each statement must match its entity's columns, types, nullability and key.
 */
package com.obrolio.android.persistence.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The steps from each earlier schema of ObroLioRoomDatabase to the next. Version 1 held only the
 * viewed listings, keyed by listing id.
 */
object Migrations {

    @JvmField
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets this step pass on a database that already has the table.
            database.execSQL("CREATE TABLE IF NOT EXISTS `commutes` (`id` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `locationName` TEXT NOT NULL, `destinationName` TEXT NOT NULL, `modes` INTEGER NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    @JvmField
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The key spans commute, listing and travel mode, so each pair holds one time per
            // mode; country is stored but is not part of the key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `distanceResults` (`commuteId` TEXT NOT NULL, `listingId` INTEGER NOT NULL, `country` TEXT NOT NULL, `travelMode` INTEGER NOT NULL, `travelTime` INTEGER NOT NULL, PRIMARY KEY(`commuteId`, `listingId`, `travelMode`))")
        }
    }

    @JvmField
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // One row per listing and action; feedback and reason are the only nullable columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `listingFeedbacks` (`action` INTEGER NOT NULL, `listingId` INTEGER NOT NULL, `country` TEXT NOT NULL, `feedback` TEXT, `reason` TEXT, PRIMARY KEY(`listingId`, `action`))")
        }
    }

    /**
     * Hidden listings remember when they were hidden; rows from before count as hidden at 0.
     */
    @JvmField
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite will not add a NOT NULL column without a non-null default, hence DEFAULT 0.
            database.execSQL("ALTER TABLE `listingFeedbacks` ADD COLUMN `hiddenTime` INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `listingId` INTEGER NOT NULL, `listingJsonString` TEXT NOT NULL, `fetchedOn` INTEGER NOT NULL, `lastSeenPageIndex` INTEGER NOT NULL, `seenState` INTEGER NOT NULL, `parentListingId` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `lastSeenTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Viewed listings are kept per country; the rows from before have no country and start empty.
     */
    @JvmField
    val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Dropping first is what empties the table: with IF NOT EXISTS alone, the old table
            // without country would be kept and fail Room's check.
            database.execSQL("DROP TABLE IF EXISTS `viewed_listings`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `viewed_listings` (`listingId` INTEGER NOT NULL, `country` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`listingId`, `country`))")
        }
    }

    /**
     * Viewed listings are kept per listing type as well; the rows from before were all for sale.
     */
    @JvmField
    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite cannot change a primary key in place, so a new table is built with the wider
            // key and the rows are copied in.
            database.execSQL("CREATE TABLE IF NOT EXISTS `viewed_listings_new` (`listingId` INTEGER NOT NULL, `country` TEXT NOT NULL, `time` INTEGER NOT NULL, `typeCode` TEXT NOT NULL DEFAULT 'SALE', PRIMARY KEY(`listingId`, `country`, `typeCode`))")
            // typeCode is left out of the copy, so its column default fills it.
            database.execSQL("INSERT INTO `viewed_listings_new` (`listingId`, `country`, `time`) SELECT `listingId`, `country`, `time` FROM `viewed_listings`")
            // The old table goes only after the copy; swapping these two steps would lose the
            // rows.
            database.execSQL("DROP TABLE `viewed_listings`")
            database.execSQL("ALTER TABLE `viewed_listings_new` RENAME TO `viewed_listings`")
        }
    }
}
