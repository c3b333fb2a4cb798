/*
 * Builds Retrofit service proxies on the base factory's HTTP client builder and can add one extra
 * interceptor after those already in it. Responses are parsed with the injected Gson and returned
 * through the coroutine call adapter.
 */
package com.obrolio.android.network

import com.google.gson.Gson
import com.obrolio.android.network.adapter.CoroutineCallAdapterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MockApiFactory(private val configuration: ApiConfiguration, private val gson: Gson, cache: Cache): BaseApiFactory(configuration, gson, cache) {

    /**
     * Read on each create call, so set it before create for it to affect that proxy; proxies built
     * earlier keep their clients. A null value adds nothing.
     */
    var mockResponseInterceptor: Interceptor? = null

    override fun <T> create(klass: Class<T>, vararg interceptors: Interceptor): T {
        val builder = createHttpClientBuilder(*interceptors)
        mockResponseInterceptor?.let { builder.addInterceptor(it) }
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .client(builder.build())
        return retrofitBuilder.build().create(klass)
    }
}
