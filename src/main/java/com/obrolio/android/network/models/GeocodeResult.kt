/*
 * One geocoding match: address components, formatted address, geometry, place id, optional plus
 * code and type tags.
 */
package com.obrolio.android.network.models

data class GeocodeResult(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry,
    val place_id: String,
    val plus_code: PlusCode?,
    val types: List<String>
)
