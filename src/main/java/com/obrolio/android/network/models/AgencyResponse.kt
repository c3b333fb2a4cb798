package com.obrolio.android.network.models

/**
 * The agency an agent or a listing belongs to.
 */
data class AgencyResponse(
    val name: String? = null,
    val logo: List<String>? = null,
    val ceaLicenseNumber: String? = null
)
