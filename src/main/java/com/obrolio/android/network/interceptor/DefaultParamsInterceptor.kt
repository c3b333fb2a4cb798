/*
 * Adds the configuration's default query parameters through withDefaultParams, an extension that
 * AccessTokenInterceptor and ReferenceDataInterceptor also call.
 */
package com.obrolio.android.network.interceptor

import com.obrolio.android.network.ApiConfiguration
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Inject

/**
 * Adds the app's access token, region and locale to every request's query, unless the request
 * already names them.
 */
class DefaultParamsInterceptor @Inject constructor(private val configuration: ApiConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().withDefaultParams(configuration))
}

internal fun Request.withDefaultParams(configuration: ApiConfiguration): Request {
    // Copies the URL into a builder; this.url below is still the original URL, so the checks see
    // only the names the caller set.
    val url = url.newBuilder()
    // For a request to /listings?locale=ms, access_token and region are appended and locale stays
    // ms.
    mapOf(
        "access_token" to configuration.accessToken,
        "region" to configuration.region,
        "locale" to configuration.locale
    ).forEach { (name, value) ->
        if (this.url.queryParameter(name) == null) url.addQueryParameter(name, value)
    }
    return newBuilder().url(url.build()).build()
}
