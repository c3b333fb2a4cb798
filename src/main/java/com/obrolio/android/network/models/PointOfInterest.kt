/*
 * Holds a list of MrtPOI entries under the single field mrt.
 */
package com.obrolio.android.network.models

data class PointOfInterest(
    val mrt: List<MrtPOI>
)
