/*
 * Holds one step of a route as parsed from a response; steps can nest, since each step may list
 * its own sub-steps.
 */
package com.obrolio.android.network.models

data class Step(
    val distance: LongValueResponse,
    val duration: LongValueResponse,
    val end_location: LatLngResponse,
    val html_instructions: String,
    val polyline: StepPolyline,
    val start_location: LatLngResponse,
    val transit_details: TransitDetails,
    val travel_mode: String,
    val steps: List<Step>?
)
