package com.dormefen.android.apps.data.content

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Main application database
 */
@Database(
    entities = [ReferenceDataModel::class, Languages::class],
    version = 3
)
abstract class BaseRoomDatabase : RoomDatabase() {

    companion object {
        const val DATABASE_NAME = "obrolio.db"
        private var sINSTANCE: BaseRoomDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): BaseRoomDatabase? {
            // Built once, on first call, from the application context, so a passed Activity is not
            // held.
            if (sINSTANCE == null) {
                sINSTANCE = Room.databaseBuilder(
                    context.applicationContext, BaseRoomDatabase::class.java, DATABASE_NAME
                )
                    // fallbackToDestructiveMigration drops all tables and creates new empty tables
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return sINSTANCE
        }

        /**
         * Replaces the database with an in-memory one
         * that allows queries from the main thread.
         * @param context used to instantiate the database
         */
        @JvmStatic
        fun switchToInMemory(context: Context) {
            // This replaces any current instance, and getInstance returns the in-memory one until
            // destroyInstance is called.
            sINSTANCE = Room.inMemoryDatabaseBuilder(
                context.applicationContext, BaseRoomDatabase::class.java
            ).allowMainThreadQueries().build()
        }

        @JvmStatic
        fun destroyInstance() {
            // This drops the reference without closing the database. The next getInstance builds a
            // new file-backed instance.
            sINSTANCE = null
        }
    }


    /**
     * List of available database tables in the application
     */
    object Tables {
        const val REF_DATA = "reference_data"
        const val LANGUAGES = "languages"
        /**
         * A left outer join keeps languages with no reference data, leaving their reference
         * columns null.
         */
        const val LANGUAGES_JOIN_REFERENCE_DATA = "$LANGUAGES LEFT OUTER JOIN " +
                "$REF_DATA ON $LANGUAGES.languages_id=" +
                "$REF_DATA.language_id"
    }
}
