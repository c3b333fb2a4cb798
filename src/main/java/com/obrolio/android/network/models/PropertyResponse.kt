/*
 * Property record with nullable ids and name, required type and developer strings, and optional
 * tenure, topYear, newProject and amenities defaulting to null.
 */
package com.obrolio.android.network.models

data class PropertyResponse(
        val id: Long?,
        val temporaryId: Long?,
        val name: String?,
        val typeText: String,
        val typeGroup: String,
        val developer: String,
        val tenureText: String? = null,
        val topYear: Int? = null,
        val newProject: Boolean? = null,
        val amenities: List<CodeResponse>? = null
)
