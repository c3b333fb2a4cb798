/*
 * Wraps one required Boolean, shortlisted, as an immutable value with generated equality.
 */
package com.obrolio.android.network.models

data class UserResponse(
    val shortlisted: Boolean
)
