/*
 * Holds one district entry: two required strings and a list of areas that stays null unless given.
 */
package com.obrolio.android.network.models

data class RefDistrictResponse(
    val k: String,
    val v: String,
    val areas: List<RefAreaResponse>? = null
)
