/*
 * Implements ListingsDataSource by delegating every call to the wrapped remote source, with one
 * added rule: hiding a listing is refused once the hidden count reaches a fixed cap. The
 * two-argument hideListing first fetches the hidden ids to count them. It then hands the count to
 * the three-argument overload, which applies the check.
 */
package com.obrolio.android.core.data.listings

import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.ListingFeedback
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.persistence.entity.FeedbackAction
import com.obrolio.android.persistence.entity.ListingFeedbackReview

class ListingsRepository(private val remoteDataSource: ListingsDataSource) : ListingsDataSource {

    companion object {
        /**
         * Cap on hidden listings; a count of 40 or more blocks any further hide.
         */
        private const val MAX_HIDDEN_LISTINGS_LIMIT = 40
    }

    override suspend fun getListings(page: Int, pageSize: Int, criteria: SearchCriteriaParam): Result<Paginated<Listing>> {
        return remoteDataSource.getListings(page, pageSize, criteria)
    }

    override suspend fun viewListing(listing: Listing) {
        remoteDataSource.viewListing(listing)
    }

    override suspend fun getHiddenListingIds(): List<Long> {
        return remoteDataSource.getHiddenListingIds()
    }

    override suspend fun getAllHiddenListings(): List<ListingFeedbackReview> {
        return remoteDataSource.getAllHiddenListings()
    }

    override suspend fun hideListing(listingId: Long, userId: Long): Result<Boolean> {
        // This fetch goes through the remote source, so each hide makes one extra call for the
        // ids, and only the size of the list is used.
        val hiddenListingIds = getHiddenListingIds()
        return hideListing(listingId, userId, hiddenListingIds.size)
    }

    /**
     * Hides the listing unless the number of already hidden listings has reached the limit.
     */
    suspend fun hideListing(listingId: Long, userId: Long, hiddenListingsCount: Int): Result<Boolean> {
        // The comparison is strict: with 39 hidden the remote hide runs, and with 40 it fails. A
        // caller that passes its own count decides the outcome, because the count is used as given
        // and is not read again from the source.
        return if (hiddenListingsCount < MAX_HIDDEN_LISTINGS_LIMIT) {
            remoteDataSource.hideListing(listingId, userId)
        } else {
            // The failure is returned as a Result rather than thrown, and the remote source is not
            // called on this path.
            Result.failed(RuntimeException("Max hidden listing reached"))
        }
    }

    override suspend fun restoreListing(id: Long) {
        remoteDataSource.restoreListing(id)
    }

    override suspend fun updateReview(
        listingId: Long,
        action: FeedbackAction,
        title: String,
        content: String
    ) {
        remoteDataSource.updateReview(listingId, action, title, content)
    }

    override suspend fun updateFeedback(listingId: Long, action: FeedbackAction) {
        remoteDataSource.updateFeedback(listingId, action)
    }

    override suspend fun isListingHidden(id: Long): Boolean {
        return remoteDataSource.isListingHidden(id)
    }

    override suspend fun getListing(id: Long): Result<Listing> {
        return remoteDataSource.getListing(id)
    }

    override suspend fun deleteFeedback(listingId: Long, action: FeedbackAction) {
        remoteDataSource.deleteFeedback(listingId, action)
    }

    override suspend fun deleteListings(ids: List<Long>) {
        remoteDataSource.deleteListings(ids)
    }

    override suspend fun getListingFeedback(id: Long, userId: String): Result<ListingFeedback> {
        return remoteDataSource.getListingFeedback(id, userId)
    }

    override suspend fun submitListingFeedback(feedback: ListingFeedback): Result<ListingFeedback> {
        return remoteDataSource.submitListingFeedback(feedback)
    }
}
