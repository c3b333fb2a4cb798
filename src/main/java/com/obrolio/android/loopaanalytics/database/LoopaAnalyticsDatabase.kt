/*
 * Room database, version 1, holding only the event table. It is kept as one process-wide instance
 * stored under the name loopa_database.
 */
package com.obrolio.android.loopaanalytics.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [EventEntity::class], version = 1)
abstract class LoopaAnalyticsDatabase : RoomDatabase() {

    abstract fun loopaAnalyticsDao(): LoopaAnalyticsDao

    companion object {
        @Volatile
        private var INSTANCE: LoopaAnalyticsDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database exists. The
         * second check stops two threads that waited on the lock from both building one.
         * applicationContext keeps the caller's context from being retained.
         */
        fun getDatabase(context: Context): LoopaAnalyticsDatabase {
            if (INSTANCE == null) {
                synchronized(LoopaAnalyticsDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(context.applicationContext, LoopaAnalyticsDatabase::class.java, "loopa_database").build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
