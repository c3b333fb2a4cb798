/*
 * Records which listings were viewed, storing each with the current time, the country code and the
 * listing's type code. The reads return listing ids only and pass no country code to the DAO.
 */
package com.obrolio.android.persistence.impl

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.persistence.ViewedListingCache
import com.obrolio.android.persistence.db.ObroLioRoomDatabase
import com.obrolio.android.persistence.entity.ViewedListing

class ViewedListingDatabase(
        private val database: ObroLioRoomDatabase,
        private val countryCode: String
) : ViewedListingCache {
    override suspend fun getViewedListingsSync(): List<Long> {
        return database.viewedListingDao().loadAllSync()
    }

    override fun getViewedListings(): LiveData<List<Long>> {
        return database.viewedListingDao().loadAll()
    }

    override suspend fun getViewedListings(listingIds: List<Long>): List<Long> {
        // Returns the subset of listingIds that have a viewed row.
        return database.viewedListingDao().loadByIds(listingIds)
    }

    override suspend fun saveViewedListing(listing: Listing) {
        // The view time is taken at save time, not from the listing, so saving the same listing
        // again carries a newer time under the same composite key.
        val time = System.currentTimeMillis()
        database.viewedListingDao().insert(ViewedListing(listing.id, countryCode, time, listing.typeCode))
    }
}
