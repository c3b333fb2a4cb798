/*
 * Contract for on-device story storage: one observable LiveData query plus suspend reads, a delete
 * by time cutoff, a bulk insert that replaces on conflict, and a seen-progress update.
 */
package com.obrolio.android.core.data.story.local

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.Story

interface StoryLocalDataSource {

    /**
     * Unlike the suspend calls below, this returns LiveData, so observers receive the list without
     * launching a coroutine.
     */
    fun getStoriesLiveDataFetchedAfterTime(time: Long): LiveData<List<Story>>

    suspend fun getStoriesFetchedAfterTime(time: Long): List<Story>
    suspend fun getViewedStoriesFetchedAfterTime(time: Long): List<Story>
    suspend fun deleteStoriesFetchedBeforeTime(time: Long)
    suspend fun insertListReplaceOnConflict(stories: List<Story>)
    suspend fun updateLastSeenPageIndex(story: Story, seenPage: Int, seenState: Story.SeenState)
}
