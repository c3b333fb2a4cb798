/*
 * Tags a submission with country, form name and pgutid; umstid may be null.
 */
package com.obrolio.android.network.models

data class CommuteSubmissionMetadata(
    val country: String,
    val formName: String,
    val pgutid: String,
    val umstid: String? = null,
)
