/*
 * Declares the listings operations a data source must offer: paged search, viewing, hiding and
 * restoring, reviews and feedback, and deletion. Some calls report their outcome through Result,
 * while others return plain values or nothing, so failures on those paths are not wrapped.
 */
package com.obrolio.android.core.data.listings

import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.ListingFeedback
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.persistence.entity.FeedbackAction
import com.obrolio.android.persistence.entity.ListingFeedbackReview

interface ListingsDataSource {
    /**
     * page and pageSize are passed through as given, with the criteria, and the paged outcome
     * comes back inside a Result.
     */
    suspend fun getListings(page: Int, pageSize: Int, criteria: SearchCriteriaParam): Result<Paginated<Listing>>

    suspend fun viewListing(listing: Listing)

    /**
     * ListingsRepository counts this list to enforce its hidden-listing cap before it calls
     * hideListing.
     */
    suspend fun getHiddenListingIds(): List<Long>

    suspend fun getAllHiddenListings(): List<ListingFeedbackReview>

    /**
     * ListingsRepository may return a failed Result for this call without ever reaching the
     * source.
     */
    suspend fun hideListing(listingId: Long, userId: Long): Result<Boolean>

    suspend fun restoreListing(id: Long)

    suspend fun updateReview(
        listingId: Long,
        action: FeedbackAction,
        title: String,
        content: String
    )

    suspend fun updateFeedback(listingId: Long, action: FeedbackAction)

    suspend fun isListingHidden(id: Long): Boolean

    suspend fun getListing(id: Long): Result<Listing>

    suspend fun deleteFeedback(listingId: Long, action: FeedbackAction)

    suspend fun deleteListings(ids: List<Long>)

    suspend fun getListingFeedback(id: Long, userId: String): Result<ListingFeedback>

    suspend fun submitListingFeedback(feedback: ListingFeedback): Result<ListingFeedback>
}
