package com.dormefen.android.apps.data.content

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the project views table that ProjectViews describes.
 */
@Entity(tableName = ObroLioRoomDatabase.Tables.PROJECT_VIEWS)
class ProjectViewData(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = ProjectViews.Columns.ID) val id: Int = 0,
        @ColumnInfo(name = ProjectViews.Columns.PROJECT_ID) val projectId: String
)
