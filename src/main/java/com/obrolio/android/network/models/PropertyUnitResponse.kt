/*
 * Holds a property unit's furnishing, fee, tenancy, supply, floor, type and feature details; every
 * field is nullable and defaults to null, so absent data stays null.
 */
package com.obrolio.android.network.models

data class PropertyUnitResponse(
    val furnishingCode: String? = null,
    val furnishingText: String? = null,
    val maintenanceFee: MaintenanceFee? = null,
    val tenancy: TenancyResponse? = null,
    val electricitySupply: String? = null,
    val floorLevelText: String? = null,
    val hdbTypeCode: String? = null,
    val features: List<CodeResponse>? = null
)
