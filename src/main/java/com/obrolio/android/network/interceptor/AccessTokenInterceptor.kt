package com.obrolio.android.network.interceptor

import com.obrolio.android.core.data.authorisation.AuthorisationDataSource
import com.obrolio.android.network.ApiConfiguration
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * For the user's own data: adds the default params and, when a user is logged in, the user's
 * access token as a Bearer Authorization header, which AccessTokenAuthenticator renews on a 401.
 */
class AccessTokenInterceptor @Inject constructor(
    private val configuration: ApiConfiguration,
    private val authorisation: AuthorisationDataSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().withDefaultParams(configuration).newBuilder()
        authorisation.accessToken()?.let { request.header("Authorization", "Bearer $it") }
        return chain.proceed(request.build())
    }
}
