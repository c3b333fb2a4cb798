/*
 * Mutable, nullable fee amount paired with its preformatted display string pretty.
 */
package com.obrolio.android.network.models

data class MaintenanceFee(
    var value: Float? = null,
    var pretty: String? = null
)
