/*
 * Price with optional value and pretty text, required currency, optional type.
 */
package com.obrolio.android.network.models

data class PriceResponse(
        val value: String? = null,
        val pretty: String? = null,
        val currency: String,
        val type: PriceTypeResponse? = null
)
