/*
 * Builds token requests to the authorisation API from fixed client credentials and one grant type
 * per flow. Each API response is turned into a Result.
 */
package com.obrolio.android.core.data.authorisation.remote

import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.network.api.AuthorisationApi
import com.obrolio.android.network.exception.UnauthorisedException
import com.obrolio.android.network.models.AuthorisationResponse

class AuthorisationRemoteDataSource(private val api: AuthorisationApi) {

    companion object {
        private const val CLIENT_ID = "YOUR_CLIENT_ID"
        private const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"

        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_SOCIAL = "social_login"

        private const val GRANT_TYPE_REFRESH = "refresh_token"
    }

    suspend fun loginPassword(username: String, password: String, deviceHash: String): Result<AuthorisationResponse> {
        // Password grant sends the username and password and leaves the provider and social token
        // arguments null.
        return api.login(CLIENT_ID, CLIENT_SECRET, deviceHash, GRANT_TYPE_PASSWORD,
            username, password, null, null).getResult()
    }

    suspend fun loginSocial(provider: String, token: String, deviceHash: String): Result<AuthorisationResponse> {
        // Social grant mirrors the password call, with the other pair of credentials set to null.
        return api.login(CLIENT_ID, CLIENT_SECRET, deviceHash, GRANT_TYPE_SOCIAL,
            null, null, provider, token).getResult()
    }

    /**
     * Unlike the logins, any error here is wrapped in an UnauthorisedException built from the
     * error's message().
     */
    suspend fun refreshToken(refreshToken: String) =
        api.refreshToken(CLIENT_ID, CLIENT_SECRET, GRANT_TYPE_REFRESH, refreshToken)
            .getResult(
                success = { it },
                error = { UnauthorisedException(it.message()) }
            )

}
