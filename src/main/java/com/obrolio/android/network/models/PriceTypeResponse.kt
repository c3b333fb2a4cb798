/*
 * Wraps one optional pretty string; plain class, so no data-class equality.
 */
package com.obrolio.android.network.models

class PriceTypeResponse(
        val pretty: String? = null
)
