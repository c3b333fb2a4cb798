/*
 * Retrofit endpoints for paged listing search, single-listing lookup and similar-listing
 * recommendations, each returning a Deferred wrapped response.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.ListingResponse
import com.obrolio.android.network.models.PaginatedListingsResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ListingsApi {
    /**
     * Each entry in params becomes an extra filter query parameter, and includePhotos is sent as
     * true or false.
     */
    @GET("/v1/listings")
    fun searchListings(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @QueryMap params: Map<String, String>,
        @Query("_includePhotos") includePhotos: Boolean
    ): Deferred<Response<PaginatedListingsResponse>>

    @GET("/v1/listings/{id}")
    fun getListing(@Path("id") id: Long): Deferred<Response<ListingResponse>>

    /**
     * Same path as searchListings but keyed by similar_listing_id; the Kotlin defaults only fill
     * in omitted arguments, and both flags are always sent.
     */
    @GET("/v1/listings")
    fun getRecommendedListings(
        @Query("similar_listing_id") recommendListingId: Long,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("check_spotlight") checkSpot: Boolean = true,
        @Query("_includePhotos") includePhotos: Boolean = true
    ): Deferred<Response<PaginatedListingsResponse>>
}
