/*
 * Pairs two optional timestamps, last posted and available, each wrapped in a DateUnixResponse.
 */
package com.obrolio.android.network.models

data class DatesResponse(
    val lastPosted: DateUnixResponse? = null,
    val available: DateUnixResponse? = null
)
