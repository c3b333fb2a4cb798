/*
 * Keeps a local store of stories filled from the remote source. It also records how far each story
 * was viewed. Today's list is watched from the start of the given day. A refresh runs only when
 * nothing has been stored since then: it prunes old rows, then fetches stories for recently viewed
 * listings.
 */
package com.obrolio.android.core.data.story

import androidx.lifecycle.LiveData
import com.obrolio.android.core.data.story.local.StoryLocalDataSource
import com.obrolio.android.core.data.story.remote.StoryRemoteDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.Story
import com.obrolio.android.core.ext.allImagesMedia
import com.obrolio.android.core.ext.toBeginOfDate
import com.obrolio.android.core.ext.toDaysAgo
import com.obrolio.android.persistence.ViewedListingCache
import kotlin.math.min

class StoryRepository(
    private val localDataSource: StoryLocalDataSource,
    private val remoteDataSource: StoryRemoteDataSource,
    private val viewedListingCache: ViewedListingCache
) : StoryDataSource {

    override fun getTodayList(timestamp: Long): LiveData<List<Story>> = localDataSource.getStoriesLiveDataFetchedAfterTime(timestamp.toBeginOfDate())

    override suspend fun fetchTodayList(timestamp: Long) {
        val sortedList = localDataSource.getStoriesFetchedAfterTime(timestamp.toBeginOfDate())
        // if there are stories that are fetched today, don't need to refresh today list
        if (sortedList.isNotEmpty()) return

        // delete previous fetched stories
        localDataSource.deleteStoriesFetchedBeforeTime(timestamp.toDaysAgo(6).toBeginOfDate())

        // fetch and save new stories
        fetchAndSaveNewStories(timestamp)
    }

    /**
     * The story counts as fully seen once pageIndex reaches the last page of the smaller of its
     * image count and pageCount. With 5 images and pageCount 3 the limit is min(4, 2) = 2, so
     * index 1 is partial and index 2 is complete.
     */
    override suspend fun updateLastSeenPageIndex(story: Story, pageIndex: Int, pageCount: Int) {

        // skip if any error
        if (pageIndex < 0) return

        // a story stays completely viewed once it has been
        val newSeenState =
            if(story.seenState == Story.SeenState.COMPLETELY_VIEWED) Story.SeenState.COMPLETELY_VIEWED
            else if (pageIndex < min(story.listing.allImagesMedia().size - 1, pageCount - 1)) Story.SeenState.PARTIALLY_VIEWED
            else Story.SeenState.COMPLETELY_VIEWED


        localDataSource.updateLastSeenPageIndex(story, pageIndex, newSeenState)
    }


    // region helper

    suspend fun fetchAndSaveNewStories(timestamp: Long) {
        val newStoryList = mutableListOf<Story>()

        // This set starts with recently viewed story ids and grows as stories are added, so a
        // story returned for both listings is stored only once.
        val unwantedStoryIds = getUnwantedStoryIds(timestamp).toMutableSet()
        val viewedListingIds = viewedListingCache.getViewedListingsSync()
        // One viewed listing may add up to 8 stories. With two or more, only the first two are
        // queried and each may add up to 4.
        val maxFetchCountPerUser = if (viewedListingIds.size == 1) 8 else 4

        // fetch stories by listingId and add
        viewedListingIds.take(2).forEach { listingId ->
            when (val result =
                remoteDataSource.getStories(listingId, 8)) {
                is Result.Success -> {
                    // add only stories that has image and has not fetched before
                    var addedCount = 0
                    for (story in result.data) {
                        if (story.listing.allImagesMedia().isEmpty()) continue
                        if (story.id !in unwantedStoryIds) {
                            newStoryList.add(story)
                            unwantedStoryIds.add(story.id)
                            addedCount++
                        }
                        // The cap is checked after every story, including skipped ones, so the
                        // loop stops as soon as the limit is met. A failed request adds nothing.
                        if (addedCount == maxFetchCountPerUser) break
                    }
                }
            }
        }

        // insert to local data source
        localDataSource.insertListReplaceOnConflict(newStoryList)
    }

    /**
     * Gathers the ids of stories marked viewed among those fetched since the start of the day six
     * days before timestamp.
     */
    private suspend fun getUnwantedStoryIds(timestamp: Long): Set<Long> {
        val mutableSet = mutableSetOf<Long>()
        // get viewed stories fetched in last 7 days
        mutableSet.addAll(
            localDataSource.getViewedStoriesFetchedAfterTime(
                timestamp.toDaysAgo(6).toBeginOfDate()
            ).map { it.id }
        )
        return mutableSet
    }

    // endregion

    companion object
}
