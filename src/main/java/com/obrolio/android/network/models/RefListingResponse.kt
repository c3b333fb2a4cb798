/*
 * Wraps a required list of estate entries, each pairing a code with a description.
 */
package com.obrolio.android.network.models

data class RefListingResponse (
    val estates: List<RefData>
) {
    data class RefData(
        val code: String,
        val description: String
    )
}
