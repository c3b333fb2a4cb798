/*
 * Implements local story storage as a thin pass-through: every method hands its arguments
 * unchanged to the StoryDatabase method of the same name and returns that result, adding no
 * caching, mapping or threading of its own.
 */
package com.obrolio.android.core.data.story.local

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.Story
import com.obrolio.android.persistence.StoryDatabase

/**
 * Internal, so other modules reach it only through the StoryLocalDataSource interface.
 */
internal class StoryLocalDataSourceImpl(
    private val storyDatabase: StoryDatabase
) : StoryLocalDataSource {
    override fun getStoriesLiveDataFetchedAfterTime(time: Long): LiveData<List<Story>> {
        return storyDatabase.getStoriesLiveDataFetchedAfterTime(time)
    }

    override suspend fun getStoriesFetchedAfterTime(time: Long): List<Story> {
        return storyDatabase.getStoriesFetchedAfterTime(time)
    }

    override suspend fun getViewedStoriesFetchedAfterTime(time: Long): List<Story> {
        return storyDatabase.getViewedStoriesFetchedAfterTime(time)
    }

    override suspend fun deleteStoriesFetchedBeforeTime(time: Long) {
        storyDatabase.deleteStoriesFetchedBeforeTime(time)
    }

    override suspend fun insertListReplaceOnConflict(stories: List<Story>) {
        storyDatabase.insertListReplaceOnConflict(stories)
    }

    /**
     * Story, page and state are passed on as given; no range check on seenPage happens at this
     * layer.
     */
    override suspend fun updateLastSeenPageIndex(story: Story, seenPage: Int, seenState: Story.SeenState) {
        storyDatabase.updateLastSeenPageIndex(story, seenPage, seenState)
    }
}
