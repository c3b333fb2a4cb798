/*
 * Wraps a step's polyline points as a single string, with no parsing here.
 */
package com.obrolio.android.network.models

data class StepPolyline(
    val points: String
)
