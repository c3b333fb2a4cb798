/*
 * Holds one unit type as a plain data class: the ids, headline and bedroom and bathroom counts
 * have no default, while the status, prices, codes, areas, name and property type are nullable and
 * default to null.
 */
package com.obrolio.android.network.models

/**
 * Min and max price are single values, but floor area and price per area come as lists of
 * UnitValueTextResponse.
 */
data class UnitTypeResponse(
    val id: Long,
    val unitTypeId: Long,
    val localizedHeadline: String,
    val statusCode: String? = null,
    val minPrice: UnitValueTextResponse? = null,
    val maxPrice: UnitValueTextResponse? = null,
    val priceType: CodeResponse? = null,
    val completion: CodeResponse? = null,
    val furnishing: List<CodeResponse>? = null,
    val floorLevels: List<CodeResponse>? = null,
    val amenities: List<CodeResponse>? = null,
    val bedroom: Int,
    val bathroom: Int,
    val minFloorArea: List<UnitValueTextResponse>? = null,
    val maxFloorArea: List<UnitValueTextResponse>? = null,
    val minPricePerArea: List<UnitValueTextResponse>? = null,
    val maxPricePerArea: List<UnitValueTextResponse>? = null,
    val name: String? = null,
    val propertyType: CodeResponse? = null,
)
