/*
 * Builds one OkHttp client with 20-second connect, read and write timeouts. It wraps the client in
 * a Retrofit instance for the given base URL that converts bodies with Gson. create then returns
 * Retrofit implementations of the service interfaces passed to it.
 */
package com.obrolio.android.loopaanalytics

import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class ApiFactory(baseUrl: String) {
    companion object

    private val retrofit: Retrofit
    private val httpClient: OkHttpClient

    init {
        val interceptor = HttpLoggingInterceptor()
        // With level NONE the interceptor stays attached to the client but logs nothing.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        httpClient = OkHttpClient.Builder().addInterceptor(interceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build()

        retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(httpClient)
                .build()
    }

    fun <T> create(klass: Class<T>): T {
        return retrofit.create(klass)
    }

}
