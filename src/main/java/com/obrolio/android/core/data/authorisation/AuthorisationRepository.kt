/*
 * Calls the remote source first and writes to local storage only when the remote call succeeds.
 * Login results are narrowed from the full authorisation response to just the user. Refresh is
 * narrowed to the new access token. Any failed or impossible refresh clears the stored session, so
 * accessToken() then returns null.
 */
package com.obrolio.android.core.data.authorisation

import com.obrolio.android.core.data.authorisation.local.AuthorisationLocalDataSource
import com.obrolio.android.core.data.authorisation.remote.AuthorisationRemoteDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.exception.UnauthorisedException
import com.obrolio.android.network.models.User

class AuthorisationRepository(
    private val remoteDataSource: AuthorisationRemoteDataSource,
    private val localDataSource: AuthorisationLocalDataSource
) : AuthorisationDataSource {

    /**
     * Tokens and user are saved before returning, so accessToken() works as soon as login
     * succeeds. Errors pass through and leave storage untouched.
     */
    override suspend fun loginPassword(username: String, password: String, deviceHash: String): Result<User> {
        return when (val result = remoteDataSource.loginPassword(username, password, deviceHash)) {
            is Result.Success -> {
                localDataSource.storeSession(result.data)
                com.obrolio.android.core.entity.Result.success(result.data.user)
            }
            is Result.Error -> result
        }
    }

    override suspend fun loginSocial(provider: String, token: String, deviceHash: String): Result<User> {
        return when (val result = remoteDataSource.loginSocial(provider, token, deviceHash)) {
            is Result.Success -> {
                localDataSource.storeSession(result.data)
                com.obrolio.android.core.entity.Result.success(result.data.user)
            }
            is Result.Error -> result
        }
    }

    override suspend fun refreshToken(): Result<String> {
        val oldRefreshToken = localDataSource.getRefreshToken()

        // With no stored refresh token the session is cleared anyway, so no stale username or
        // account is left behind.
        if (oldRefreshToken == null)  {
            localDataSource.removeSession()
            return Result.failed(UnauthorisedException("Refresh Token not found"))
        }

        return when (val result = remoteDataSource.refreshToken(oldRefreshToken)) {
            is Result.Success -> {
                // Uses updateSession rather than storeSession: tokens are rewritten under the same
                // username, and the stored user record is not changed.
                localDataSource.updateSession(result.data)
                com.obrolio.android.core.entity.Result.success(result.data.accessToken)
            }
            is Result.Error -> {
                // Every Result.Error from the remote call clears the local session before it is
                // returned.
                localDataSource.removeSession()
                result
            }
        }
    }

    override fun accessToken(): String? {
        return localDataSource.getAccessToken()
    }
}
