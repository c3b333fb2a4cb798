/*
 * Builds Retrofit services backed by a new OkHttpClient for each call to create. The client is
 * configured by createHttpClientBuilder, which subclasses reuse before adding their own
 * interceptors. Each call shares the same Gson converter and response cache. Only this base create
 * picks the base URL by API class.
 */
package com.obrolio.android.network

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.obrolio.android.network.adapter.CoroutineCallAdapterFactory
import com.obrolio.android.network.api.AuthorisationApi
import com.obrolio.android.network.api.FormsApi
import com.obrolio.android.network.interceptor.UserAgentInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseApiFactory(
    private val configuration: ApiConfiguration,
    private val gson: Gson,
    private val cache: Cache
) {
    open fun <T> create(klass: Class<T>, vararg interceptors: Interceptor): T {
        val clientBuilder = createHttpClientBuilder(*interceptors)

        val retrofitBuilder = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .client(clientBuilder.build())

        // Uses different URL depending on the API
        when (klass) {
            // For example, AuthorisationApi gets authUrl, FormsApi gets POIBaseUrl, and any other
            // class gets baseUrl.
            AuthorisationApi::class.java -> retrofitBuilder.baseUrl(configuration.authUrl)
            FormsApi::class.java -> retrofitBuilder.baseUrl(configuration.POIBaseUrl)
            else -> retrofitBuilder.baseUrl(configuration.baseUrl)
        }

        return retrofitBuilder.build().create(klass)
    }

    /**
     * Returns the builder unbuilt, so callers can add interceptors or an authenticator before
     * building.
     */
    fun createHttpClientBuilder(vararg interceptors: Interceptor)
        : OkHttpClient.Builder {
        val clientBuilder = OkHttpClient.Builder()

        // Caller interceptors are added first, so they run before user-agent and logging.
        interceptors.forEach {
            clientBuilder.addInterceptor(it)
        }

        val loggingAPIService = HttpLoggingInterceptor()
        // Level NONE means this interceptor logs nothing.
        loggingAPIService.level = HttpLoggingInterceptor.Level.NONE

        clientBuilder
            .addInterceptor(UserAgentInterceptor(configuration))
            .addInterceptor(loggingAPIService)
            .addNetworkInterceptor(StethoInterceptor())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .cache(cache)

        return clientBuilder
    }

    companion object
}
