/*
 * Defines how to watch today's stories as LiveData, refresh them, and record how far a story was
 * viewed.
 */
package com.obrolio.android.core.data.story

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.Story

interface StoryDataSource {
    fun getTodayList(timestamp: Long): LiveData<List<Story>>
    suspend fun fetchTodayList(timestamp: Long)
    suspend fun updateLastSeenPageIndex(story: Story, pageIndex: Int, pageCount: Int)
}
