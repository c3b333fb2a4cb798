package com.obrolio.android.persistence

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.Listing

/**
 * Entries are saved from a full Listing, but reads return only Long ids.
 */
interface ViewedListingCache {

    /**
     * Saves a viewed listing entry to the cache.
     *
     * @param listing the listing to be marked as viewed.
     */
    suspend fun saveViewedListing(listing: Listing)

    /**
     * Gets viewed listings from the cache.
     *
     * @return live data of viewed listings.
     */
    fun getViewedListings(): LiveData<List<Long>>

    /**
     * Checks which ids from the provided list have been viewed.
     *
     * @param ids list of ids to be checked if they are viewed.
     * @return ids which have been viewed.
     */
    suspend fun getViewedListings(ids: List<Long>): List<Long>

    /**
     * This returns all viewed ids at once instead of through LiveData, for callers needing one
     * snapshot.
     */
    suspend fun getViewedListingsSync(): List<Long>
}
