/*
 * Serves listings from the remote listings API and marks each one with local state, while
 * hidden-listing and feedback-review records stay in the local feedback database. getListings
 * fetches and maps a page through getResult, then sets each listing's viewed flag from the viewed
 * cache and its hidden flag from the feedback database, then applies filterMrtStation with the
 * same criteria. viewListing, hideListing and restoreListing write the stores those flags are read
 * from, so later pages reflect those calls. Listing feedback itself goes through the feedback API.
 */
package com.obrolio.android.core.data.listings.remote

import com.obrolio.android.core.data.listings.ListingsDataSource
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.ListingFeedback
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.core.ext.filterMrtStation
import com.obrolio.android.core.mapper.PaginatedListingsMapper
import com.obrolio.android.network.exception.NotFoundException
import com.obrolio.android.network.exception.UnauthorisedException
import com.obrolio.android.network.api.ListingFeedbackApi
import com.obrolio.android.network.api.ListingsApi
import com.obrolio.android.network.models.FeedbackParams
import com.obrolio.android.persistence.ListingFeedbackDatabase
import com.obrolio.android.persistence.ViewedListingCache
import com.obrolio.android.persistence.entity.FeedbackAction
import com.obrolio.android.persistence.entity.ListingFeedbackReview
import java.io.IOException
import java.net.HttpURLConnection

class ListingsRemoteDataSource(
    private val listingsApi: ListingsApi,
    private val listingFeedbackApi: ListingFeedbackApi,
    private val viewedCache: ViewedListingCache,
    private val mapper: PaginatedListingsMapper,
    private val feedbackReviewDatabase: ListingFeedbackDatabase
) : ListingsDataSource {

    override suspend fun getListings(
        page: Int,
        size: Int,
        param: SearchCriteriaParam
    ): Result<Paginated<Listing>> {
        // Photos are always requested; getResult wraps the mapped page as Success or returns an
        // error Result, and only Success gets the local flags below.
        val result = getResult(
        listingsApi.searchListings(
            page = page,
            limit = size,
            params = param?.toMap() ?: emptyMap(),
            includePhotos = true
        ),
        buildReturn = { mapper.map(it) }
    )
        // Both lookups finish before this function returns, so every listing on the page has
        // its viewed and hidden flags set before the MRT step and before the caller sees
        // the result. An exception on the way becomes the error, as in getResult.
        if (result is Result.Success) {
            try {
                attachIsViewed(result.data)
                attachIsHidden(result.data)
                // Runs per listing after both flags are set, passing the same criteria used for
                // the search.
                result.data.items.forEach { listing -> listing.filterMrtStation(param) }
            } catch (e: Exception) {
                // An exception from the cache, the database or the MRT step discards the whole
                // page, so the caller never gets a partly flagged list.
                return Result.failed(e)
            }
        }
        return result
    }

    /**
     * Error codes map to exceptions carrying the response message: 404 gives NotFoundException,
     * 403 gives UnauthorisedException, and any other code, such as 500, gives IOException.
     */
    override suspend fun getListing(id: Long): Result<Listing> = getResult(listingsApi.getListing(id),
    buildReturn = { mapper.toListing(it) },
    buildError = {
        when (it.code()) {
            HttpURLConnection.HTTP_NOT_FOUND -> NotFoundException(it.message())
            HttpURLConnection.HTTP_FORBIDDEN -> UnauthorisedException(it.message())
            else -> IOException(it.message())
        }
    })

    override suspend fun viewListing(listing: Listing) {
        // attachIsViewed reads these saved entries when later pages are loaded.
        viewedCache.saveViewedListing(listing)
    }

    /**
     * One batched lookup covers the whole page, and the page is changed in place. With ids [1, 2,
     * 3] and a cache answer of [2], only listing 2 gets isViewed true, and 1 and 3 are set false.
     */
    private suspend fun attachIsViewed(paginated: Paginated<Listing>): Paginated<Listing> =
        paginated.apply {
            val ids = items.map { listing -> listing.id }
            val cachedIds = viewedCache.getViewedListings(ids)
            items.forEach { listing -> listing.isViewed = cachedIds.contains(listing.id) }
        }

    /**
     * The flag is overwritten on every load, so a listing removed by restoreListing shows as not
     * hidden on the next page.
     */
    private suspend fun attachIsHidden(paginated: Paginated<Listing>): Paginated<Listing> =
        paginated.apply {
            val ids = items.map { listing -> listing.id }
            val cachedIds = feedbackReviewDatabase.getHiddenListings(ids)
            items.forEach { listing -> listing.isHidden = cachedIds.contains(listing.id) }
        }

    override suspend fun hideListing(listingId: Long, userId: Long): Result<Boolean>  {
        feedbackReviewDatabase.hideListing(listingId, userId)
        // Always reports success; an exception from the database is not caught here and reaches
        // the caller.
        return Result.success(true)
    }
    override suspend fun getHiddenListingIds(): List<Long>  {
        return feedbackReviewDatabase.getHiddenListingIds()
    }

    override suspend fun getAllHiddenListings(): List<ListingFeedbackReview> {
        return feedbackReviewDatabase.getAllHiddenListings()
    }

    override suspend fun restoreListing(listingId: Long) {
        feedbackReviewDatabase.restoreListing(listingId)
    }

    override suspend fun isListingHidden(listingId: Long): Boolean  {
        return feedbackReviewDatabase.isListingHidden(listingId)
    }

    override suspend fun updateReview(listingId: Long, action: FeedbackAction, reason: String, comment: String)  {
        // The update is skipped only when both are empty; a blank reason with comment "x" is still
        // saved.
        if (comment.isNullOrEmpty() && reason.isNullOrEmpty()) {
            return
        }
        feedbackReviewDatabase.update(listingId, action, reason, comment)
    }

    override suspend fun updateFeedback(listingId: Long, action: FeedbackAction) {
        feedbackReviewDatabase.updateFeedback(listingId, action)
    }

    override suspend fun deleteFeedback(listingId: Long, action: FeedbackAction) {
        feedbackReviewDatabase.deleteFeedback(listingId, action)
    }

    override suspend fun deleteListings(listingIds: List<Long>) {
        feedbackReviewDatabase.deleteListings(listingIds)
    }

    override suspend fun getListingFeedback(
        listingId: Long,
        userId: String
    ): Result<ListingFeedback> {
        // The lambda turns the API response into a ListingFeedback for the Result.
        return getResult(listingFeedbackApi.getAsync(listingId,userId)) {
            it.toListingFeedback()
        }
    }

    override suspend fun submitListingFeedback(feedback: ListingFeedback): Result<ListingFeedback> {
        // The request is built from the feedback, and the saved answer is converted back the same
        // way as in getListingFeedback.
        return getResult(listingFeedbackApi.saveAsync(
            FeedbackParams.fromListingFeedback(feedback)
        )){
            it.toListingFeedback()
        }
    }

}
