/*
 * Maps a Gson-parsed listing feedback payload into a ListingFeedback entity, sorting the review's
 * string codes into positive and negative review enums and turning a timestamp into a display
 * value.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName
import com.obrolio.android.core.entity.ListingFeedback
import com.obrolio.android.core.ext.toDate
import com.obrolio.android.core.ext.toMillis

data class ListingFeedbackResponse(
    @SerializedName("_id") val id: String,
    val listingId: Long,
    val userId: String,
    val agentId: Long?,
    val region: String,
    val locale: String,
    val review: ReviewResponse,
    @SerializedName("createdOn") val createdOn: String?,
    @SerializedName("updatedOn") val updatedOn: String?,
) {
    data class ReviewResponse(
        val reviewEnum: List<String>,
        val isLiked: Boolean,
        val reviewStr: String?,
    )

    fun toListingFeedback(): ListingFeedback {
        /**
         * Copies the codes into a set so duplicates collapse and each lookup below is a set check.
         */
        val reviewEnums = mutableSetOf<String>().apply {
            addAll(review.reviewEnum)
        }

        /**
         * time uses createdOn, falls back to updatedOn, and is an empty string when both are null.
         */
        return ListingFeedback(
            id = this.id,
            listingId = this.listingId,
            userId = this.userId,
            agentId = this.agentId,
            isLiked = review.isLiked,
            reviewPositive = ListingFeedback.PositiveReview.values().filter {
                // Results follow enum declaration order, not server order, and codes that match no
                // key are ignored.
                reviewEnums.contains(it.key)
            },
            reviewNegative = ListingFeedback.NegativeReview.values().filter {
                reviewEnums.contains(it.key)
            },
            reviewString = review.reviewStr,
            time = (createdOn ?: updatedOn)?.let { timeString ->
                timeString.toMillis().toDate()
            } ?: ""
        )
    }
}
