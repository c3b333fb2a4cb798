package com.dormefen.android.apps.data.content

import android.net.Uri

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.dormefen.android.sqlite.BaseProvider
import com.google.gson.annotations.SerializedName

/**
 * Wrapper for the Languages table
 */
@Entity(tableName = BaseRoomDatabase.Tables.LANGUAGES)
data class Languages(
        @PrimaryKey(autoGenerate = true)
        val id: Int = 0,

        @ColumnInfo(name = Columns.LANGUAGE_ID)
        val languagesId: String,

        @ColumnInfo(name = Columns.LANGUAGE_CODE)
        @SerializedName(Columns.LANGUAGE_CODE)
        val languageCode: String,

        @ColumnInfo(name = Columns.LANGUAGE_NAME)
        @SerializedName(Columns.LANGUAGE_NAME)
        val languageName: String
) {

    object Columns {
        const val ID = "_id"
        const val LANGUAGE_ID = "languages_id"
        const val LANGUAGE_CODE = "language_code"
        const val LANGUAGE_NAME = "language_name"
    }

    companion object {
        private const val PATH_LANGUAGES = "languages"
        @JvmStatic
        val CONTENT_URI: Uri = BaseProvider.BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_LANGUAGES)
                .build()

        const val CONTENT_TYPE = "vnd.android.cursor.dir/vnd.agentnet.language"
        const val CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.agentnet.language"
        /**
         * Newest rows come first, by descending id.
         */
        const val DEFAULT_SORT = "id DESC"

        @JvmStatic
        fun buildLanguageUri(languageId: String): Uri {
            return Uri.withAppendedPath(CONTENT_URI, languageId)
        }

        @JvmStatic
        fun getLanguageId(uri: Uri): String {
            // Returns the second path segment with no size check. A URI with fewer than two
            // segments throws IndexOutOfBoundsException, whereas ListingViews.getListingId returns
            // null in that case.
            return uri.pathSegments[1]
        }
    }
}
