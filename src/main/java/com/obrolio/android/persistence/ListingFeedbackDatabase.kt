/*
 * Records per-listing feedback actions and hidden state, queried as LiveData, plain lists or
 * single checks. Hiding takes a sale-or-rental value; restoring and bulk deletion go by listing
 * id.
 */
package com.obrolio.android.persistence

import androidx.lifecycle.LiveData
import com.obrolio.android.persistence.entity.FeedbackAction
import com.obrolio.android.persistence.entity.ListingFeedbackReview

interface ListingFeedbackDatabase {
    /**
     * Suspending overload that returns the given ids which are hidden, not every hidden id.
     */
    suspend fun getHiddenListings(listingIds: List<Long>): List<Long>
    fun getHiddenListings(): LiveData<List<Long>>
    fun getHiddenListingIds(): List<Long>
    fun getAllHiddenListings(): List<ListingFeedbackReview>
    fun getHiddenListingsFeedbacks(): LiveData<List<ListingFeedbackReview>>
    fun isListingHidden(id: Long): Boolean
    fun update(listingId: Long, feedbackAction: FeedbackAction, feedbackReason:String, feedbackText:String)
    fun updateFeedback(listingId: Long, feedbackAction: FeedbackAction)
    fun deleteFeedback(listingId: Long, feedbackAction: FeedbackAction)
    /**
     * saleOrRental is a Long, not a flag.
     */
    fun hideListing(listingId: Long, saleOrRental: Long)
    fun restoreListing(listingId: Long)
    fun deleteListings(listings: List<Long>)
}
