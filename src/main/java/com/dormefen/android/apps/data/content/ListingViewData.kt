package com.dormefen.android.apps.data.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the listing views table that ListingViews describes.
 */
@Entity(tableName = ObroLioRoomDatabase.Tables.LISTING_VIEWS)
class ListingViewData(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = ListingViews.Columns.ID) val id: Int = 0,
        @ColumnInfo(name = ListingViews.Columns.LISTING_ID) val listingId: String,
        @ColumnInfo(name = ListingViews.Columns.COUNTRY) val country: String
)
