/*
 * One address part: its long and short names and its type tags.
 */
package com.obrolio.android.network.models

data class AddressComponent(
    val long_name: String,
    val short_name: String,
    val types: List<String>
)
