/*
 * Fetches recommended listings for a listing and page, maps the response and turns each item into
 * a Story inside a Result.
 */
package com.obrolio.android.core.data.story.remote

import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.Story
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.core.mapper.PaginatedListingsMapper
import com.obrolio.android.network.api.ListingsApi

internal class StoryRemoteDataSourceImpl(
    private val listingsApi: ListingsApi,
    private val mapper: PaginatedListingsMapper
) : StoryRemoteDataSource {

    override suspend fun getStories(currentListingId: Long, page: Int): Result<List<Story>> {
        return getResult(listingsApi.getRecommendedListings(currentListingId, 1, page)) { response ->
            mapper.map(response).items.run {
                // Read once per call, so every story built from this page shares the same
                // timestamp.
                val timestamp: Long = System.currentTimeMillis()
                map { Story.parseStory(it, currentListingId, timestamp) }
            }
        }
    }
}
