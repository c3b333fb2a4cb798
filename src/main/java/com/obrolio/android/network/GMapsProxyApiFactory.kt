/*
 * Builds Retrofit services with every API class pointed at gMapsProxyBaseUrl, using the shared
 * client setup.
 */
package com.obrolio.android.network

import com.google.gson.Gson
import com.obrolio.android.network.adapter.CoroutineCallAdapterFactory
import com.obrolio.android.network.interceptor.GMapsProxyInterceptor

import okhttp3.Cache
import okhttp3.Interceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GMapsProxyApiFactory(
    private val configuration: ApiConfiguration,
    private val gson: Gson,
    cache: Cache,
    private val interceptor: GMapsProxyInterceptor
) : BaseApiFactory(configuration, gson, cache) {

    override fun <T> create(klass: Class<T>, vararg interceptors: Interceptor): T {
        val clientBuilder = createHttpClientBuilder(*interceptors)
        // Added after the caller's, user-agent and logging interceptors, so the proxy interceptor
        // runs last among them.
        clientBuilder.addInterceptor(interceptor)

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.gMapsProxyBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .client(clientBuilder.build())

        return retrofitBuilder.build().create(klass)
    }
}
