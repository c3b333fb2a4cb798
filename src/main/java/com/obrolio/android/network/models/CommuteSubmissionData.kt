/*
 * Bundles a geocoded address, a destination and the chosen travel modes together.
 */
package com.obrolio.android.network.models

data class CommuteSubmissionData(
    val address: GeocodeResult,
    val destination: String,
    val mode: CommuteModeRequest,
)
