/*
 * Caches stories in Room for one country code and converts rows with StoryEntity.toStory and
 * StoryEntity.fromStory. Queries select by the time a story was fetched, so callers pass a cutoff
 * to read recent stories or purge old ones. A story's seen state is stored as the ordinal of its
 * SeenState enum.
 */
package com.obrolio.android.persistence.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.obrolio.android.core.entity.Story
import com.obrolio.android.core.entity.Story.SeenState
import com.obrolio.android.persistence.StoryDatabase
import com.obrolio.android.persistence.db.ObroLioRoomDatabase
import com.obrolio.android.persistence.entity.StoryEntity

class StoryDatabaseImpl(
    private val database: ObroLioRoomDatabase,
    private val countryCode: String
) : StoryDatabase {
    override suspend fun getStoriesFetchedAfterTime(time: Long): List<Story> {
        return database.storyDao().getStoriesFetchedAfterTime(time, countryCode).map { storyEntity ->
            StoryEntity.toStory(storyEntity)
        }
    }

    override suspend fun getViewedStoriesFetchedAfterTime(time: Long): List<Story> {
        // Seen states are matched by enum ordinal, so reordering SeenState would change what the
        // stored values mean.
        val seenStates = listOf(SeenState.PARTIALLY_VIEWED.ordinal, SeenState.COMPLETELY_VIEWED.ordinal)
        return database.storyDao().getViewedStoriesFetchedAfterTime(
            time,
            countryCode,
            seenStates
        ).map { StoryEntity.toStory(it) }
    }

    override suspend fun deleteStoriesFetchedBeforeTime(time: Long) {
        database.storyDao().deleteStoriesFetchedBeforeTime(time, countryCode)
    }

    /**
     * Only this LiveData path sorts with Story.orderShowComparator, on every emission; the suspend
     * list from getStoriesFetchedAfterTime keeps the DAO's order.
     */
    override fun getStoriesLiveDataFetchedAfterTime(time: Long): LiveData<List<Story>> {
        return Transformations.map(database.storyDao().getStoriesLiveDataFetchedAfterTime(time, countryCode)) { list ->
            list.map { storyEntity ->
                StoryEntity.toStory(storyEntity)
            }.sortedWith(Story.orderShowComparator())
        }
    }

    override suspend fun insertListReplaceOnConflict(stories: List<Story>) {
        // Each story is tagged with this instance's country code before the replacing insert.
        database.storyDao().insertListReplaceOnConflict(stories.map { StoryEntity.fromStory(it, countryCode) })
    }

    override suspend fun updateLastSeenPageIndex(story: Story, lastSeenPageIndex: Int, seenState: SeenState) {
        // Updates by story id alone and stamps the current wall-clock time alongside the page
        // index and seen-state ordinal.
        database.storyDao().updateLastSeenPageIndex(
            story.id, lastSeenPageIndex, seenState.ordinal, System.currentTimeMillis()
        )
    }
}
