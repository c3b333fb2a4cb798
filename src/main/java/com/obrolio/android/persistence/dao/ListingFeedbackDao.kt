/*
 * Reads and writes per-listing feedback rows keyed by listing and FeedbackAction together, so one
 * listing can hold one row for each action. Actions are bound as ordinals through Converters. Most
 * methods here are blocking rather than suspend, and the database builder does not allow
 * main-thread queries, so callers must run them on a background thread. The LiveData reads run
 * their queries on their own.
 */
package com.obrolio.android.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrolio.android.persistence.entity.FeedbackAction
import com.obrolio.android.persistence.entity.ListingFeedbackReview

@Dao
interface ListingFeedbackDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(listingFeedbackReview: ListingFeedbackReview)

    @Query("DELETE FROM listingFeedbacks WHERE listingId IS :listingId AND action IS :action")
    fun delete(listingId: Long, action: FeedbackAction)

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE FROM listingFeedbacks WHERE listingId IN (:listingIds)")
    fun deleteListings(listingIds: List<Long>)

    /**
     * Removes every row of the listing except the one for the given action, leaving at most that
     * row.
     */
    @Query("DELETE FROM listingFeedbacks WHERE listingId IS :listingId AND action IS NOT :action")
    fun deleteExceptAction(listingId: Long, action: FeedbackAction)

    /**
     * Changes nothing and raises no error when no row matches; insert, by contrast, replaces the
     * whole row, including hiddenTime.
     */
    @Query("UPDATE listingFeedbacks SET reason = :reason, feedback = :feedback WHERE listingId IS :listingId AND action IS :action")
    fun updateReview(action: FeedbackAction, listingId: Long, feedback: String, reason: String)

    @Query("SELECT listingId FROM listingFeedbacks WHERE action IS :action")
    fun loadAllLiveData(action: FeedbackAction): LiveData<List<Long>>

    @Query("SELECT listingId FROM listingFeedbacks WHERE action IS :action")
    fun loadAll(action: FeedbackAction): List<Long>

    /**
     * Returns which of the given ids carry the action; ids without such a row are absent, and no
     * ORDER BY fixes the order.
     */
    @Query("SELECT listingId FROM listingFeedbacks WHERE listingId IN (:listingIds) AND action IS :action")
    suspend fun loadByIds(listingIds: List<Long>, action: FeedbackAction): List<Long>

    @Query("SELECT * FROM listingFeedbacks WHERE action IS :action")
    fun getAllListingsLiveData(action: FeedbackAction): LiveData<List<ListingFeedbackReview>>

    @Query("SELECT * FROM listingFeedbacks WHERE action IS :action")
    fun getAllListings(action: FeedbackAction): List<ListingFeedbackReview>

    /**
     * EXISTS yields 0 or 1, which Room maps to the Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM listingFeedbacks WHERE listingId IS :listingId AND action IS :action)")
    fun doesActionExist(listingId: Long, action: FeedbackAction): Boolean
}
