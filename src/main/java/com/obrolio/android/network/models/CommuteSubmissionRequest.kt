/*
 * Pairs the commute data with its metadata to form one submission body.
 */
package com.obrolio.android.network.models

data class CommuteSubmissionRequest(
    val data: CommuteSubmissionData,
    val metadata: CommuteSubmissionMetadata,
)
