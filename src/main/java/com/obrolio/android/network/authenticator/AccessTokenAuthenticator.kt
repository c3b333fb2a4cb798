package com.obrolio.android.network.authenticator

import com.obrolio.android.core.data.authorisation.AuthorisationDataSource
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AccessTokenAuthenticator(
    private val dataSource: AuthorisationDataSource
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Read before the lock so that, after waiting, a thread can tell whether another thread
        // already refreshed the token. With no token stored, null tells OkHttp to stop and return
        // the 401.
        val tokenOld = dataSource.accessToken() ?: return null

        synchronized(this) {
            val tokenNew = dataSource.accessToken()

            // Check if the request made was previously made as an authenticated request.
            if (response.request.header("Authorization") == null) {
                return null
            }

            // Only the first thread to get the lock refreshes; threads queued behind it reuse its
            // token instead of refreshing again.
            return if (tokenNew == tokenOld) {
                // Access token has not been refreshed by another thread yet, so refresh it here.
                val token = runBlocking {
                    // Any non-success result gives null, so OkHttp returns the original 401
                    // response.
                    when (val result = dataSource.refreshToken()) {
                        is Result.Success -> result.data
                        else -> null
                    }
                } ?: return null

                // Retry a request with the new token.
                response.request.newBuilder()
                    .removeHeader("Authorization")  //remove the old header
                    .addHeader(
                        name = "Authorization",
                        value = "Bearer $token"
                    ).build()
            } else {
                // Access token was already refreshed by another thread.
                response.request.newBuilder()
                    .removeHeader("Authorization")  //remove the old header
                    .addHeader(
                        name = "Authorization",
                        value = "Bearer $tokenNew"
                    ).build()
            }
        }
    }
}
