/*
 * Builds Retrofit proxies whose clients always carry the default-parameters interceptor and whose
 * converter decodes PropertyTransactionResponse with a dedicated serializer. The Gson given to the
 * constructor only goes to the base class; create makes its own Gson instead.
 */
package com.obrolio.android.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obrolio.android.network.adapter.CoroutineCallAdapterFactory
import com.obrolio.android.network.deserializer.PropertyTransactionSerializer
import com.obrolio.android.network.interceptor.DefaultParamsInterceptor
import com.obrolio.android.network.models.PropertyTransactionResponse
import okhttp3.Cache
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PropertyTransactionApiFactory(
    private val configuration: ApiConfiguration,
    gson: Gson,
    cache: Cache,
    private val defaultParamsInterceptor: DefaultParamsInterceptor
): BaseApiFactory(configuration, gson, cache) {

    override fun <T> create(klass: Class<T>, vararg interceptors: Interceptor): T {
        val builder = createHttpClientBuilder(*interceptors)
        // Added after any interceptors already in the builder, so OkHttp runs it later in the
        // chain for each request.
        builder.addInterceptor(defaultParamsInterceptor)
        // A fresh Gson on every create call with only this adapter registered, so other types get
        // plain Gson defaults rather than any settings of the injected instance.
        val gson = GsonBuilder()
            .registerTypeAdapter(
                PropertyTransactionResponse::class.java,
                PropertyTransactionSerializer())
            .create()
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(configuration.baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .client(builder.build())
        return retrofitBuilder.build().create(klass)
    }
}
