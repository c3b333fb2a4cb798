/*
 * Passes story requests straight to StoryDataSource with no extra logic: today's list is read as
 * LiveData for a time in milliseconds, while fetching recommendations and saving the last seen
 * page are suspend calls.
 */
package com.obrolio.android.apps.features.story

import androidx.lifecycle.LiveData
import com.obrolio.android.core.data.story.StoryDataSource
import com.obrolio.android.core.entity.Story

class StoryUseCase(
    private val storyDataSource: StoryDataSource
) {

    fun getTodayStories(currentTimeInMilli: Long): LiveData<List<Story>> =
        storyDataSource.getTodayList(currentTimeInMilli)

    suspend fun fetchTodayRecommendations(currentTimeInMilli: Long) {
        storyDataSource.fetchTodayList(currentTimeInMilli)
    }

    suspend fun updateLastSeen(story: Story, pageIndex: Int, maxPages: Int) {
        storyDataSource.updateLastSeenPageIndex(story, pageIndex, maxPages)
    }
}
