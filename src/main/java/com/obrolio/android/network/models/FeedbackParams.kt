/*
 * Builds the request payload for listing feedback from a ListingFeedback entity.
 * fromListingFeedback collects review keys, wraps them with the like flag and the review text in
 * ReviewParams, and turns the listing and agent ids into strings.
 */
package com.obrolio.android.network.models

import com.obrolio.android.core.entity.ListingFeedback

data class FeedbackParams(
    val listingId: String,
    val userId: String,
    val agentId: String?,
    val review: ReviewParams
) {
    companion object {
        fun fromListingFeedback(listingFeedback: ListingFeedback): FeedbackParams {
            val list = mutableListOf<String>()
            // Only one side's keys are sent. A liked listing sends its positive keys and drops the
            // negative ones, and a disliked listing does the reverse.
            if (listingFeedback.isLiked) {
                list.addAll(listingFeedback.reviewPositive.map { it.key })
            } else {
                list.addAll(listingFeedback.reviewNegative.map { it.key })
            }
            val reviewParams = ReviewParams(
                list,
                listingFeedback.isLiked,
                listingFeedback.reviewString
            )
            return FeedbackParams(
                listingFeedback.listingId.toString(),
                listingFeedback.userId,
                listingFeedback.agentId.toString(),
                reviewParams
            )
        }
    }
}
