/*
 * Keeps per-listing feedback and hidden state as ListingFeedbackReview rows told apart by their
 * FeedbackAction. A listing counts as hidden exactly when a HIDE_LISTING row exists for it:
 * hideListing adds one, restoreListing deletes it, and isListingHidden and the hidden-list queries
 * read it. The country code is only written on insert; the reads, updates and deletes here pass
 * listing ids and actions, not the country. Both blocking and LiveData or suspend variants of the
 * hidden-list queries are offered.
 */
package com.obrolio.android.persistence.impl

import androidx.lifecycle.LiveData
import com.obrolio.android.persistence.ListingFeedbackDatabase
import com.obrolio.android.persistence.db.ObroLioRoomDatabase
import com.obrolio.android.persistence.entity.FeedbackAction
import com.obrolio.android.persistence.entity.ListingFeedbackReview

class ListingFeedbackDatabaseImpl(
    private val database: ObroLioRoomDatabase,
    private val countryCode: String
) : ListingFeedbackDatabase {

    override fun updateFeedback(listingId: Long, feedbackAction: FeedbackAction) {
        // Runs deleteExceptAction with HIDE_LISTING before the insert, so the listing's earlier
        // feedback rows are cleared without touching its hide row; doing it after the insert could
        // remove the new row too.
        database.listingFeedbackDao().deleteExceptAction(listingId, FeedbackAction.HIDE_LISTING)
        // The new row starts with null feedback and reason; update fills them in later.
        database.listingFeedbackDao().insert(
                ListingFeedbackReview(
                        action = feedbackAction,
                        listingId = listingId,
                        country = countryCode,
                        feedback = null,
                        reason = null
                )
        )
    }

    override fun deleteFeedback(listingId: Long, feedbackAction: FeedbackAction) {
        database.listingFeedbackDao().delete(listingId, feedbackAction)
    }

    override fun hideListing(listingId: Long, time: Long) {
        // hiddenTime is set only on hide rows; feedback rows from updateFeedback leave it at its
        // default.
        database.listingFeedbackDao().insert(
                ListingFeedbackReview(
                        action = FeedbackAction.HIDE_LISTING,
                        listingId = listingId,
                        country = countryCode,
                        feedback = null,
                        reason = null,
                        hiddenTime = time
                )
        )
    }

    override fun restoreListing(listingId: Long) {
        database.listingFeedbackDao().delete(listingId, FeedbackAction.HIDE_LISTING)
    }

    override fun isListingHidden(listingId: Long): Boolean {
        return database.listingFeedbackDao().doesActionExist(listingId, FeedbackAction.HIDE_LISTING)
    }

    override fun update(listingId: Long, feedbackAction: FeedbackAction, comment: String, review: String) {
        // Passes review before comment, which is the order updateReview takes them.
        database.listingFeedbackDao().updateReview(feedbackAction, listingId, review, comment)
    }

    override fun getHiddenListings(): LiveData<List<Long>> {
        // Returns listing ids only; getHiddenListingsFeedbacks returns the full rows.
        return database.listingFeedbackDao().loadAllLiveData(FeedbackAction.HIDE_LISTING)
    }

    override fun getHiddenListingsFeedbacks(): LiveData<List<ListingFeedbackReview>> {
        return database.listingFeedbackDao().getAllListingsLiveData(FeedbackAction.HIDE_LISTING)
    }

    override fun getHiddenListingIds(): List<Long> {
        return database.listingFeedbackDao().loadAll(FeedbackAction.HIDE_LISTING)
    }

    override fun getAllHiddenListings(): List<ListingFeedbackReview> {
        return database.listingFeedbackDao().getAllListings(FeedbackAction.HIDE_LISTING)
    }

    override suspend fun getHiddenListings(listingIds: List<Long>): List<Long> {
        // Returns the subset of listingIds that have a HIDE_LISTING row.
        return database.listingFeedbackDao().loadByIds(listingIds, FeedbackAction.HIDE_LISTING)
    }

    override fun deleteListings(listingIds: List<Long>) {
        database.listingFeedbackDao().deleteListings(listingIds)
    }
}
