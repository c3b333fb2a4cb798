/*
 * Two nullable flags, isBoosted and isTurbo, both defaulting to null.
 */
package com.obrolio.android.network.models

data class Product(
        val isBoosted: Boolean? = null,
        val isTurbo: Boolean? = null
)
