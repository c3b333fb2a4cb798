/*
 * Builds Retrofit services that retry authentication through AccessTokenAuthenticator. The client
 * comes from the shared base builder, and a per-API interceptor is added to it afterwards. Base
 * URLs are resolved through getBaseUrl, not through the base class's choice of URL.
 */
package com.obrolio.android.network

import com.google.gson.Gson
import com.obrolio.android.network.adapter.CoroutineCallAdapterFactory
import com.obrolio.android.network.api.AlertApi
import com.obrolio.android.network.api.ListingFeedbackApi
import com.obrolio.android.network.api.ShortListApi
import com.obrolio.android.network.authenticator.AccessTokenAuthenticator
import com.obrolio.android.network.interceptor.AccessTokenInterceptor
import com.obrolio.android.network.interceptor.DefaultParamsInterceptor

import okhttp3.Cache
import okhttp3.Interceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiFactory(
    private val configuration: ApiConfiguration,
    private val gson: Gson,
    private val cache: Cache,
    private val authenticator: AccessTokenAuthenticator,
    private val defaultParamsInterceptor: DefaultParamsInterceptor,
    private val accessTokenInterceptor: AccessTokenInterceptor
) : BaseApiFactory(configuration, gson, cache) {

    override fun <T> create(klass: Class<T>, vararg interceptors: Interceptor): T {
        val clientBuilder = createHttpClientBuilder(*interceptors)
        // Every service from this factory gets the authenticator, whatever its class.
        clientBuilder.authenticator(authenticator)

        // Exactly one of the two interceptors is added: the access-token one for these three APIs,
        // default params for every other class. Both are added after the caller's, user-agent and
        // logging interceptors, so they run after those.
        when (klass == AlertApi::class.java
                || klass == ListingFeedbackApi::class.java
                || klass == ShortListApi::class.java
        ) {
            true -> clientBuilder.addInterceptor(accessTokenInterceptor)
            else -> clientBuilder.addInterceptor(defaultParamsInterceptor)
        }

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(getBaseUrl(klass))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .client(clientBuilder.build())

        return retrofitBuilder.build().create(klass)
    }

    /**
     * Retrieve a base url for a specified API class.
     * @return: listingFeedbackUrl if [apiClass] is ListingFeedbackApi, else baseUrl
     */
    fun <T> getBaseUrl(apiClass: Class<T>): String =
        when (apiClass) {
            // No class maps to authUrl or POIBaseUrl here, so an AuthorisationApi created by this
            // factory resolves to baseUrl.
            ListingFeedbackApi::class.java -> configuration.listingFeedbackUrl
            else -> configuration.baseUrl
        }
}
