/*
 * Returns the stored submission's _id and its creation time after a successful submit.
 */
package com.obrolio.android.network.models

import java.util.Date

data class CommuteSubmissionResponse(
    val _id: String,
    val created: Date,
)
