/*
 * Stores typed reference entries, each a description and code with optional attributes, as Room
 * rows. Also defines the content-provider constants used to query them. The rows of one reference
 * type are addressed by a URI whose second path segment is the type. buildReferenceDataUri creates
 * that URI and getReferenceType reads the type back from it. Two sort strings choose between
 * alphabetical description order and the stored sort order.
 */
package com.dormefen.android.apps.data.content

import android.net.Uri
import android.provider.BaseColumns
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dormefen.android.sqlite.BaseProvider

/**
 * This literal is the same string as PATH_REFERENCE_DATA, so the URI path matches the table.
 */
@Entity(tableName = "reference_data")
data class ReferenceDataModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = Columns.ID) val id: Int = 0,
    @ColumnInfo(name = Columns.REFERENCE_KEY) val referenceDataType: String,
    @ColumnInfo(name = Columns.DESCRIPTION) val description: String,
    @ColumnInfo(name = Columns.ABBREVIATION) val code: String,
    @ColumnInfo(name = Columns.GEO_AREA_TYPE_CODE) val geoAreaCode: String? = null,
    @ColumnInfo(name = Columns.LANGUAGE_ID) val languageId: Int? = null,
    @ColumnInfo(name = Columns.PARENT) val parent: String? = null,
    @ColumnInfo(name = Columns.IS_CHECKED) val isChecked: Int? = null,
    @ColumnInfo(name = Columns.SORT_ORDER) val sortOrder: Int? = null,
    @ColumnInfo(name = Columns.PROPERTY_GROUP_CODE) val propertyGroupCode: String? = null,
) {

    object Columns {
        const val ID = BaseColumns._ID
        const val REFERENCE_KEY = "reference_data_type"
        const val DESCRIPTION = "description"
        const val ABBREVIATION = "abbreviation"
        const val GEO_AREA_TYPE_CODE = "type_code"
        const val LANGUAGE_ID = "language_id"
        const val PARENT = "parent"
        const val IS_CHECKED = "is_checked"
        const val SORT_ORDER = "sort_order"
        const val PROPERTY_GROUP_CODE = "group_code"
    }

    companion object {
        const val CONTENT_TYPE = "vnd.android.cursor.dir/vnd.agentnet.referencedata"
        const val CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.agentnet.referencedata"

        /**
         * NOCASE makes "apple" sort before "Banana", which would otherwise follow it because
         * capital letters come first.
         */
        const val SORT_ON_DESCRIPTION = "${Columns.DESCRIPTION} COLLATE NOCASE ASC"
        /**
         * SQLite sorts NULL before any value in ascending order, so rows without a sort_order come
         * first.
         */
        const val SORT_ON_DEFAULT = "${Columns.SORT_ORDER} ASC"

        private const val PATH_REFERENCE_DATA = "reference_data"

        @JvmField
        val CONTENT_URI: Uri =
            BaseProvider.BASE_CONTENT_URI.buildUpon().appendPath(PATH_REFERENCE_DATA).build()

        // the reference type is the path segment following the table path
        @JvmStatic
        fun getReferenceType(uri: Uri): String {
            // For a URI ending in reference_data/COUNTRY this returns "COUNTRY". A URI with no
            // type segment throws IndexOutOfBoundsException.
            return uri.pathSegments[1]
        }

        @JvmStatic
        fun buildReferenceDataUri(referenceType: String): Uri {
            // appendPath encodes the type as one segment, so getReferenceType on the result
            // returns the same referenceType.
            return CONTENT_URI.buildUpon().appendPath(referenceType).build()
        }
    }
}
