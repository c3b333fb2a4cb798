/*
 * Contract for loading one page of stories tied to a listing id, wrapped in Result.
 */
package com.obrolio.android.core.data.story.remote

import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.Story

interface StoryRemoteDataSource {

    suspend fun getStories(currentListingId: Long, page: Int): Result<List<Story>>
}
