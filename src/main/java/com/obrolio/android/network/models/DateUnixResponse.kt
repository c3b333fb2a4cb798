/*
 * Wraps a single optional Unix timestamp as a Long, which is null when absent.
 */
package com.obrolio.android.network.models

data class DateUnixResponse(
    val unix: Long? = null
)
