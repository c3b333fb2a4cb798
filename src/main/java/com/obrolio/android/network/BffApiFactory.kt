/*
 * Builds Retrofit services with every API class pointed at bffUrl. They use the shared client
 * configuration with no authenticator and no extra interceptor.
 */
package com.obrolio.android.network

import com.google.gson.Gson
import com.obrolio.android.network.adapter.CoroutineCallAdapterFactory

import okhttp3.Cache
import okhttp3.Interceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BffApiFactory(
    private val configuration: ApiConfiguration,
    private val gson: Gson,
    cache: Cache
) : BaseApiFactory(configuration, gson, cache) {

    override fun <T> create(klass: Class<T>, vararg interceptors: Interceptor): T {
        val clientBuilder = createHttpClientBuilder(*interceptors)

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.bffUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .client(clientBuilder.build())

        return retrofitBuilder.build().create(klass)
    }
}
