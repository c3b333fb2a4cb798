package com.dormefen.android.apps.data.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import android.provider.BaseColumns

/**
 * A watch list item kept on the device.
 */
@Entity(tableName = "watch_list")
class WatchListItemData(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = BaseColumns._ID) val id: Int = 0
)
