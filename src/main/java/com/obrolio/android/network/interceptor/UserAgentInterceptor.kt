/*
 * Sets the User-Agent header from a function called on every request.
 */
package com.obrolio.android.network.interceptor

import com.obrolio.android.network.ApiConfiguration
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's user agent with every request.
 */
class UserAgentInterceptor(private val userAgent: () -> String) : Interceptor {

    /**
     * Reads configuration.userAgent on each request rather than once when the interceptor is
     * built.
     */
    constructor(configuration: ApiConfiguration) : this({ configuration.userAgent })

    constructor(userAgent: String) : this({ userAgent })

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent()).build())
}
