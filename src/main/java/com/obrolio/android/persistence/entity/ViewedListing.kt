/*
 * Room row for one viewed listing, keyed by listing id, country and type code together; a row
 * saved without a type code gets "SALE".
 */
package com.obrolio.android.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        primaryKeys = ["listingId", "country", "typeCode"],
        tableName = "viewed_listings"
)
data class ViewedListing(
    @ColumnInfo(name = "listingId") val listingId: Long,
    @ColumnInfo(name = "country") val country: String,
    @ColumnInfo(name = "time") val time: Long,
    @ColumnInfo(name = "typeCode", defaultValue = "SALE") val typeCode: String
) {
    companion object
}
