/*
 * Holds the access and refresh tokens with their expiry times, granted scope, and user.
 */
package com.obrolio.android.network.models

import java.util.Date

data class AuthorisationResponse(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    val refreshTokenExpiresAt: Date,
    val scope: String,
    val user: User,
)
