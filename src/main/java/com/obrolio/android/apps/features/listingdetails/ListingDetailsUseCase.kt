/*
 * Use case for the listing details screen, built on a listings data source and a shortlist data
 * source. Most methods pass straight through to listingsDataSource. The shortlist methods turn the
 * data source's responses into Result<Boolean> and return any Result.Error unchanged.
 */
package com.obrolio.android.apps.features.listingdetails

import com.obrolio.android.core.data.listings.ListingsDataSource
import com.obrolio.android.core.data.shortlists.ShortListDataSource
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.ListingFeedback
import com.obrolio.android.core.entity.Result
import com.obrolio.android.persistence.entity.FeedbackAction

class ListingDetailsUseCase(
    private val listingsDataSource: ListingsDataSource,
    private val shortListDataSource: ShortListDataSource
) {
    suspend fun getListing(
        listing_id: Long
    ) = listingsDataSource.getListing(listing_id)

    suspend fun viewListing(listing: Listing) {
        listingsDataSource.viewListing(listing)
    }

    /**
     * Loads the whole shortlist and checks its entries' listing ids. If the item list is null, the
     * answer is success(false) rather than an error.
     */
    suspend fun checkIfShortListed(listingId: Long): Result<Boolean> {
        return when (val result = shortListDataSource.get()) {
            is Result.Success -> {
                result.data.items?.map { it.listingId }?.contains(listingId)
                    ?.let { Result.success(it) } ?: Result.success(false)
            }
            is Result.Error -> result
        }
    }

    /**
     * Success carries the response's own success flag, so a call that completes can still yield
     * false.
     */
    suspend fun addShortList(
        listingId: Long
    ): Result<Boolean> {
        return when (val result = shortListDataSource.add(listingId)) {
            is Result.Success -> Result.success(result.data.success)
            is Result.Error -> result
        }
    }

    /**
     * Removal goes by the shortlist entry's id, not the listing id, so the full list is fetched
     * first to find it. For example, listing 42 stored as entry 7 leads to remove(7). A listing
     * that is not in the list counts as already removed and yields success(true).
     */
    suspend fun removeShortList(
        listingId: Long
    ): Result<Boolean> {
        return when (val result = shortListDataSource.get()) {
            is Result.Success -> {
                val shortList = result.data.items?.firstOrNull { it.listingId == listingId }
                    ?: return Result.success(true)
                when (val removeResult = shortListDataSource.remove(shortList.id)) {
                    is Result.Success -> Result.success(true)
                    is Result.Error -> removeResult
                }
            }
            is Result.Error -> result
        }
    }

    suspend fun isListingHidden(listingId: Long): Boolean {
        return listingsDataSource.isListingHidden(listingId)
    }

    suspend fun hideListing(listingId: Long,targetId:Long): Result<Boolean> {
        return listingsDataSource.hideListing(listingId,targetId)
    }

    suspend fun restoreListing(listingId: Long) {
        listingsDataSource.restoreListing(listingId)
    }

    suspend fun updateFeedback(listingId: Long, feedbackType: FeedbackAction) {
        listingsDataSource.updateFeedback(listingId, feedbackType)
    }

    suspend fun deleteFeedback(listingId: Long, feedbackType: FeedbackAction) {
        listingsDataSource.deleteFeedback(listingId, feedbackType)
    }


    /**
     * The action defaults to HIDE_LISTING, so callers recording a hide reason need pass only
     * comment and reason.
     */
    suspend fun updateReview(
        listingId: Long,
        action: FeedbackAction = FeedbackAction.HIDE_LISTING,
        comment: String,
        reason: String
    ) {
        // The data source takes the reason (its title) before the comment (its content).
        listingsDataSource.updateReview(listingId, action, reason, comment)
    }

    /**
     * The feedback is looked up by listing id together with the given queue id.
     */
    suspend fun getListingFeedback(id: Long, queueId: String) =
        listingsDataSource.getListingFeedback(id, queueId)

    suspend fun submitListingFeedback(feedback: ListingFeedback) =
        listingsDataSource.submitListingFeedback(feedback)
}
