/*
 * Holds the origin and destination address lists plus rows of results, all required.
 */
package com.obrolio.android.network.models

data class DistanceMatrixResponse(
    val destination_addresses: List<String>,
    val origin_addresses: List<String>,
    val rows: List<Row>
)
