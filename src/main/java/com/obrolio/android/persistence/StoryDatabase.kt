/*
 * Caches stories by fetch time, with reads after and deletion before a timestamp, upserts and a
 * per-story last-seen page.
 */
package com.obrolio.android.persistence

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.Story

interface StoryDatabase {
    suspend fun getStoriesFetchedAfterTime(time: Long): List<Story>
    suspend fun getViewedStoriesFetchedAfterTime(time: Long): List<Story>
    /**
     * Stories whose keys already exist are replaced rather than rejected.
     */
    suspend fun insertListReplaceOnConflict(stories: List<Story>)
    suspend fun deleteStoriesFetchedBeforeTime(time: Long)
    /**
     * Saves the page index together with the seen state.
     */
    suspend fun updateLastSeenPageIndex(story: Story, index: Int, seenState: Story.SeenState)
    fun getStoriesLiveDataFetchedAfterTime(time: Long): LiveData<List<Story>>
}
