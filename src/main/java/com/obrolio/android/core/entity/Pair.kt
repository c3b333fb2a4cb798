/*
 * A name/value pair of optional strings, separate from kotlin.Pair.
 */
package com.obrolio.android.core.entity

data class Pair (
    val name: String? = null,
    val value: String? = null
)
