package com.obrolio.android.network.interceptor

import com.obrolio.android.network.ApiConfiguration
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Reference data is asked for in the app's region and locale, with its access token.
 */
class ReferenceDataInterceptor @Inject constructor(private val configuration: ApiConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().withDefaultParams(configuration))
}
