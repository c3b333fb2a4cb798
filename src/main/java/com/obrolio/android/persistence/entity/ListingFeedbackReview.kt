/*
 * Feedback row keyed by listing and action together; feedback and reason may be null, and
 * hiddenTime defaults to 0.
 */
package com.obrolio.android.persistence.entity

import androidx.room.Entity

@Entity(tableName = "listingFeedbacks", primaryKeys = ["listingId", "action"])
data class ListingFeedbackReview(
    val action: FeedbackAction,
    val listingId: Long,
    val country: String,
    val feedback: String?,
    val reason: String?,
    val hiddenTime: Long = 0
)
