/*
 * Records viewed listing ids and reads them back, either whole (suspend or as LiveData) or
 * filtered to a given id set. An insert replaces any row with a conflicting key, and no query here
 * filters by country.
 */
package com.obrolio.android.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrolio.android.persistence.entity.ViewedListing

@Dao
interface ViewedListingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(viewedListing: ViewedListing)

    @Query("SELECT listingId FROM viewed_listings")
    suspend fun loadAllSync(): List<Long>

    @Query("SELECT listingId FROM viewed_listings")
    fun loadAll(): LiveData<List<Long>>

    @Query("SELECT listingId FROM viewed_listings WHERE listingId IN (:listingIds)")
    suspend fun loadByIds(listingIds: List<Long>): List<Long>
}
