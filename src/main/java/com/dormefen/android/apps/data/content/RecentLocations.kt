/*
 * Stores recent location searches as a Room entity and defines the constants a content provider
 * needs to serve them: MIME types, a newest-first sort, a content URI built on the provider base,
 * and a selection that trims old rows. Room assigns rising ids, and both the sort and the trimming
 * treat a higher id as newer. The trimming selection takes country, locale and section as bound
 * arguments, in that order. Used in a delete, it leaves each such combination with its three
 * newest rows.
 */
package com.dormefen.android.apps.data.content

import android.net.Uri
import android.provider.BaseColumns
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dormefen.android.sqlite.BaseProvider

@Entity(tableName = ObroLioRoomDatabase.Tables.RECENT_LOCATIONS)
class RecentLocations(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = Columns.ID) val id: Int = 0,
        @ColumnInfo(name = Columns.COUNTRY) val country: String,
        @ColumnInfo(name = Columns.LOCALE) val locale: String,
        @ColumnInfo(name = Columns.SECTION) val section: String,
        @ColumnInfo(name = Columns.QUERY) val query: String,
        @ColumnInfo(name = Columns.CLASS) val locationClass: String,
        @ColumnInfo(name = Columns.DATA) val data: String) {


    object Columns {
        const val ID = BaseColumns._ID
        const val COUNTRY = "country"
        const val LOCALE = "locale"
        const val SECTION = "section"
        const val QUERY = "query"
        const val CLASS = "class"
        const val DATA = "data"
    }

    companion object {
        const val CONTENT_TYPE = "vnd.android.cursor.dir/vnd.agentnet.recentlocation"
        const val CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.agentnet.recentlocation"
        /**
         * BaseColumns._ID is "_id", so this reads "_id DESC".
         */
        const val DEFAULT_SORT = Columns.ID + " DESC"

        private const val PATH_RECENT_LOCATIONS = ObroLioRoomDatabase.Tables.RECENT_LOCATIONS
        @JvmField
        val CONTENT_URI: Uri =
                BaseProvider.BASE_CONTENT_URI.buildUpon().appendPath(PATH_RECENT_LOCATIONS)
                        .build()

        // the id is the path segment following the table path
        @JvmStatic
        fun getId(uri: Uri): String {
            // For a URI ending in recent_locations/42, the segments are ["recent_locations",
            // "42"], so the result is "42". A URI with no id segment throws
            // IndexOutOfBoundsException.
            return uri.pathSegments[1]
        }

        private const val MAX_RECENT_LOCATIONS = 3
        /**
         * Example: if one country, locale and section has ids 9, 7, 5, 2 and 1, the subquery sorts
         * them descending. LIMIT -1 removes the row cap, and OFFSET 3 skips 9, 7 and 5, returning
         * 2 and 1. These are the rows the outer WHERE matches.
         */
        const val SELECT_TRUNCATE_RECENT_LOCATIONS = "\n            " + Columns.ID + " IN\n" +
                "            (\n" +
                "                SELECT  " + Columns.ID + "\n" +
                "                FROM    " + PATH_RECENT_LOCATIONS + "\n" +
                "                WHERE   " + Columns.COUNTRY + " = ? AND " + Columns.LOCALE + " = ? AND " + Columns.SECTION + " = ?\n" +
                "                ORDER BY " + Columns.ID + " DESC\n" +
                "                LIMIT -1\n" +
                "                OFFSET " + MAX_RECENT_LOCATIONS + "\n" +
                "            )\n" +
                "            "
    }
}
