/*
 * Contract for authentication: log in with a password or a social token to get the user, refresh
 * the access token, and read the current token without suspending.
 */
package com.obrolio.android.core.data.authorisation

import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.User

interface AuthorisationDataSource {

    suspend fun loginPassword(username: String, password: String, deviceHash: String): Result<User>
    suspend fun loginSocial(provider: String, token: String, deviceHash: String): Result<User>
    suspend fun refreshToken(): Result<String>

    fun accessToken(): String?
}
