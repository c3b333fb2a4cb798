package com.dormefen.android.apps.data.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import android.provider.BaseColumns

/**
 * A location item kept on the device.
 */
@Entity(tableName = "location_items")
class LocationItemData(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = BaseColumns._ID) val id: Int = 0
)
