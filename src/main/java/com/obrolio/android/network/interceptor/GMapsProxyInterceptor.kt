package com.obrolio.android.network.interceptor

import com.obrolio.android.network.ApiConfiguration
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * The maps proxy tells its callers apart by the Referer header.
 */
class GMapsProxyInterceptor @Inject constructor(private val configuration: ApiConfiguration) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Referer", configuration.gMapsReferer).build())
}
