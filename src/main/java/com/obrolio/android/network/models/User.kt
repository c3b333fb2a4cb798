/*
 * Holds one user account record as immutable fields; only agentId may be null, and all other
 * fields are required.
 */
package com.obrolio.android.network.models

data class User(
    val id: Int,
    val username: String,
    val scope: String,
    val region: String,
    val userId: Long,
    val agentId: String?,
    val roles: List<String>,
    val userApiId: String,
    val hasMFA: Int,
    val mobile: String,
    val fullName: String,
    val email: String,
    val umstid: String
)
