/*
 * Holds a required list of routes and a required status string.
 */
package com.obrolio.android.network.models

data class DirectionsResponse(
    val routes: List<Route>,
    val status: String
)
