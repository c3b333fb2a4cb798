/*
 * Stores fetched stories per country and ages them out by fetch time. Reads keep rows with
 * fetchedOn strictly after the cutoff, and the delete removes rows at or before it, so for the
 * same cutoff the two never overlap. countryCode is matched with LIKE, so % or _ in the argument
 * act as wildcards.
 */
package com.obrolio.android.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrolio.android.persistence.entity.StoryEntity

@Dao
interface StoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListReplaceOnConflict(stories: List<StoryEntity>)

    @Query("SELECT * FROM stories WHERE countryCode LIKE :countryCode AND fetchedOn > :time")
    fun getStoriesLiveDataFetchedAfterTime(time: Long, countryCode: String): LiveData<List<StoryEntity>>

    @Query("SELECT * FROM stories WHERE countryCode LIKE :countryCode AND fetchedOn > :time")
    suspend fun getStoriesFetchedAfterTime(time: Long, countryCode: String): List<StoryEntity>

    /**
     * seenStates holds Story.SeenState ordinals, the same encoding StoryEntity.fromStory writes.
     */
    @Query("SELECT * FROM stories WHERE countryCode LIKE :countryCode AND fetchedOn > :time AND seenState IN (:seenStates)")
    suspend fun getViewedStoriesFetchedAfterTime(
        time: Long,
        countryCode: String,
        seenStates: List<Int>
    ): List<StoryEntity>

    /**
     * Not suspend, so it blocks its caller; an unknown id updates no row.
     */
    @Query("UPDATE stories SET lastSeenPageIndex = :lastSeenPageIndex, seenState = :seenState, lastSeenTime = :lastSeenTime WHERE id IS :id")
    fun updateLastSeenPageIndex(id: Long, lastSeenPageIndex: Int, seenState: Int, lastSeenTime: Long)

    @Query("DELETE FROM stories WHERE countryCode LIKE :countryCode AND fetchedOn <= :time")
    suspend fun deleteStoriesFetchedBeforeTime(time: Long, countryCode: String)
}
